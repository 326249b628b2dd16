/*
 * Turns each value emitted during a password change into feedback on the screen. A Long marks the
 * request as started and shows the activity's progress dialog. A Throwable hides the dialog and
 * shows an error snackbar. A JsonObject hides the dialog, toasts success and finishes the
 * activity, and any other type is ignored. The observer reads the activity's customDialog and
 * activity fields when each value arrives, so both must be set by then.
 */
package app.checkout.payment;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonObject;

import androidx.lifecycle.Observer;

import android.app.Activity;
import android.widget.Toast;

import com.prilefen.marketplace.activity.ChangePasswordActivity;

import app.auth.SnackbarHelper;
import app.cart.dialog.ProgressDialogHelper;

public final class ChangePasswordObserver implements Observer<Object> {
    public final ChangePasswordActivity activity;

    public ChangePasswordObserver(ChangePasswordActivity changePasswordActivity) {
        this.activity = changePasswordActivity;
    }

    @Override
    public void onChanged(Object obj) {
        if (obj instanceof Long) {
            ProgressDialogHelper access$getCustomDialog$p = this.activity.customDialog;
            if (access$getCustomDialog$p != null) {
                access$getCustomDialog$p.showProgress("Applying changes.Please wait...");
            }
        } else if (obj instanceof Throwable) {
            ProgressDialogHelper access$getCustomDialog$p2 = this.activity.customDialog;
            if (access$getCustomDialog$p2 != null) {
                access$getCustomDialog$p2.dismissProgress();
            }
            SnackbarHelper.Companion companion = SnackbarHelper.Companion;
            Activity access$getActivity$p = this.activity.activity;
            // The snackbar needs a non-null Activity; a null here throws a NullPointerException
            // after the dialog is already dismissed.
            Intrinsics.checkNotNull(access$getActivity$p);
            SnackbarHelper.Companion.showError$default(companion, access$getActivity$p, (Throwable) obj, "Error!!", 0, 0, 0, 56);
        } else if (obj instanceof JsonObject) {
            ProgressDialogHelper access$getCustomDialog$p3 = this.activity.customDialog;
            if (access$getCustomDialog$p3 != null) {
                access$getCustomDialog$p3.dismissProgress();
            }
            Activity access$getActivity$p2 = this.activity.activity;
            Intrinsics.checkNotNull(access$getActivity$p2);
            // A duration of 1 is Toast.LENGTH_LONG.
            Toast.makeText(access$getActivity$p2, "Change password success", 1).show();
            // The screen closes only on success; an error leaves the user on the form to try
            // again.
            this.activity.finish();
        }
    }
}
