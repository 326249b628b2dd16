/*
 * Observes the checkout payment result and handles it by type. A JsonObject is a server reply: the
 * progress dialog is dismissed, and a false or missing success shows its msg in an error snackbar.
 * On success, the order id is read from the first cart item, along with the success placeholder,
 * and order confirmation opens. A Throwable shows an error snackbar at once and closes the
 * progress dialog 400 ms later. Any other value, including a Long, is ignored.
 */
package app.checkout.payment;

import android.app.Activity;
import android.os.Handler;

import androidx.lifecycle.Observer;

import app.auth.SnackbarHelper;
import app.cart.dialog.ProgressDialogHelper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.prilefen.marketplace.R;
import com.prilefen.marketplace.activity.CheckOutActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CheckOutPaymentCallback implements Observer<Object> {
    public final CheckOutActivity activity;

    public CheckOutPaymentCallback(CheckOutActivity checkOutActivity) {
        this.activity = checkOutActivity;
    }

    @Override
    public void onChanged(Object obj) {
        boolean isSuccess;
        JsonArray items;
        JsonObject jsonObject;
        if (obj instanceof JsonObject) {
            ProgressDialogHelper progressDialogHelper = this.activity.paymentHelper;
            if (progressDialogHelper != null) {
                progressDialogHelper.dismissProgress();
            }
            JsonObject jsonObject2 = (JsonObject) obj;
            // A missing success field counts as failure, so such a reply goes to the error
            // snackbar.
            JsonPrimitive success = jsonObject2.getAsJsonPrimitive("success");
            if (success != null) {
                isSuccess = success.getAsBoolean();
            } else {
                isSuccess = false;
            }
            JsonPrimitive msg = jsonObject2.getAsJsonPrimitive("msg");
            if (!isSuccess) {
                // When the server sent no msg, the localized something_went_wrong_message text is
                // shown instead.
                String failure = msg != null ? msg.getAsString() : this.activity.getString(R.string.something_went_wrong_message);
                SnackbarHelper.Companion.showError$default(SnackbarHelper.Companion, this.activity.hostActivity, new Throwable(failure), "Error", 0, 0, 0, 56);
                return;
            }
            if (msg == null || msg.getAsString() == null) {
                Intrinsics.checkNotNullExpressionValue(this.activity.getString(R.string.order_success), "getString(R.string.order_success)");
            }
            JsonElement x2 = jsonObject2.get("data");
            String orderId = null;
            if (x2 != null) {
                jsonObject = x2.getAsJsonObject();
            } else {
                jsonObject = null;
            }
            String placeholder;
            JsonElement x3;
            if (jsonObject != null && (x3 = jsonObject.get("successPlaceholder")) != null) {
                placeholder = x3.getAsString();
            } else {
                placeholder = null;
            }
            JsonElement itemsElement;
            // Items come from cartItems when that key exists, otherwise from cartDetail. When data
            // is absent, neither is read and items stays null.
            if (jsonObject != null && jsonObject.has("cartItems")) {
                itemsElement = jsonObject.get("cartItems");
                items = itemsElement == null ? null : itemsElement.getAsJsonArray();
            } else if (jsonObject == null) {
                items = null;
            } else {
                itemsElement = jsonObject.get("cartDetail");
                items = itemsElement == null ? null : itemsElement.getAsJsonArray();
            }
            JsonElement firstItem;
            JsonObject jsonObject3;
            // Only the first item supplies the order id. An empty or missing array leaves orderId
            // null.
            if (items != null && items.size() > 0 && (firstItem = items.get(0)) != null) {
                jsonObject3 = firstItem.getAsJsonObject();
            } else {
                jsonObject3 = null;
            }
            if (jsonObject3 != null) {
                JsonElement x4 = jsonObject3.get("order_id");
                if (x4 != null) {
                    orderId = x4.getAsString();
                }
            }
            // String.valueOf turns a missing id or placeholder into the text "null", so the
            // confirmation always gets non-null strings. For example, a reply with no cart items
            // sends orderId "null".
            CheckOutActivity.launchOrderConfirmation(this.activity, String.valueOf(orderId), String.valueOf(placeholder));
        } else if (!(obj instanceof Long) && (obj instanceof Throwable)) {
            // The dialog is closed 400 ms later through a Handler on the current thread's looper.
            // The snackbar below appears immediately.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ProgressDialogHelper progressDialogHelper = CheckOutPaymentCallback.this.activity.paymentHelper;
                    if (progressDialogHelper != null) {
                        progressDialogHelper.dismissProgress();
                    }
                }
            }, 400);
            SnackbarHelper.Companion companion = SnackbarHelper.Companion;
            Activity activity2 = this.activity.hostActivity;
            Intrinsics.checkNotNull(activity2);
            SnackbarHelper.Companion.showError$default(companion, activity2, (Throwable) obj, "Error", 0, 0, 0, 56);
        }
    }
}
