/*
 * Handles the kinds of value that CheckoutPaymentViewModel.saveAddress posts to addressLive: a
 * Long loading marker, the reply JsonObject or a wrapped Throwable. A Long shows the progress
 * dialog. A reply stores the cart's coupon payment gateways in preferences, sends again any
 * payment method saved earlier, hides the progress and moves the checkout on when the cart page is
 * showing. A Throwable hides the progress and asks in a dialog whether to buy the items again. Any
 * other value only hides the progress.
 */
package app.checkout.payment

import android.app.AlertDialog
import android.content.Context
import android.preference.PreferenceManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.auth.SnackbarHelper
import app.ui.CartFragment
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.prilefen.marketplace.R
import com.prilefen.marketplace.activity.CheckOutActivity
import org.json.JSONObject

class CheckOutAddressObserver(private val activity: CheckOutActivity) : Observer<Any> {
    override fun onChanged(o: Any?) {
        if (o is Long) {
            activity.paymentHelper?.showProgress("Please Wait..")
        } else if (o is JsonObject) {
            // The reply must hold data.cart as objects; coupon_payment_gateways under cart is
            // optional.
            val jsonObject = o["data"] as JsonObject
            val cart = jsonObject["cart"] as JsonObject
            val check = cart["coupon_code"]
            // Without coupon_payment_gateways none of these preferences change. With exactly one
            // gateway, its name becomes method_name. With two or more, PREF_PG_COUNT becomes true.
            // With an empty array, PREF_PG_COUNT becomes false and method_name is cleared.
            if (cart.has("coupon_payment_gateways")) {
                val payment_gateways = cart["coupon_payment_gateways"] as JsonArray
                if (payment_gateways.size() != 0) {
                    if (payment_gateways.size() == 1) {
                        val jsonName = payment_gateways.get(0)
                        val pref =
                            activity.getSharedPreferences("paymentmethodShared", Context.MODE_PRIVATE)
                        val editor = pref!!.edit()
                        editor.putString("method_name", jsonName.asString)
                        editor.apply()
                        editor.commit()
                    } else {
                        PreferenceManager
                            .getDefaultSharedPreferences(activity.applicationContext)
                            .edit().putBoolean("PREF_PG_COUNT", true).apply()
                    }
                } else {
                    PreferenceManager
                        .getDefaultSharedPreferences(activity.applicationContext)
                        .edit().putBoolean("PREF_PG_COUNT", false).apply()
                    val pref =
                        activity.getSharedPreferences("paymentmethodShared", Context.MODE_PRIVATE)
                    val editor = pref!!.edit()
                    editor.putString("method_name", "")
                    editor.apply()
                    editor.commit()
                }
            }
            var savedPaytems: String? = ""
            savedPaytems = PreferenceManager
                    .getDefaultSharedPreferences(activity.applicationContext)
                    .getString("PREF_SAVE_SELECT_PAYMENT", "")
            // The saved selection is JSON text; its _id is submitted again as the payment method
            // for this cart.
            if (!savedPaytems.isNullOrEmpty()) {
                val json = JSONObject(savedPaytems)
                val _id=json["_id"] as String
                activity.orderViewModel?.submitPaymentMethod(_id)
            }
            activity.paymentHelper?.dismissProgress()
            var token: String? =""
            try {
                token = PreferenceManager.getDefaultSharedPreferences(activity.applicationContext)
                    .getString("auth", "")
            } catch (e: Exception) {
            }
            var fragment: Fragment? = null
            if (activity.fragments != null) {
                // The page on screen is found by the pager's current index, or 0 without a pager.
                // Only when it is the CartFragment does the checkout move to the next step.
                fragment = activity.fragments!![activity.viewPager?.currentItem ?: 0]
            }
            if(    fragment is CartFragment)
            {
                activity.moveNext()
            }
            // The value it sets is none of the handled types. If this observer runs again on it,
            // it reaches only the last branch, which just dismisses the progress.
            activity.paymentViewModel?.addressLive?.value = MutableLiveData<Any>()
        } else if (o is Throwable) {
            activity.paymentHelper?.dismissProgress()
            val alertDialog: AlertDialog
            val builder = AlertDialog.Builder(activity)
            builder.setTitle("Already Purchased?")
            builder.setMessage("You have already purchased these items. Would you like to purchase them again?")
            builder.setIcon(R.drawable.logo)
            // Set the alert dialog positive/yes button
            builder.setPositiveButton("Yes", CheckOutCartDialogListener(activity))
            // Set the alert dialog negative/no button
            builder.setNegativeButton("No", CheckOutDoneListener(activity))
            alertDialog = builder.create()
            // The dialog is not cancelable, so it closes only through Yes, handled by
            // CheckOutCartDialogListener, or No, handled by CheckOutDoneListener.
            alertDialog.setCancelable(false)
            alertDialog.show()
            // The error is also reported through SnackbarHelper on the host activity, which must
            // not be null here.
            SnackbarHelper.showError(activity.hostActivity!!, o)
        } else {
            activity.paymentHelper?.dismissProgress()
        }
    }
}
