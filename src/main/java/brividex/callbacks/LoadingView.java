/*
 * Callbacks a screen implements to show loading, messages, errors and an abort dialog.
 */
package brividex.callbacks;

public interface LoadingView {

    void setLoading(boolean bool, String message);
    void showToast(String message);
    void showError(String message);
    void showAbortDialog();
}
