/*
 * Routes the token screen's calls unchanged: showProgress goes to setProgressVisible and
 * onTokenResult goes to handleListenerResult.
 */
package app.payment.sdk.mvp.view.screens;

import brividex.callbacks.TokenListener;

/** The token screen as TokenRequester reports to it. */
public interface SplashView extends TokenListener.TokenViewHolder {

    default void showProgress(boolean show, String message) {
        setProgressVisible(show, message);
    }

    default void onTokenResult(String message, int statusCode) {
        handleListenerResult(message, statusCode);
    }
}
