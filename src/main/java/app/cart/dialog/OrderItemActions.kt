/*
 * What a tap in an order list does: mode 2 (the order row) opens the order's details screen with
 * the order; the default mode (the review action) hands the order to the listener, which submits
 * the review of the bought item.
 */
package app.cart.dialog

import android.content.Context
import android.content.Intent
import app.auth.AppConstants
import com.prilefen.marketplace.activity.OrderDetailsActivity
import com.prilefen.marketplace.model.orderlist.Datum

class OrderItemActions(val context: Context, val listener: OrderCancelListener) {

    fun openOrder(datum: Datum, mode: Int = 0) {
        if (mode == 2) {
            val intent = Intent(context, OrderDetailsActivity::class.java)
            intent.putExtra(AppConstants.EXTRA_DATA, datum)
            context.startActivity(intent)
        } else {
            listener.onOrderSelected(datum)
        }
    }
}
