/*
 * Applies the result of the user's billing-address request to the cart screen. For a
 * UserBillingModel it takes the first address, stores its district name, district id and area id
 * in preferences, asks for the shipping charge of the stored cart, and builds the shipping JSON
 * that the screen shows. The activity's requestBuilder is preferred when it has entries. A Long
 * hides the loading indicator and sets the delivery and address containers for the two status
 * values. A Throwable hides the delivery options.
 */
package app.ui

import android.view.View
import androidx.lifecycle.Observer
import app.auth.AppConstants
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.prilefen.marketplace.activity.CheckOutActivity
import com.prilefen.marketplace.model.billing.UserBillingModel

class CartBillingObserver(private val fragment: CartFragment) : Observer<Any?> {

    override fun onChanged(result: Any?) {
        when (result) {
            is UserBillingModel -> {
                // fromCheckout must already be set when a model arrives. The delivery options show
                // only on a screen opened from checkout.
                if (fragment.fromCheckout!!) {
                    fragment.cartSummary?.setDeliveryOptionsVisibility(
                        View.VISIBLE
                    )
                } else {
                    fragment.cartSummary?.setDeliveryOptionsVisibility(
                        View.GONE
                    )
                }
                try {
                    // A null or empty address list hides the shipping address container and leaves
                    // addressJson and the preferences unchanged.
                    if ((result.data?.size ?: 0) > 0) {
                        fragment.cartSummary?.noAddressContainer?.visibility = View.GONE
                        // The first address is turned into JSON text and parsed back, so its
                        // nested city, district and area objects can be read by key.
                        val billingAddress =
                            result.data?.get(0).let {
                                Gson().toJson(
                                    it
                                )
                            }
                        val cc = JsonObject()
                        val parsedObject = JsonParser().parse(billingAddress)
                        val parsedAddress = parsedObject as JsonObject
                        val city = parsedAddress.get("city")?.asJsonObject
                        val cityId = city?.get("_id")?.asString
                        val district = parsedAddress.get("district")?.asJsonObject
                        val districtId = district?.get("_id")?.asString
                        val area = parsedAddress.get("area")?.asJsonObject
                        val areaId = area?.get("_id")?.asString
                        // The address must carry the district name, the district _id and the area
                        // _id. If one is missing, a !! below throws, the rest of this branch is
                        // skipped and the exception is printed.
                        fragment.pendingText = district?.get("name")?.asString
                        // The cart id falls back to a single space. isNullOrBlank treats that as
                        // absent, so no shipping charge is fetched without a stored cart.
                        fragment.cartId = android.preference.PreferenceManager.getDefaultSharedPreferences(
                            fragment.context!!
                        ).getString(
                            "PREF_CART_ID",
                            " "
                        )
                        // The three values go into the same default preferences through three
                        // separate editors, each applied on its own.
                        val sharedPreferences =
                            android.preference.PreferenceManager.getDefaultSharedPreferences(fragment.context!!)
                        val editor = sharedPreferences.edit()
                        editor.putString(
                            "PREF_DISTRICT_NAME",
                            fragment.pendingText!!
                        )
                        editor.apply()

                        val sharedPreferences2 =
                            android.preference.PreferenceManager.getDefaultSharedPreferences(fragment.context!!)
                        val editor2 = sharedPreferences2.edit()
                        editor2.putString(
                            "PREF_DISTRICT_ID",
                            districtId!!
                        )
                        editor2.apply()

                        val sharedPreferences3 =
                            android.preference.PreferenceManager.getDefaultSharedPreferences(fragment.context!!)
                        val editor3 = sharedPreferences3.edit()
                        editor3.putString(
                            "PREF_AREA_ID",
                            areaId!!
                        )
                        editor3.apply()

                        if (!fragment.cartId.isNullOrBlank()) {
                            val cartId: String = fragment.cartId!!
                                fragment.fetchShippingCharge(cartId,districtId,areaId)
                        }
                        // Nested objects are replaced by their ids. For example, a district of
                        // {"_id":"d1","name":"North"} becomes "d1", and a city without an id
                        // becomes "".
                        parsedAddress.remove("area")
                        parsedAddress.remove("district")
                        parsedAddress.remove("city")
                        parsedAddress.addProperty("area", areaId)
                        parsedAddress.addProperty("city", cityId ?: "")
                        parsedAddress.addProperty(
                            "district",
                            districtId
                        )
                        // cc ends as {"shipping": address with ids}.
                        cc.add("shipping", parsedAddress)

                        // The context is cast to CheckOutActivity, so this observer works only
                        // inside that activity. A non-empty requestBuilder wins; cc is used only
                        // when addressJson is still null or empty.
                        if ((fragment.context as CheckOutActivity).requestBuilder!!.size() > 0) {
                            fragment.addressJson = (fragment.context as CheckOutActivity).requestBuilder!!
                        }
                        if ((fragment.addressJson?.size() ?: 0) == 0) {
                            fragment.addressJson = cc
                        }
                        fragment.showSelectedAddress(fragment.addressJson!!)
                    } else {
                        fragment.cartSummary?.shippingAddressContainer?.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            is Long -> {
                // Every Long first hides the shared loading indicator.
                AppConstants.hideLoading()
                // Status codes posted by the billing request instead of a model
                when(result){
                    // While the billing request runs, the delivery options stay hidden.
                    AppConstants.LOADING_MARKER -> {
                        fragment.cartSummary?.setDeliveryOptionsVisibility(View.GONE)
                    }
                    -23456789011L -> {
                        // On this status a checkout screen shows the delivery options but hides
                        // the different-location container; other screens hide the options.
                        if (fragment.fromCheckout!!) {
                            fragment.cartSummary?.setDeliveryOptionsVisibility(
                                View.VISIBLE
                            )
                            fragment.cartSummary?.differentLocationContainer?.setVisibility(
                                View.GONE
                            )
                        } else {
                            fragment.cartSummary?.setDeliveryOptionsVisibility(
                                View.GONE
                            )
                        }
                        // When no address has been built yet, the no-address prompt replaces the
                        // shipping address container.
                        if (fragment.addressJson == null) {
                            fragment.cartSummary?.shippingAddressContainer?.visibility =
                                View.GONE
                            fragment.cartSummary?.noAddressContainer?.visibility =
                                View.VISIBLE
                        }
                    }
                }
            }
            is Throwable -> {
                // An error hides the delivery options and leaves the address views as they are.
                fragment.cartSummary?.setDeliveryOptionsVisibility(View.GONE)
            }
        }
    }
}
