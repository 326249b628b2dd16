/*
 * Routes the checkout stream's values to the checkout screen. A Long shows the payment progress
 * dialog. A JsonObject, taken as a finished cart update, hides the dialog, resets the view model's
 * cartData and reloads checkout when the pager shows its first page. Maps, Strings and Throwables
 * go to a fresh PaymentResultCallback for the same activity, and anything else only dismisses the
 * progress dialog. The activity's paymentHelper, viewModel and viewPager may each be null, and the
 * step that uses them is then skipped.
 */
package app.checkout.payment;

import androidx.lifecycle.Observer;

import com.google.gson.JsonObject;

import androidx.viewpager.widget.ViewPager;

import com.prilefen.marketplace.activity.CheckOutActivity;

import app.cart.dialog.ProgressDialogHelper;
import app.viewmodel.CheckoutViewModel;

import java.util.Map;

public final class CheckOutObserver implements Observer<Object> {
    public final CheckOutActivity activity;

    public CheckOutObserver(CheckOutActivity checkOutActivity) {
        this.activity = checkOutActivity;
    }

    @Override
    public void onChanged(Object obj) {
        if (obj instanceof Long) {
            ProgressDialogHelper access$getPaymentHelper$p = this.activity.paymentHelper;
            if (access$getPaymentHelper$p != null) {
                access$getPaymentHelper$p.showProgress("Please Wait..");
            }
        } else if (obj instanceof JsonObject) {
            ProgressDialogHelper access$getPaymentHelper$p = this.activity.paymentHelper;
            if (access$getPaymentHelper$p != null) {
                access$getPaymentHelper$p.dismissProgress();
            }
            CheckoutViewModel viewModel = this.activity.viewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<Object> cartData = viewModel.cartData;
                if (cartData != null) {
                    // cartData gets a new, empty MutableLiveData as its value rather than null, so
                    // its active observers are notified with a fresh holder.
                    cartData.setValue(new androidx.lifecycle.MutableLiveData<>());
                }
            }
            ViewPager viewPager = this.activity.viewPager;
            // Only the first page reloads after the update
            if (viewPager != null && viewPager.getCurrentItem() == 0) {
                // On any other page the cart data is reset but nothing is reloaded.
                this.activity.reloadCheckout();
            }
        } else if (obj instanceof Map || obj instanceof String || obj instanceof Throwable) {
            // a gateway to launch, the placed order or a failure of the order request
            new PaymentResultCallback(this.activity).onResult(obj);
        } else {
            // Any other value, including null, ends up here and only hides the progress dialog
            // when one exists.
            ProgressDialogHelper access$getPaymentHelper$p;
            if (obj instanceof Throwable) {
                access$getPaymentHelper$p = this.activity.paymentHelper;
                if (access$getPaymentHelper$p == null) {
                    return;
                }
            } else {
                access$getPaymentHelper$p = this.activity.paymentHelper;
                if (access$getPaymentHelper$p == null) {
                    return;
                }
            }
            access$getPaymentHelper$p.dismissProgress();
        }
    }
}
