/*
 * Responds to cart LiveData on the product detail screen, choosing its action from the runtime
 * type of the emitted value. A CartModel updates the cart badge, shows the result dialog, and may
 * start a lucky-draw fetch when an item is flagged. A Long loading marker shows the progress
 * dialog. A Throwable shows the error. An empty String resets the badge. Any other value is
 * ignored.
 */
package app.productdetail.observers

import androidx.core.content.ContextCompat
import app.auth.AppConstants
import app.viewmodel.PaymentMethodObserver
import com.google.gson.Gson
import com.prilefen.marketplace.R
import com.prilefen.marketplace.activity.productdetail.ContentDetailActivity
import com.prilefen.marketplace.model.cart.CartModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONArray
import org.json.JSONObject
import androidx.lifecycle.Observer

class CartObserver(private val activity: ContentDetailActivity) : Observer<Any> {
    override fun onChanged(value: Any?) {
        // --------for user cart---------------
        if (value is CartModel){
            // Gson serialises the model and it is parsed again as org.json, so the nested fields
            // can be read by name.
            val mDuplicateRes = JSONObject(Gson().toJson(value))

            val mCartItems = mDuplicateRes.optJSONObject("data")?.optJSONArray("cartItems") ?: JSONArray()
            var res = mCartItems.length()

            // Each item's product_id must be a JSON object, or the cast throws. The loop stops at
            // the first item whose flag is "true". Otherwise offerName ends up holding the last
            // item's value. For an empty cart it keeps whatever value the activity already had.
            for (i in 0 until res) {
                val mSecondaryObj: JSONObject =
                    mCartItems.getJSONObject(i)
                val mdetailObj: JSONObject =
                    mSecondaryObj.get("product_id") as JSONObject
                val offerName = mdetailObj.optString("win_from_lucky_draw")
                activity.offerName = offerName
                if (offerName == "true") break
            }
            if (activity.offerName == "true") {
                var luckyDrawExpireDateString = "kotlinsharedpreference"

                // Only reached when a flagged item exists, and it requires userCartViewModel to be
                // set.
                val cartViewModel =
                    activity.userCartViewModel!!
                val shandel = PaymentMethodObserver(cartViewModel, luckyDrawExpireDateString)

                    val disposable = cartViewModel.cartWebService?.fetchLuckDrawData(
                        "lucky-draw-product/trending"
                    )
                // The request runs on the io scheduler and PaymentMethodObserver receives the
                // result on the main thread. If the web service is null, nothing is fetched.
                if (disposable != null) {
                    disposable.subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(shandel)
                }
            }

            activity.progressDialog?.dismissProgress()
            val cartItems = value.data?.cartItems
            val success = value.success
            if (success == true) {
                // During a pending checkout only the message is shown. Otherwise the dialog also
                // offers the go-to-home action.
                if (activity.pendingCheckout == true) {
                    activity.showResultDialog(value.msg)
                } else {
                    val action = activity.getString(R.string.goto_home_action)
                    activity.showResultDialog(value.msg, "success", action)
                }
            }
            activity.pendingCount = cartItems?.size ?: 0
            var color =
                ContextCompat.getColor(activity.applicationContext, R.color.grey_600)
            // Example: 3 items give the label "Cart (3)" in the primary color. An empty or missing
            // list gives "Cart" in grey.
            if (cartItems?.size ?: 0 > 0) {
                color = ContextCompat.getColor(activity.applicationContext, R.color.colorPrimary)
                activity.cartCountView?.text = "Cart (" + (cartItems?.size ?: 0) + ")"
            } else {
                activity.cartCountView?.text = "Cart"
            }
            activity.cartIcon?.setColorFilter(color)
            activity.cartCountView?.setTextColor(color)
        } else if (value is Long) {
            val fetch = AppConstants.LOADING_MARKER
            fetch.let {
                if (value == it) {
                    activity.progressDialog?.showProgress(activity.getString(R.string.adding_item_to_cart_text))
                }
            }
            // Any Long resets the label, even one that is not the loading marker.
            activity.cartCountView?.text = "Cart"
        } else if (value is Throwable) {
            activity.progressDialog?.dismissProgress()
            activity.showLoadError(value)
            activity.cartCountView?.text = "Cart"
        } else if (value is String) {
            // A non-empty string is ignored, and the color is not changed in either case.
            if (value.isEmpty()) {
                activity.cartCountView?.text = "Cart"
                activity.pendingCount = 0
            }
        }

    }
}
