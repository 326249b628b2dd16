/*
 * Handles clicks on order rows for OrderListAdapter, reading the adapter's model, listener and
 * context through the owner reference at click time. A row click gives the listener the whole
 * order model with the bound position. A review click first looks up the order at that position
 * and passes only that order to the listener, and only when its status starts with "delivered",
 * ignoring case. Otherwise it shows a long toast with the cannot_review_undeliveredproducts
 * string.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.prilefen.marketplace.R;
import com.prilefen.marketplace.model.orderlist.Datum;
import com.prilefen.marketplace.model.orderlist.OrderListModel;

import java.util.List;
import java.util.Objects;

import app.cart.dialog.ItemActionCallback;
import kotlin.text.StringsKt;

public final class OrderClickListener implements View.OnClickListener {
    /**
     * Cast to OrderListAdapter at each use, so it must be that adapter.
     */
    public final Object owner;
    public final int position;
    public final int type;

    public OrderClickListener(int type, int position, Object obj) {
        this.type = type;
        this.position = position;
        this.owner = obj;
    }

    // type 0: whole order row, 1: review button
    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        int i = this.type;
        if (i == 0) {
            OrderListModel orderListModel = ((OrderListAdapter) this.owner).orderListModel;
            if (orderListModel != null) {
                List<Datum> products = orderListModel.getData();
                if (products != null) {
                    products.get(this.position);
                }
            }
            OrderListAdapter orderListAdapter = (OrderListAdapter) this.owner;
            ItemActionCallback callback = orderListAdapter.listener;
            if (callback == null) {
                return;
            }
            callback.onItemAction(orderListAdapter.orderListModel, this.position, it);
        } else if (i != 1) {
            // Any type other than 0 or 1 throws a NullPointerException through throw null.
            throw null;
        } else {
            Datum product = null;
            OrderListModel orderListModel2 = ((OrderListAdapter) this.owner).orderListModel;
            if (orderListModel2 != null) {
                List<Datum> data = orderListModel2.getData();
                if (data != null) {
                    product = data.get(this.position);
                }
            }
            String status;
            boolean isDelivered;
            if (product != null && (status = product.getStatus()) != null) {
                isDelivered = StringsKt.startsWith(status, "delivered", true);
            } else {
                isDelivered = false;
            }
            // A status such as "Delivered" or "DELIVERED" passes; "pending" or a null status leads
            // to the toast.
            if (isDelivered) {
                ItemActionCallback callback = ((OrderListAdapter) this.owner).listener;
                if (callback != null) {
                    // isDelivered can only be true when product was found, so this check holds
                    // whenever it is reached.
                    Objects.requireNonNull(product);
                    callback.onItemAction(product, this.position, it);
                }
            } else {
                Context context = ((OrderListAdapter) this.owner).context;
                Toast.makeText(context, context.getString(R.string.cannot_review_undeliveredproducts), Toast.LENGTH_LONG).show();
            }
        }
    }
}
