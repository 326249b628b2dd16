/*
 * Click handler that closes the order details screen: any click on its view finishes the held
 * activity straight away.
 */
package app.checkout.payment;

import android.view.View;

import com.prilefen.marketplace.activity.OrderDetailsActivity;

public final class OrderDetailsCloseListener implements View.OnClickListener {
    public final OrderDetailsActivity activity;

    public OrderDetailsCloseListener(OrderDetailsActivity orderDetailsActivity) {
        this.activity = orderDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
