/*
 * Declares the progress and result callbacks of the view TokenRequester holds as tokenHandler.
 */
package brividex.callbacks;

public interface TokenListener {

    interface TokenViewHolder {

        void setProgressVisible(boolean visible, String message);

        void handleListenerResult(String message, int errorCode);
    }
}
