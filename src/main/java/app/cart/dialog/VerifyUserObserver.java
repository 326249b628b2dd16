/*
 * Handles the values emitted while a user is verified, choosing a branch by each value's runtime
 * type. A Long shows progress text. A JsonObject result hides progress, stores the "token" value
 * under the "auth" key in the default shared preferences, toasts the message and finishes the
 * activity with RESULT_OK. A Throwable hides progress and shows a red error snackbar. Values of
 * other types are ignored.
 */
package app.cart.dialog;

import com.google.gson.JsonObject;
import com.google.gson.JsonElement;

import androidx.lifecycle.Observer;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.prilefen.marketplace.R;
import com.prilefen.marketplace.custom.EmailVerificationActivity;

import app.auth.SnackbarHelper;

public final class VerifyUserObserver implements Observer<Object> {

    public final EmailVerificationActivity activity;

    public VerifyUserObserver(EmailVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object result) {
        if (result instanceof Long) {
            if (activity.loadingDialog != null) {
                activity.loadingDialog.showProgress("Verifying user.Please wait..");
            }
        } else if (result instanceof JsonObject) {
            if (activity.loadingDialog != null) {
                activity.loadingDialog.dismissProgress();
            }
            JsonObject profileResult = (JsonObject) result;
            JsonElement msgEl = profileResult.get("msg");
            JsonElement authTokenElement = profileResult.get("token");
            String authToken = authTokenElement != null ? authTokenElement.getAsString() : null;
            String msg = msgEl != null ? msgEl.getAsString() : null;
            if (msg == null) {
                msg = "Profile Verified Successfully";
            }
            final Context appContext = activity.getApplicationContext();
            // The "auth" entry takes the new token; when no token is obtained the saved one stays.
            String authString = authToken != null ? authToken : PreferenceManager.getDefaultSharedPreferences(appContext).getString("auth", null);
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(appContext).edit();
            editor.putString("auth", authString);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so the activity can finish without waiting.
            editor.apply();
            Toast.makeText(activity.hostActivity, msg, Toast.LENGTH_LONG).show();
            // The result is set before finish so the calling activity receives RESULT_OK.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else if (result instanceof Throwable) {
            if (activity.loadingDialog != null) {
                activity.loadingDialog.dismissProgress();
            }
            Throwable throwable = (Throwable) result;
            SnackbarHelper.Companion companion = SnackbarHelper.companion;
            SnackbarHelper.Companion.showMessage(companion, activity.hostActivity, String.valueOf(throwable.getLocalizedMessage()), "Error!", 0, null, -1,-1, ContextCompat.getColor(activity.hostActivity,R.color.red_400), 24);
        }
    }
}
