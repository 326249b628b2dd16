/*
 * Adapts PaymentConfirmCallback.ConfirmViewHolder to this screen: onConfirmResult forwards to
 * processPayment, and showResult forwards to handleResult, with arguments unchanged.
 */
package app.payment.sdk.mvp.view.screens;

import brividex.callbacks.PaymentConfirmCallback;

/** The one-time-code screen as PaymentConfirmer reports to it. */
public interface ConfirmView extends PaymentConfirmCallback.ConfirmViewHolder {

    void processPayment(boolean isSuccessful, String message);

    default void onConfirmResult(boolean isSuccessful, String message) {
        processPayment(isSuccessful, message);
    }

    default void showResult(String status, String message, int statusCode) {
        handleResult(status, message, statusCode);
    }
}
