/*
 * Drives the order details screen from a stream of loading markers, errors and order models. A
 * Long starts the shimmer placeholder and a Throwable shows the error view. An OrderDetailModel
 * stops the shimmer, hides any error and, when its data holds at least one cart item, fills the
 * list. The first time, it builds a CartItemsAdapter and attaches it to the RecyclerView with a
 * vertical linear layout; after that it swaps in the adapter's cartData and refreshes. An empty or
 * missing item list shows a no-details message instead.
 */
package app.checkout.payment;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilefen.marketplace.activity.OrderDetailsActivity;
import com.prilefen.marketplace.model.orderdetail.CartItem;
import com.prilefen.marketplace.model.orderdetail.Data;
import com.prilefen.marketplace.model.orderdetail.OrderDetailModel;

import java.util.List;

import app.adapter.CartItemsAdapter;
import app.cart.dialog.ErrorViewHelper;
import app.cart.dialog.ShimmerHelper;

public final class OrderDetailsObserver implements Observer<Object> {
    public final OrderDetailsActivity activity;

    public OrderDetailsObserver(OrderDetailsActivity orderDetailsActivity) {
        this.activity = orderDetailsActivity;
    }

    @Override
    public void onChanged(Object obj) {
        if (obj instanceof Long) {
            ShimmerHelper access$getShimmerController$p = this.activity.shimmerController;
            if (access$getShimmerController$p != null) {
                access$getShimmerController$p.startShimmer();
            }
        } else if (obj instanceof Throwable) {
            ErrorViewHelper access$getErrorController$p = this.activity.errorController;
            if (access$getErrorController$p != null) {
                // Only the error view changes here; the shimmer state is left as it was.
                ErrorViewHelper.showError$default(access$getErrorController$p, (Throwable) obj, 0, 2);
            }
        } else if (obj instanceof OrderDetailModel) {
            ShimmerHelper access$getShimmerController$p2 = this.activity.shimmerController;
            if (access$getShimmerController$p2 != null) {
                access$getShimmerController$p2.stopShimmer();
            }
            ErrorViewHelper access$getErrorController$p2 = this.activity.errorController;
            if (access$getErrorController$p2 != null) {
                access$getErrorController$p2.hideError();
            }
            OrderDetailsActivity orderDetailsActivity = this.activity;
            OrderDetailModel model = (OrderDetailModel) obj;
            Data data;
            List<CartItem> cartItems;
            int size;
            // Any null link among model, data and item list counts as zero items; for example, a
            // model whose data has no cartItems gives size 0 and takes the message branch.
            if (model != null && (data = model.getData()) != null && (cartItems = data.getCartItems()) != null) {
                size = cartItems.size();
            } else {
                size = 0;
            }
            if (size > 0) {
                CartItemsAdapter cartItemsAdapter = orderDetailsActivity.cartItemsAdapter;
                // The adapter is created once and kept on the activity, so later models reuse it
                // instead of building a new one.
                if (cartItemsAdapter == null) {
                    Context applicationContext = orderDetailsActivity.getApplicationContext();
                    Intrinsics.checkNotNull(applicationContext);
                    orderDetailsActivity.cartItemsAdapter = new CartItemsAdapter(applicationContext, model, null, false, null);
                    RecyclerView recyclerView = orderDetailsActivity.rvOrderDetails;
                    if (recyclerView != null) {
                        Context applicationContext1 = orderDetailsActivity.getApplicationContext();
                        // The layout manager and adapter are set only on this first pass; later
                        // models go through the else branch.
                        recyclerView.setLayoutManager(new LinearLayoutManager(applicationContext1));
                        recyclerView.setAdapter(orderDetailsActivity.cartItemsAdapter);
                    }
                } else {
                    Intrinsics.checkNotNullParameter(model, "cartModel");
                    cartItemsAdapter.cartData = model;
                    // notifyDataSetChanged rebinds every row, because the whole model is replaced
                    // rather than single items.
                    cartItemsAdapter.notifyDataSetChanged();
                }
            } else {
                // The adapter, if one exists, keeps its previous model while the message is shown.
                ErrorViewHelper access$getErrorController$p3 = orderDetailsActivity.errorController;
                if (access$getErrorController$p3 != null) {
                    ErrorViewHelper.showMessage$default(access$getErrorController$p3, "No Order Details available", 0, 2);
                }
            }
        }
    }
}
