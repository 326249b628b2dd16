/*
 * Reacts to the registration request stream. A Long clears the stored session and, if it equals
 * the loading marker, shows a progress dialog. A UserModel means the account was created: the
 * dialog closes, a result is set, the welcome message is toasted and the screen finishes. A
 * Throwable unchecks the reCAPTCHA box, empties its token, closes the dialog and shows a red error
 * snackbar.
 */
package app.checkout.payment;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

import android.widget.CheckBox;
import android.widget.Toast;

import com.prilefen.marketplace.R;
import com.prilefen.marketplace.activity.RegisterActivity;
import com.prilefen.marketplace.model.usermodel.UserModel;

import app.auth.AppConstants;
import app.auth.SnackbarHelper;
import app.cart.dialog.ProgressDialogHelper;

public final class RegisterObserver implements Observer<Object> {
    public final RegisterActivity activity;

    public RegisterObserver(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object obj) {
        CheckBox checkBox;
        if (obj instanceof Long) {
            // The session is cleared for any Long, before the marker test, so a Long that is not
            // the marker also wipes the previous session.
            AppConstants.clearSession();
            if (Intrinsics.areEqual(obj, AppConstants.LOADING_MARKER)) {
                RegisterActivity registerActivity = this.activity;
                ProgressDialogHelper progressDialogHelper = registerActivity.progressHelper;
                if (progressDialogHelper != null) {
                    progressDialogHelper.showProgress("");
                    return;
                }
                return;
            }
            return;
        }
        String str = "";
        if (obj instanceof UserModel) {
            ProgressDialogHelper progressDialogHelper2 = this.activity.progressHelper;
            if (progressDialogHelper2 != null) {
                progressDialogHelper2.dismissProgress();
            }
            RegisterActivity registerActivity2 = this.activity;
            UserModel userModel = (UserModel) obj;
            if (registerActivity2 == null) {
                throw null;
            }
            try {
                // -1 is Activity.RESULT_OK, which tells the calling screen that registration
                // succeeded.
                registerActivity2.setResult(-1);
                RegisterActivity context = registerActivity2.self;
                // The toast text falls back to an empty string when the model or its welcome
                // message is null.
                if (userModel != null) {
                    String welcomMessage = userModel.getWelcomMessage();
                    if (welcomMessage != null) {
                        str = welcomMessage;
                    }
                }
                Toast.makeText(context, str, 1).show();
                registerActivity2.finish();
            } catch (Exception exception) {
                exception.printStackTrace();
                SnackbarHelper.Companion companion = SnackbarHelper.companion;
                RegisterActivity context2 = registerActivity2.self;
                String message = registerActivity2.getString(R.string.task_completion_failed_msg);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.task_completion_failed_msg)");
                SnackbarHelper.Companion.showMessage$default(companion, context2, message, "Registration Error!", 0, null, -1, -1, androidx.core.content.ContextCompat.getColor(registerActivity2.self, R.color.red_400), 24);
            }
        } else if (obj instanceof Throwable) {
            RegisterActivity registerActivity3 = this.activity;
            // A token must be obtained again after a failed attempt, so the box is unchecked and
            // the stored token is emptied.
            checkBox = registerActivity3.recaptchaCheckBox;
            if (checkBox != null) {
                checkBox.setChecked(false);
            }
            registerActivity3.recaptchaToken = "";
            ProgressDialogHelper progressDialogHelper3 = registerActivity3.progressHelper;
            if (progressDialogHelper3 != null) {
                progressDialogHelper3.dismissProgress();
            }
            // A null localized message falls back to the generic task-failure string.
            String errorMessage = ((Throwable) obj).getLocalizedMessage();
            if (errorMessage == null) {
                errorMessage = registerActivity3.getString(R.string.task_completion_failed_msg);
            }
            // Mask 24 leaves the 0 and null arguments at their defaults.
            SnackbarHelper.Companion.showMessage$default(SnackbarHelper.companion, this.activity.self, errorMessage, "Registration Error!", 0, null, -1, -1, androidx.core.content.ContextCompat.getColor(this.activity.self, R.color.red_400), 24);
        }
    }
}
