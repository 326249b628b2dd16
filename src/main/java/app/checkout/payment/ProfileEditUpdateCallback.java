/*
 * Observes the profile update request and updates the edit screen from each value. A Long shows a
 * progress message. A JsonObject dismisses the progress and, when success is true, shows the
 * server msg in a toast, sets RESULT_OK and finishes. A Throwable dismisses the progress and shows
 * an error snackbar.
 */
package app.checkout.payment;

import android.app.Activity;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.auth.SnackbarHelper;
import app.cart.dialog.ProgressDialogHelper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.prilefen.marketplace.activity.ProfileEditActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileEditUpdateCallback implements Observer<Object> {
    public final ProfileEditActivity activity;

    public ProfileEditUpdateCallback(ProfileEditActivity profileEditActivity) {
        this.activity = profileEditActivity;
    }

    @Override
    public void onChanged(Object obj) {
        if (obj instanceof Long) {
            ProgressDialogHelper progressDialogHelper2 = this.activity.sessionManager;
            if (progressDialogHelper2 != null) {
                progressDialogHelper2.showProgress("Updating Info.Please wait..");
            }
        } else if (obj instanceof JsonObject) {
            ProgressDialogHelper progressDialogHelper3 = this.activity.sessionManager;
            if (progressDialogHelper3 != null) {
                progressDialogHelper3.dismissProgress();
            }
            String jsonObject = obj.toString();
            Intrinsics.checkNotNullParameter("PROFILESETTINGACTIVITY->UPDATECHANGES", "tag");
            Intrinsics.checkNotNullParameter(jsonObject, "msg");
            JsonObject jsonObject2 = (JsonObject) obj;
            // If the reply has no success field, or success is false, only the progress dialog
            // closes. The screen stays open and no message is shown.
            if (jsonObject2.has("success")) {
                JsonElement x2 = jsonObject2.get("success");
                if (x2 != null ? x2.getAsBoolean() : false) {
                    JsonElement msgElement = jsonObject2.get("msg");
                    // A missing or non-primitive msg falls back to the fixed success text.
                    Object x3 = msgElement != null && msgElement.isJsonPrimitive() ? msgElement.getAsString() : null;
                    if (x3 == null) {
                        x3 = "Profile Update Success";
                    }
                    Activity activity2 = this.activity.activity;
                    Intrinsics.checkNotNull(activity2);
                    // Duration 1 is Toast.LENGTH_LONG.
                    Toast.makeText(activity2, x3.toString(), 1).show();
                    // -1 is Activity.RESULT_OK, which tells the caller the update succeeded.
                    // finish follows immediately.
                    this.activity.setResult(-1);
                    this.activity.finish();
                }
            }
        } else if (obj instanceof Throwable) {
            ProgressDialogHelper progressDialogHelper = this.activity.sessionManager;
            if (progressDialogHelper != null) {
                progressDialogHelper.dismissProgress();
            }
            SnackbarHelper.Companion companion = SnackbarHelper.Companion;
            Activity activity3 = this.activity.activity;
            Intrinsics.checkNotNull(activity3);
            SnackbarHelper.Companion.showError$default(companion, activity3, (Throwable) obj, "Error!", 0, 0, 0, 56);
        }
    }
}
