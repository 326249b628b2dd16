package app.payment.sdk.mvp.view.screens;

import brividex.callbacks.PaymentViewHost;

/** The PIN screen as PaymentRequestHandler reports to it. */
public interface PaymentView extends PaymentViewHost.ViewHolder {

    default void showResult(String merchants, String message, int status) {
        notifyResult(merchants, message, status);
    }
}
