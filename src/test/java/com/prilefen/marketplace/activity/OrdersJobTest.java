package com.prilefen.marketplace.activity;

import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.prilefen.marketplace.JobTest;
import com.prilefen.marketplace.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.cart.dialog.CancelOrderDialog;
import app.ui.OrderFragment;
import app.ui.ProfileFragment;

/**
 * Orders: from the profile tab, my orders → an order's details show its items → cancel it with a reason →
 * review a delivered item, once without a rating (the server's answer shows) and once with one; a tab left and
 * come back to still lists its orders.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersJobTest extends JobTest {
    @Test
    public void detailsCancelAndReview() {
        signIn("sita@example.com", "sita1234");
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        ProfileFragment profile = profileTab(dashboard);
        profile.getOrdersContainer().performClick();
        MyOrderActivity orders = next(dashboard, MyOrderActivity.class);

        // active: the pending order → its details show its item
        View order = row(orders, "active");
        show(orders);
        String item = ((TextView) order.findViewById(R.id.tvProductName)).getText().toString();
        order.findViewById(R.id.container_orderitem).performClick();
        OrderDetailsActivity details = next(orders, OrderDetailsActivity.class);
        waitFor(() -> details.cartItemsAdapter, "the order's items");
        RecyclerView items = details.rvOrderDetails;
        items.measure(0, 0);
        items.layout(0, 0, 1080, 1920);
        show(details);
        assertNotNull("the details show " + item, text(details, item));

        // cancel it with a reason
        order.findViewById(R.id.container_itemorder_cancel).performClick();
        CancelOrderDialog cancel = (CancelOrderDialog) ShadowDialog.getLatestDialog();
        cancel.reasonInput.setText("Ordered by mistake");
        cancel.cancelButton.performClick();
        waitFor(() -> dialogText("Your order has been cancelled"), "the cancellation");

        // completed: review the delivered item, first without a rating, then with one
        orders.mViewPager.setCurrentItem(2);
        View delivered = row(orders, "completed");
        delivered.findViewById(R.id.container_itemorder_review).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> dialogText("Rating must be from 1 to 5"), "the server's answer to no rating");
        delivered.findViewById(R.id.container_itemorder_review).performClick();
        AlertDialog review = (AlertDialog) ShadowDialog.getLatestDialog();
        for (View view : views(review.getWindow().getDecorView())) {
            if (view instanceof RatingBar) ((RatingBar) view).setRating(4);
            if (view instanceof EditText) ((EditText) view).setText("Sturdy and light");
        }
        review.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> dialogText("Thank you for your review"), "the saved review");

        // back to the first tab and again to completed: its list, built anew, still shows the orders
        orders.mViewPager.setCurrentItem(0);
        orders.mViewPager.setCurrentItem(2);
        row(orders, "completed");
    }

    /** The first order row of the tab (its list filled from the server), bound as the list binds it. */
    private static View row(MyOrderActivity orders, String tab) {
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        OrderFragment fragment = (OrderFragment) orders.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OrderFragment && ((OrderFragment) f).url.endsWith(tab)).findFirst().get();
        RecyclerView list = fragment.getView().findViewById(R.id.rv_myorders_lists);
        RecyclerView.Adapter adapter = waitFor(list::getAdapter, "the " + tab + " orders");
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        return holder.itemView;
    }

    /** True once a shown dialog (the app's message dialogs) shows the text. */
    private static boolean dialogText(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            for (View view : views(dialog.getWindow().getDecorView())) {
                if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
            }
        }
        return false;
    }
}
