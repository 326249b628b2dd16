/*
 * Reacts to the values emitted while a verification code is resent, choosing a branch by each
 * value's runtime type. A Long shows the activity's progress dialog with a resend message. A
 * JsonObject result hides the progress dialog and toasts the returned message. A Throwable hides it
 * and shows a red error snackbar. Values of any other type are ignored, and the progress dialog is
 * touched only when loadingDialog is set.
 */
package app.cart.dialog;

import com.google.gson.JsonObject;
import com.google.gson.JsonElement;

import androidx.lifecycle.Observer;

import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.prilefen.marketplace.R;
import com.prilefen.marketplace.custom.EmailVerificationActivity;

import app.auth.SnackbarHelper;

public final class ResendCodeObserver implements Observer<Object> {

    public final EmailVerificationActivity activity;

    public ResendCodeObserver(EmailVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object result) {

        if (result instanceof Long) {
            if (activity.loadingDialog != null) {
                activity.loadingDialog.showProgress("Resending verification code.Please wait..");
            }
        } else if (result instanceof JsonObject) {
            JsonObject profileResult = (JsonObject) result;
            JsonElement msgEl = profileResult.get("msg");
            String msg = msgEl != null ? msgEl.getAsString() : null;
            // Falls back to fixed text when no "msg" value is obtained, so the toast never shows
            // null.
            if (msg == null) {
                msg = "Verification code sent.Please check your mail.";
            }
            if (activity.loadingDialog != null) {
                activity.loadingDialog.dismissProgress();
            }
            Toast.makeText(activity.hostActivity, msg, Toast.LENGTH_LONG).show();
        } else if (result instanceof Throwable) {
            if (activity.loadingDialog != null) {
                activity.loadingDialog.dismissProgress();
            }
            Throwable throwable = (Throwable) result;
            SnackbarHelper.Companion companion = SnackbarHelper.companion;
            // String.valueOf turns a null localized message into the text "null" instead of
            // failing.
            SnackbarHelper.Companion.showMessage(companion, activity.hostActivity, String.valueOf(throwable.getLocalizedMessage()), "Error!", 0, null, -1,-1, ContextCompat.getColor(activity.hostActivity,R.color.red_400), 24);
        }
    }
}
