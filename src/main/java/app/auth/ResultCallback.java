/*
 * Result callback that receives a string on success or the throwable on failure.
 */
package app.auth;

public interface ResultCallback {
    void onFailure(Throwable throwable);

    void onSuccess(String result);
}
