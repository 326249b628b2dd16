/*
 * Reacts to the cancel-order request stream of the older orders screen. A Long marks the start of
 * the request and shows a progress dialog. A JsonObject is the server reply, read for its success
 * flag and msg text. A Throwable is shown as an error snackbar. Every emission first dismisses any
 * open dialog, so the dialog lives only between the Long and the next value.
 */
package app.checkout.payment;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonPrimitive;

import com.google.gson.JsonObject;

import androidx.lifecycle.Observer;

import android.app.Activity;

import com.prilefen.marketplace.R;
import com.prilefen.marketplace.activity.MyOrderActivityOld;

import app.auth.SnackbarHelper;
import app.cart.dialog.ProgressDialogHelper;
import app.viewmodel.ProfileViewModel;

public final class CancelOrderObserver implements Observer<Object> {
    public final MyOrderActivityOld activity;

    public CancelOrderObserver(MyOrderActivityOld myOrderActivityOld) {
        this.activity = myOrderActivityOld;
    }

    @Override
    public void onChanged(Object obj) {
        // Dismissing runs before the type checks, so a Long closes any earlier dialog and then
        // opens it again with the cancel text.
        ProgressDialogHelper progressDialogHelper = this.activity.progressHelper;
        if (progressDialogHelper != null) {
            progressDialogHelper.dismissProgress();
        }
        if (obj instanceof Long) {
            ProgressDialogHelper progressDialogHelper2 = this.activity.progressHelper;
            if (progressDialogHelper2 != null) {
                progressDialogHelper2.showProgress("Cancelling order.Please wait..");
            }
        } else if (obj instanceof JsonObject) {
            JsonPrimitive successElement = ((JsonObject) obj).getAsJsonPrimitive("success");
            // A missing success key counts as failure. A missing or null msg becomes an empty
            // string, so every reply still leads to a snackbar.
            boolean success = successElement != null ? successElement.getAsBoolean() : false;
            JsonPrimitive msgElement = ((JsonObject) obj).getAsJsonPrimitive("msg");
            String str;
            if (msgElement == null || (str = msgElement.getAsString()) == null) {
                str = "";
            }
            if (success) {
                SnackbarHelper.Companion companion = SnackbarHelper.companion;
                Activity activity = this.activity.activity;
                Intrinsics.checkNotNull(activity);
                Activity activity2 = this.activity.activity;
                Intrinsics.checkNotNull(activity2);
                // The green snackbar is titled Success. Mask 24 leaves the 0 and null arguments at
                // their defaults. The activity field must be non-null, or checkNotNull throws.
                SnackbarHelper.Companion.showMessage$default(companion, activity, str, "Success", 0, null, -1, -1, androidx.core.content.ContextCompat.getColor(activity2, R.color.green_600), 24);
                ProfileViewModel profileViewModel = this.activity.profileViewModel;
                if (profileViewModel != null) {
                    // Reloads the orders so the list shows the cancelled order's new state.
                    ProfileViewModel.loadOrdersWithDefaults$default(profileViewModel, false, 0, null, 6);
                }
            } else {
                Activity activity4 = this.activity.activity;
                Intrinsics.checkNotNull(activity4);
                // A failed reply wraps the server msg in a Throwable, so it goes through the same
                // error snackbar as a thrown error.
                SnackbarHelper.Companion.showError$default(SnackbarHelper.companion, activity4, new Throwable(str), null, 0, 0, 0, 60);
            }
        } else if (obj instanceof Throwable) {
            SnackbarHelper.Companion companion2 = SnackbarHelper.companion;
            Activity activity3 = this.activity.activity;
            Intrinsics.checkNotNull(activity3);
            SnackbarHelper.Companion.showError$default(companion2, activity3, (Throwable) obj, null, 0, 0, 0, 60);
        }
    }
}
