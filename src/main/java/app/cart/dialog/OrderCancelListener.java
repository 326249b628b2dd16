/*
 * Receives an order with its typed cancellation reason, or a plain order selection.
 */
package app.cart.dialog;

import com.prilefen.marketplace.model.orderlist.Datum;

public interface OrderCancelListener {
    void onCancelOrder(Datum datum, String reason);

    void onOrderSelected(Datum datum);
}
