/*
 * What a tap in an order list does: mode 2 (the order row) opens the order's details screen with
 * the order; the default mode (the review action) asks for a rating and a text in a small dialog,
 * sets them on the order's review and hands the order to the listener, which submits the review of
 * the bought item.
 */
package app.cart.dialog

import android.content.Context
import android.content.Intent
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RatingBar
import androidx.appcompat.app.AlertDialog
import app.auth.AppConstants
import com.prilefen.marketplace.activity.OrderDetailsActivity
import com.prilefen.marketplace.model.orderlist.Datum
import com.prilefen.marketplace.model.orderlist.Review

class OrderItemActions(val context: Context, val listener: OrderCancelListener) {

    fun openOrder(datum: Datum, mode: Int = 0) {
        if (mode == 2) {
            val intent = Intent(context, OrderDetailsActivity::class.java)
            intent.putExtra(AppConstants.EXTRA_DATA, datum)
            context.startActivity(intent)
        } else {
            val review = datum.review ?: Review()
            val ratingBar = RatingBar(context)
            ratingBar.numStars = 5
            ratingBar.stepSize = 1f
            ratingBar.rating = (review.rating ?: 0).toFloat()
            val reviewInput = EditText(context)
            reviewInput.hint = "Your review"
            reviewInput.setText(review.review ?: "")
            val form = LinearLayout(context)
            form.orientation = LinearLayout.VERTICAL
            form.addView(ratingBar, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            form.addView(reviewInput)
            AlertDialog.Builder(context).setTitle("Review " + (datum.productName ?: "")).setView(form)
                .setPositiveButton("Submit") { _, _ ->
                    review.rating = ratingBar.rating.toInt()
                    review.review = reviewInput.text.toString()
                    datum.review = review
                    listener.onOrderSelected(datum)
                }
                .setNegativeButton("Cancel", null)
                .show()
        }
    }
}
