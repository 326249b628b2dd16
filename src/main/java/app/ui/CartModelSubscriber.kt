/*
 * Watches cart results for CartFragment and turns each emitted value into screen updates. A
 * CartModel fills in the fragment's totals fields, price labels and item list. It also saves the
 * cart id in the default shared preferences and requests the shipping charge using the stored
 * district and area. A Long shows the progress dialog, and a Throwable dismisses it and shows its
 * message. An empty String switches to the error layout.
 */
package app.ui

import android.preference.PreferenceManager
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.home.menu.ResourceIds
import app.adapter.CartAdapter
import app.auth.AppConstants
import app.auth.SnackbarHelper
import com.prilefen.marketplace.activity.DashboardActivity
import com.prilefen.marketplace.model.cart.CartModel
import java.text.DecimalFormat

class CartModelSubscriber(val fragment: CartFragment) : Observer<Any?> {

    override fun onChanged(o: Any?) {
        // The types are tested in order, and any value that is not a CartModel, Long, Throwable or
        // String is ignored.
        if (o is CartModel) {
            fragment.loadingDialog?.dismissProgress()
            fragment.upArrowImage?.isEnabled = true
            try {
                // The cast assumes the host is a DashboardActivity, which holds only when the
                // fragment was opened neither from an activity nor from checkout.
                if (!fragment.fromActivity && !fragment.fromCheckout) {
                    (fragment.context as DashboardActivity).updateCartBadge()
                }
                // A null data or item list counts as zero items, which leads to the empty-cart
                // branch below.
                fragment.cartItemCount = o.data?.cartItems?.size ?: 0
                if ((o.data?.cartItems?.size ?: 0) > 0) {
                    fragment.detailsContainer?.visibility = View.VISIBLE
                    (fragment.findCachedViewById(ResourceIds.container_error_layout) as LinearLayout?)?.visibility = View.GONE
                    fragment.cartRecycler?.visibility = View.VISIBLE
                    // A missing subtotal, reward points or discount leaves 0, 0 and null on the
                    // fragment.
                    fragment.subTotalAmount = o.data?.cart?.subTotal?.toInt() ?: 0
                    fragment.redeemPoints = o.data?.cart?.rewardPoints?.toInt() ?: 0
                    fragment.discountAmount = o.data?.cart?.discount?.toString()
                    fragment.couponCode = o.data?.cart?.couponCode
                    val shippingPrice = o.data?.cart?.shippingPrice?.toString()
                    // The fallback "00" parses as 0.0, so a missing subtotal shows as "Rs. 0.00".
                    val price = o.data?.cart?.subTotal?.toString() ?: "00"
                    // The pattern groups thousands and keeps two decimals, so 1234.5 renders as
                    // "Rs. 1,234.50".
                    fragment.subtotalText?.text = "Rs. " + DecimalFormat("###,###,##0.00").format(java.lang.Double.valueOf(price))
                    fragment.paymentText?.text = "Rs. " + DecimalFormat("###,###,##0.00").format(java.lang.Double.valueOf(price))
                    // This has no fallback: a null value becomes the text "null", Double.valueOf
                    // rejects it, and the catch below absorbs the exception, so the later steps
                    // are skipped.
                    val totalSubAmount = o.data?.cart?.subTotalWithDiscount.toString()
                    fragment.priceWithDiscountText?.text = " Rs. " + DecimalFormat("###,###,##0.00").format(java.lang.Double.valueOf(totalSubAmount))
                    // From checkout, the total shows the discounted subtotal and loadGcashBalance
                    // is called; elsewhere it shows the plain subtotal.
                    if (fragment.fromCheckout) {
                        fragment.totalPaymentText?.text = " Rs. " + DecimalFormat("###,###,##0.00").format(java.lang.Double.valueOf(totalSubAmount))
                        fragment.loadGcashBalance()
                    } else
                        fragment.totalPaymentText?.text = " Rs. " + DecimalFormat("###,###,##0.00").format(java.lang.Double.valueOf(o.data?.cart?.subTotal.toString()))
                    // A new adapter is built on every emission from the current items, or from an
                    // empty list when none arrive; a null context or cartViewModel throws here and
                    // ends in the catch.
                    fragment.cartAdapter = CartAdapter(fragment.context!!, o.data?.cartItems ?: ArrayList(), fragment.cartViewModel!!, false, 0)
                    fragment.cartRecycler?.apply {
                        layoutManager = LinearLayoutManager(fragment.context!!, LinearLayout.VERTICAL, false)
                        adapter = fragment.cartAdapter
                    }
                    o.data?.cart?.shippingPrice?.toFloat()
                    // Missing district or area preferences are read as empty strings, not null.
                    val districtName = PreferenceManager.getDefaultSharedPreferences(fragment.context!!).getString("PREF_DISTRICT_NAME", "")
                    val districtId = PreferenceManager.getDefaultSharedPreferences(fragment.context!!).getString("PREF_DISTRICT_ID", "")
                    val areaId = PreferenceManager.getDefaultSharedPreferences(fragment.context!!).getString("PREF_AREA_ID", "")
                    val guestCartId = o.data?.cart?.id.toString()

                    val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(fragment.context!!)
                    val editor = sharedPreferences.edit()
                    // The id is saved on every non-empty emission; a null id is stored as the text
                    // "null" because toString is applied to it.
                    editor.putString("PREF_GUEST_CART_ID", guestCartId)
                    editor.apply()
                    // When the fragment has a cart id, shipping is fetched for that id. Otherwise
                    // the id from this response is used, and only when a district name is saved.
                    if (!fragment.cartId.isNullOrBlank()) {
                        if (districtId != null)
                            fragment.fetchShippingCharge(fragment.cartId!!, districtId, areaId!!)
                    } else
                        if (fragment.addressJson != null || fragment.addressJson == null || fragment.addressJson!!.size() != 0)
                        if (o.data?.cart?.id != null) {
                            if (!TextUtils.isEmpty(districtName)) {
                                fragment.fetchShippingCharge(o.data?.cart?.id!!, districtId!!, areaId!!)
                            }
                        }


                } else {
                    fragment.detailsContainer?.visibility = View.GONE
                    (fragment.findCachedViewById(ResourceIds.container_error_layout) as LinearLayout?)?.visibility = View.VISIBLE
                }
                // This runs for both full and empty carts and resets the scroll to the top.
                fragment.scrollContainer?.scrollTo(0, 0)
                fragment.detailsInnerContainer?.requestFocus()

                // If the cart already has a coupon applied, restore it.
                val savedCouponDetails = o.data?.cart?.couponDetails
                // A stored coupon is re-applied after the items and totals are set, on every
                // emission that carries coupon details.
                if (savedCouponDetails != null) {
                    fragment.applyCouponResponse(savedCouponDetails, false)
                }

            } catch (e: Exception) {
                // A failure in the steps above is only logged, so the screen keeps whatever was
                // updated before the exception.
                e.printStackTrace()
            }

        } else if (o is Long) {
            // notifyLoading runs for every Long, but the dialog appears only when the value equals
            // LOADING_MARKER.
            AppConstants.notifyLoading()
            if (o == AppConstants.LOADING_MARKER) {
                fragment.loadingDialog?.showProgress("Please Wait..")
            }
        } else if (o is Throwable) {
            fragment.loadingDialog?.dismissProgress()
            // The message appears only while the fragment is visible; the dialog is dismissed
            // either way.
            if (fragment.isVisible)
                SnackbarHelper.showMessage(fragment.activity!!, o.message.toString(), "Info")

        } else if (o is String) {
            // Only an empty string shows the error layout; a non-empty string changes nothing.
            if (o.isEmpty()) {
                fragment.detailsContainer?.visibility = View.GONE
                (fragment.findCachedViewById(ResourceIds.container_error_layout) as LinearLayout?)?.visibility = View.VISIBLE

            }
        }

    }


}
