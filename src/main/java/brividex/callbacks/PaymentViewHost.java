/*
 * Declares the progress and result callbacks of the view PaymentRequestHandler holds.
 */
package brividex.callbacks;

public interface PaymentViewHost {

    interface ViewHolder {

        void showProgress(boolean show, String message);

        void notifyResult(String merchants, String message, int status);
    }
}
