/*
 * Fetches an OAuth access token for one device account off the main thread and reports it to a
 * ResultCallback. The constructor stores the context, account and callback. execute() runs
 * doInBackground on a worker thread, which returns either the token string or the caught
 * exception. onPostExecute then runs on the main thread, passing a String to onSuccess and a
 * Throwable to onFailure.
 */
package app.auth;

import android.accounts.Account;
import android.content.Context;
import android.os.AsyncTask;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class OAuthTokenTask extends AsyncTask<String, Void, Object> {
    public Context context;
    public Account account;
    public ResultCallback callback;

    public OAuthTokenTask(Context mContext, Account account, ResultCallback callback) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(account, "account");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.context = mContext;
        this.account = account;
        this.callback = callback;
    }

    // Failures are returned as the result and handed to the callback in onPostExecute.
    @Override
    public Object doInBackground(String... params) {
        Intrinsics.checkNotNullParameter(params, "params");

        try {
            // The scope string asks for profile and email access. getToken blocks on the network,
            // which is why it runs here and not on the main thread.
            return com.google.android.gms.auth.GoogleAuthUtil.getToken(this.context, this.account, "oauth2:profile email");
        } catch (IOException | com.google.android.gms.auth.UserRecoverableAuthException e) {
            return e;
        } catch (com.google.android.gms.auth.GoogleAuthException e) {
            return e;
        }
    }

    @Override
    public void onPostExecute(Object s) {
        Intrinsics.checkNotNullParameter(s, "s");
        super.onPostExecute(s);
        // A result that is neither a String nor a Throwable produces no callback at all.
        if (s instanceof String) {
            ResultCallback callback = this.callback;
            if (callback != null) {
                callback.onSuccess((String) s);
            }
        } else if (s instanceof Throwable) {
            ResultCallback callback = this.callback;
            if (callback != null) {
                callback.onFailure((Throwable) s);
            }
        }

    }
}
