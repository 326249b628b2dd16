/*
 * Drives the change-forgotten-password screen from a request stream. A Long shows a progress
 * dialog. The JsonObject reply dismisses the dialog, shows the server msg as a toast and closes
 * the screen when success is true. A Throwable dismisses the dialog and shows an error snackbar.
 * Dismissal happens inside each branch, so a Long does not close a dialog that is already open.
 */
package app.checkout.payment;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonPrimitive;

import com.google.gson.JsonObject;

import androidx.lifecycle.Observer;

import android.app.Activity;
import android.widget.Toast;

import com.prilefen.marketplace.activity.ChangeForgotPasswordActivity;

import app.auth.SnackbarHelper;
import app.cart.dialog.ProgressDialogHelper;

public final class ForgotPasswordResponseObserver implements Observer<Object> {
    public final ChangeForgotPasswordActivity activity;

    public ForgotPasswordResponseObserver(ChangeForgotPasswordActivity changeForgotPasswordActivity) {
        this.activity = changeForgotPasswordActivity;
    }

    @Override
    public void onChanged(Object obj) {
        if (obj instanceof Long) {
            ProgressDialogHelper customDialog = ChangeForgotPasswordActivity.getCustomDialog(this.activity);
            if (customDialog != null) {
                customDialog.showProgress("Please wait..");
            }
        } else if (obj instanceof JsonObject) {
            ChangeForgotPasswordActivity changeForgotPasswordActivity = this.activity;
            ProgressDialogHelper customDialog2 = ChangeForgotPasswordActivity.getCustomDialog(changeForgotPasswordActivity);
            if (customDialog2 != null) {
                customDialog2.dismissProgress();
            }
            JsonObject response = (JsonObject) obj;
            JsonPrimitive successElement = response.getAsJsonPrimitive("success");
            // A missing success key counts as failure, which keeps the screen open for another
            // try.
            boolean success = successElement != null ? successElement.getAsBoolean() : false;
            JsonPrimitive msgElement = response.getAsJsonPrimitive("msg");
            String str;
            if (msgElement == null || (str = msgElement.getAsString()) == null) {
                str = "";
            }
            // The activity field must be set before a reply arrives, otherwise the
            // uninitialised-property exception is thrown.
            Activity activity = changeForgotPasswordActivity.activity;
            if (activity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            // The toast uses length 1, Toast.LENGTH_LONG. It is shown on both success and failure,
            // and with empty text when msg is absent.
            Toast.makeText(activity, str, 1).show();
            if (success) {
                // Finishing only on success keeps the entered code and password on screen after a
                // failed attempt.
                changeForgotPasswordActivity.finish();
            }
        } else if (obj instanceof Throwable) {
            ChangeForgotPasswordActivity changeForgotPasswordActivity2 = this.activity;
            ProgressDialogHelper customDialog3 = ChangeForgotPasswordActivity.getCustomDialog(changeForgotPasswordActivity2);
            if (customDialog3 != null) {
                customDialog3.dismissProgress();
            }
            SnackbarHelper.Companion companion = SnackbarHelper.companion;
            Activity activity2 = changeForgotPasswordActivity2.activity;
            if (activity2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            SnackbarHelper.Companion.showError$default(companion, activity2, (Throwable) obj, null, 0, 0, 0, 60);
        }
    }
}
