/*
 * Reacts to the order-cancel stream of the orders fragment. A Long shows a blocking progress
 * dialog, a JsonObject reply reports success or failure in a snackbar, and a Throwable is shown as
 * an error snackbar. On success, the order list is reloaded from the fragment's url so the
 * cancelled order's new state appears.
 */
package app.ui;

import com.google.gson.JsonPrimitive;

import com.google.gson.JsonObject;

import androidx.lifecycle.Observer;

import app.auth.SnackbarHelper;
import app.cart.dialog.ProgressDialogHelper;
import app.viewmodel.ProfileViewModel;

import com.prilefen.marketplace.R;

import kotlin.jvm.internal.Intrinsics;

public final class OrderCancelObserver implements Observer<Object> {
    public final OrderFragment fragment;

    public OrderCancelObserver(OrderFragment orderFragment) {
        this.fragment = orderFragment;
    }

    @Override
    public void onChanged(Object obj) {
        String str;
        // The dialog is dismissed for every value before branching, so for a Long it is dismissed
        // and then shown again below.
        ProgressDialogHelper progressDialogHelper = this.fragment.loadingDialog;
        if (progressDialogHelper != null) {
            progressDialogHelper.dismissProgress();
        }
        if (!(obj instanceof Long)) {
            if (!(obj instanceof JsonObject)) {
                if (obj instanceof Throwable) {
                    SnackbarHelper.Companion companion = SnackbarHelper.companion;
                    androidx.fragment.app.FragmentActivity activity = this.fragment.getActivity();
                    Intrinsics.checkNotNull(activity);
                    Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
                    SnackbarHelper.Companion.showError$default(companion, activity, (Throwable) obj, null, 0, 0, 0, 60);
                }
            } else {
                JsonObject jsonObject = (JsonObject) obj;
                // A missing "success" field counts as failure, and a missing "msg" becomes an
                // empty message.
                JsonPrimitive jsonPrimitive = jsonObject.getAsJsonPrimitive("success");
                boolean asBoolean = jsonPrimitive != null ? jsonPrimitive.getAsBoolean() : false;
                JsonPrimitive jsonPrimitive2 = jsonObject.getAsJsonPrimitive("msg");
                if (jsonPrimitive2 == null || (str = jsonPrimitive2.getAsString()) == null) {
                    str = "";
                }
                // On success, the reply's msg is shown with the text "Success" and the green_600
                // color, and then the orders are reloaded. The fragment's url must be set by then,
                // or checkNotNull throws.
                if (asBoolean) {
                    SnackbarHelper.Companion companion2 = SnackbarHelper.companion;
                    androidx.fragment.app.FragmentActivity activity2 = this.fragment.getActivity();
                    Intrinsics.checkNotNull(activity2);
                    Intrinsics.checkNotNullExpressionValue(activity2, "activity!!");
                    androidx.fragment.app.FragmentActivity activity3 = this.fragment.getActivity();
                    Intrinsics.checkNotNull(activity3);
                    SnackbarHelper.Companion.showMessage$default(companion2, activity2, str, "Success", 0, null, -1, -1, androidx.core.content.ContextCompat.getColor(activity3, R.color.green_600), 24);
                    OrderFragment orderFragment = this.fragment;
                    ProfileViewModel profileViewModel = orderFragment.viewModel;
                    if (profileViewModel != null) {
                        String str2 = orderFragment.url;
                        Intrinsics.checkNotNull(str2);
                        ProfileViewModel.loadOrders$default(profileViewModel, false, 0, str2, 2);
                    }
                } else {
                    // A failure reply goes through the error snackbar by wrapping msg in a
                    // Throwable, so the server's message appears as the error text.
                    androidx.fragment.app.FragmentActivity activity4 = this.fragment.getActivity();
                    Intrinsics.checkNotNull(activity4);
                    SnackbarHelper.Companion.showError$default(SnackbarHelper.companion, activity4, new Throwable(str), null, 0, 0, 0, 60);
                }
            }
        } else {
            ProgressDialogHelper progressDialogHelper2 = this.fragment.loadingDialog;
            if (progressDialogHelper2 != null) {
                progressDialogHelper2.showProgress("Cancelling order.Please wait..");
            }
        }
    }
}
