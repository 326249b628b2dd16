/*
 * Handles the password reset request's results on the reset screen. A Long shows the loader, and a
 * Throwable hides it and shows an error snackbar. A JsonObject hides the loader and, only when its
 * success field is true, toasts its msg text, opens ChangeForgotPasswordActivity with the typed
 * email as an extra and finishes this screen. A JsonObject without a true success field just hides
 * the loader and leaves the user on the form.
 */
package app.checkout.payment;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonPrimitive;

import com.google.gson.JsonObject;

import androidx.lifecycle.Observer;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.widget.EditText;
import android.widget.Toast;

import com.prilefen.marketplace.activity.ChangeForgotPasswordActivity;
import com.prilefen.marketplace.activity.PasswordResetActivity;

import app.auth.AppConstants;
import app.auth.SnackbarHelper;
import app.cart.dialog.ProgressDialogHelper;

public final class PasswordResetObserver implements Observer<Object> {
    public final PasswordResetActivity activity;

    public PasswordResetObserver(PasswordResetActivity passwordResetActivity) {
        this.activity = passwordResetActivity;
    }

    @Override
    public void onChanged(Object obj) {
        if (obj instanceof Long) {
            ProgressDialogHelper access$getLoader$p = this.activity.loader;
            if (access$getLoader$p != null) {
                access$getLoader$p.showProgress("Please wait..");
            }
        } else if (obj instanceof JsonObject) {
            ProgressDialogHelper access$getLoader$p2 = this.activity.loader;
            if (access$getLoader$p2 != null) {
                access$getLoader$p2.dismissProgress();
            }
            JsonObject jsonObject = (JsonObject) obj;
            JsonPrimitive success = jsonObject.getAsJsonPrimitive("success");
            // A missing success field counts as false; for example, {"success":false,"msg":"x"}
            // only dismisses the loader and shows nothing.
            if (success != null ? success.getAsBoolean() : false) {
                JsonPrimitive message = jsonObject.getAsJsonPrimitive("msg");
                String email = null;
                // msg is optional; without it the toast text is null.
                String u = message != null ? message.getAsString() : null;
                Activity access$getActivity$p = this.activity.activity;
                Intrinsics.checkNotNull(access$getActivity$p);
                Toast.makeText(access$getActivity$p, u, 1).show();
                Activity access$getActivity$p2 = this.activity.activity;
                Intrinsics.checkNotNull(access$getActivity$p2);
                Intent intent = new Intent(access$getActivity$p2, ChangeForgotPasswordActivity.class);
                String emailExtraKey = AppConstants.emailExtraKey;
                // The email is read from the field at this moment, so it is whatever the field
                // shows when the response arrives.
                EditText access$getEmailField$p = this.activity.emailField;
                // A null field or null text leaves the extra set to null.
                if (access$getEmailField$p != null) {
                    Editable text = access$getEmailField$p.getText();
                    if (text != null) {
                        email = text.toString();
                    }
                }
                intent.putExtra(emailExtraKey, email);
                // The next screen starts before this one finishes, so going back from it does not
                // return here.
                this.activity.startActivity(intent);
                this.activity.finish();
            }
        } else if (obj instanceof Throwable) {
            ProgressDialogHelper access$getLoader$p3 = this.activity.loader;
            if (access$getLoader$p3 != null) {
                access$getLoader$p3.dismissProgress();
            }
            SnackbarHelper.Companion companion2 = SnackbarHelper.Companion;
            Activity access$getActivity$p3 = this.activity.activity;
            Intrinsics.checkNotNull(access$getActivity$p3);
            // Unlike the success path, an error keeps the screen open for another attempt.
            SnackbarHelper.Companion.showError$default(companion2, access$getActivity$p3, (Throwable) obj, "Error", 0, 0, 0, 56);
        }
    }
}
