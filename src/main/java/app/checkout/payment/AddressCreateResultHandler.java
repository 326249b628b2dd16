/*
 * Maps each value from the address save request onto the address form. A Long shows a wait dialog
 * and returns early; a Throwable shows an error snackbar; a HashMap resets app constants and may
 * toast a message; a JsonObject is returned to the caller before closing; a String is toasted
 * before closing. Every path except the Long one ends by dismissing the progress dialog.
 */
package app.checkout.payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import app.cart.dialog.ProgressDialogHelper;
import app.auth.AppConstants;
import app.auth.SnackbarHelper;

import com.prilefen.marketplace.activity.AddressCreateActivity;

import com.google.gson.JsonObject;

import java.util.HashMap;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class AddressCreateResultHandler implements Observer<Object> {

    public final AddressCreateActivity addressCreateActivity;

    public AddressCreateResultHandler(AddressCreateActivity addressCreateActivity) {
        this.addressCreateActivity = addressCreateActivity;
    }

    @Override
    public void onChanged(Object obj) {
        if (obj instanceof Throwable) {
            final SnackbarHelper.Companion companion = SnackbarHelper.companion;
            Context context = AddressCreateActivity.getMContext(this.addressCreateActivity);
            Intrinsics.checkNotNull(context);
            // The stored context is cast to Activity, so getMContext must return an activity
            // instance.
            SnackbarHelper.Companion.showError$default(companion, (Activity) context, (Throwable) obj, "Error!!", 0, 0, 0, 56);
        } else {
            if (obj instanceof Long) {
                ProgressDialogHelper progressDialogHelper2 = this.addressCreateActivity.addressHelper;
                if (progressDialogHelper2 != null) {
                    progressDialogHelper2.showProgress("Please wait..");
                }
                // keep the progress dialog showing while the request is running
                return;
            } else if (obj instanceof HashMap) {
                // Runs before the key check, so constants are reset even when the map holds no
                // message.
                AppConstants.reset();
                if (((HashMap) obj).containsKey("viewmodeltoastmessage")) {
                    Object toastValue = ((HashMap) obj).get("viewmodeltoastmessage");
                    // A null value under the key becomes a null message passed to the toast.
                    String toastMessage = toastValue != null ? toastValue.toString() : null;
                    Context context2 = AddressCreateActivity.getMContext(this.addressCreateActivity);
                    Intrinsics.checkNotNull(context2);
                    Toast.makeText(context2, toastMessage, 1).show();
                }
            } else if (obj instanceof JsonObject) {
                Intent intent = new Intent();
                // The caller receives the JSON as text under RESULT_DATA and must parse it back.
                intent.putExtra("RESULT_DATA", obj.toString());
                // -1 is Activity.RESULT_OK.
                this.addressCreateActivity.setResult(-1, intent);
                this.addressCreateActivity.finish();
            } else if (obj instanceof String) {
                Context context3 = AddressCreateActivity.getMContext(this.addressCreateActivity);
                Intrinsics.checkNotNull(context3);
                Toast.makeText(context3, (CharSequence) obj, 1).show();
                this.addressCreateActivity.finish();
            }
        }
        // Reached by every branch except Long, including unmatched types, so the dialog is also
        // closed after errors.
        ProgressDialogHelper progressDialogHelper3 = this.addressCreateActivity.addressHelper;
        if (progressDialogHelper3 != null) {
            progressDialogHelper3.dismissProgress();
        }
    }
}
