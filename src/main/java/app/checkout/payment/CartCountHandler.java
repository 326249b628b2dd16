/*
 * Keeps the dashboard's cart badge in step with the observed cart. A CartModel replaces the
 * activity's cartItems list and shows the badge with the item count, or hides it when the list is
 * null or empty; an empty String also hides the badge. Any other value, including a non-empty
 * String, changes nothing.
 */
package app.checkout.payment;

import android.widget.TextView;

import com.prilefen.marketplace.activity.DashboardActivity;
import com.prilefen.marketplace.model.cart.CartItem;
import com.prilefen.marketplace.model.cart.CartModel;
import com.prilefen.marketplace.model.cart.Data;

import java.util.List;

import androidx.lifecycle.Observer;

public final class CartCountHandler implements Observer<Object> {

    public final DashboardActivity dashboardActivity;

    public CartCountHandler(DashboardActivity dashboardActivity) {
        this.dashboardActivity = dashboardActivity;
    }

    @Override
    public void onChanged(Object obj) {
        if (obj instanceof CartModel) {
            DashboardActivity dashboardActivity = this.dashboardActivity;
            Data data = ((CartModel) obj).getData();
            // A model with no data leaves cartItems null, which the check below treats as zero
            // items.
            dashboardActivity.cartItems = data != null ? data.getCartItems() : null;
            List<CartItem> cartItems = this.dashboardActivity.cartItems;
            // Zero items or a null list hides the badge (8 is View.GONE, 0 below is View.VISIBLE).
            if ((cartItems != null ? cartItems.size() : 0) <= 0) {
                TextView cartBadgeText = this.dashboardActivity.cartBadgeText;
                if (cartBadgeText != null) {
                    cartBadgeText.setVisibility(8);
                }
            } else {
                TextView cartBadgeText2 = this.dashboardActivity.cartBadgeText;
                if (cartBadgeText2 != null) {
                    cartBadgeText2.setVisibility(0);
                }
                List<CartItem> currentItems = this.dashboardActivity.cartItems;
                // The count becomes the badge text, e.g. three items give "3"; the size check
                // above already rules out a null list here.
                String valueOf = String.valueOf(currentItems != null ? Integer.valueOf(currentItems.size()) : null);
                TextView cartBadgeText3 = this.dashboardActivity.cartBadgeText;
                if (cartBadgeText3 != null) {
                    cartBadgeText3.setText(valueOf);
                }
            }
        } else if ((obj instanceof String) && (((CharSequence) obj).length() == 0)) {
            TextView cartBadgeText4 = this.dashboardActivity.cartBadgeText;
            if (cartBadgeText4 != null) {
                cartBadgeText4.setVisibility(8);
            }
        }
    }
}
