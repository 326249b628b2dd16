/*
 * Declares the progress and result callbacks of the view PaymentConfirmer holds as confirmHandler.
 */
package brividex.callbacks;

public interface PaymentConfirmCallback {

    interface ConfirmViewHolder {

        void showProgress(boolean show, String message);

        void handleResult(String status, String message, int statusCode);
    }
}
