/*
 * Routes each result this checkout screen receives to an action chosen by the result's runtime
 * type: a Long shows a progress indicator, a String opens the order confirmation, a Map starts one
 * payment provider's flow, and a Throwable shows an error. The progress shown for a Long is
 * dismissed by the Map and Throwable paths through the same `paymentHelper` on the activity. That
 * helper is the only state the paths share. For a Map, the entry under
 * `AppConstants.KEY_PAYMENT_TYPE` picks the provider, and the other entries supply the amount,
 * product id, keys and redirect data.
 */
package app.checkout.payment

import android.content.Intent
import app.auth.AppConstants
import app.auth.CellpayListener
import app.auth.BriviDexListener
import app.auth.KhaltiListener
import app.auth.KhaltiPreferences
import app.auth.PaymentCallback
import app.auth.SnackbarHelper
import app.payment.brividex.BriviDexEnvironment
import app.payment.brividex.BriviDexLauncher
import app.payment.nic.NicPayment
import app.ui.ids.cellpay.CellpayConfig
import app.init.CellpayCheckout
import app.util.ResultConsumer
import com.esewa.android.sdk.payment.ESewaConfiguration
import com.esewa.android.sdk.payment.ESewaPayment
import com.esewa.android.sdk.payment.ESewaPaymentActivity
import com.prilefen.marketplace.activity.CheckOutActivity
import com.prilefen.marketplace.activity.productdetail.PaymentBrowserActivity
import com.khalti.checkout.helper.Config
import com.khalti.checkout.helper.KhaltiCheckOut

/**
 * Holds the checkout activity and reads its `paymentHelper`, `presenter` and `hostActivity` each
 * time a result arrives. Every provider launch goes through the presenter's activity, and the
 * screen actions go through this activity.
 */
internal class PaymentResultCallback(private val activity: CheckOutActivity) :
    ResultConsumer<Any> {
    /**
     * A null result, or one of any other type, matches no branch and is ignored.
     */
    override fun onResult(o: Any?) {
        when (o) {
            is Long -> {
                if (activity.paymentHelper != null) {
                    // Only shows progress. The Map and Throwable branches dismiss it; a String
                    // result does not.
                    activity.paymentHelper?.showProgress("Please Wait..")
                }
            }
            is String -> {
                // "<success placeholder>_<order id>"
                val orderId = o.substringAfterLast("_")
                // Splits at the last underscore, so "ok_ord_42" gives order id "42" and
                // placeholder "ok_ord". With no underscore, both calls return the whole string, so
                // both values equal it.
                val successPlaceholder = o.substringBeforeLast("_")
                CheckOutActivity.launchOrderConfirmation(activity, orderId, successPlaceholder)

            }
            is Map<*, *> -> {
                // Progress is dismissed before the type check, so it also ends when the map has no
                // payment type or an unknown one.
                if (activity.paymentHelper != null) {
                    activity.paymentHelper!!.dismissProgress()
                }
                val value = o
                if (value.containsKey(AppConstants.KEY_PAYMENT_TYPE)) {
                    // The value is untyped and compared with equals, so it has to match the
                    // constant exactly. When no branch matches, nothing beyond the dismissal
                    // happens.
                    val `type` = value[AppConstants.KEY_PAYMENT_TYPE]
                    if (`type` == AppConstants.KHALTI) {
                        // Every provider branch does nothing when the presenter is null.
                        val analyticsHub = activity.presenter
                        if (analyticsHub != null) {
                            // Each `as String` cast throws if the key is missing or holds a value
                            // that is not a String.
                            val keys = value[AppConstants.KEY_API_KEY] as String
                            val productId: String = value[AppConstants.KEY_PRODUCT_ID] as String
                            val amount = value[AppConstants.KEY_AMOUNT] as String
                            // Turns the amount string into hundredths, truncating toward zero:
                            // "12.5" gives 1250. A string that is not a number makes toFloat
                            // throw.
                            val amounta = (amount.toFloat() * 100).toLong()
                            val additionalData: MutableMap<String?, Any?> =
                                HashMap<String?, Any?>()
                            // This map is passed to the Khalti config as additional data and
                            // carries only the source marker.
                            additionalData["merchant_source"] =
                                "android"
                            // The product name comes from a constant, not from the map. The
                            // listener gets the presenter and product id so it can act on the
                            // outcome.
                            val builder =
                                Config.Builder(
                                    keys,
                                    productId,
                                    AppConstants.PRODUCT_NAME,
                                    amounta,
                                    KhaltiListener(analyticsHub, productId)
                                ).paymentPreferences(
                                    KhaltiPreferences()
                                ).additionalData(additionalData)
                                    .productUrl("http://shop.example/product")
                                    .mobile("")
                            val config = builder.build()

                            // Uses the presenter's activity rather than the held activity, as
                            // every other branch also does.
                            val khaltiCheckOut = KhaltiCheckOut(analyticsHub.activity, config)
                            khaltiCheckOut.show()
                        }
                    } else if (`type` == AppConstants.ESEWA) {
                        val analyticsHub = activity.presenter
                        if (analyticsHub != null) {
                            val merchantCode =
                                value[AppConstants.KEY_MERCHANT_CODE] as String
                            val secretKey =
                                value[AppConstants.KEY_API_KEY] as String
                            val successUrl =
                                value[AppConstants.KEY_SUCCESS_URL] as String
                            // The environment is fixed to live. The merchant code from the map is
                            // used as the client id, and the API key is used as the secret.
                            val eSewaConfiguration =
                                ESewaConfiguration()
                                    .clientId(merchantCode)
                                    .secretKey(secretKey)
                                    .environment("live")
                            val amount = value[AppConstants.KEY_AMOUNT] as String
                            val productId: String = value[AppConstants.KEY_PRODUCT_ID] as String
                            // Unlike the Khalti path, the amount goes to the SDK as the original
                            // string without conversion.
                            val eSewaPayment =
                                ESewaPayment(
                                    amount,
                                    AppConstants.PRODUCT_NAME, productId, successUrl
                                )
                            val intent =
                                Intent(
                                    analyticsHub.activity,
                                    ESewaPaymentActivity::class.java
                                )
                            // The configuration and payment travel as intent extras under the
                            // eSewa SDK's keys, and its activity reads them from there.
                            intent.putExtra(
                                "com.esewa.android.sdk.config",
                                eSewaConfiguration
                            )
                            intent.putExtra(
                                "com.esewa.android.sdk.payment",
                                eSewaPayment
                            )
                            // The request code comes back to the presenter activity's
                            // onActivityResult, which tells eSewa results apart from the other
                            // launches that use 45321 and 32145.
                            analyticsHub.activity.startActivityForResult(
                                intent,
                                3333
                            )
                        }
                    } else if (`type` == AppConstants.IME_PAY) {
                        val analyticsHub = activity.presenter
                        if (analyticsHub != null) {
                            val briviDexEnvironment = BriviDexEnvironment.LIVE

                            val productId:String = value[AppConstants.KEY_PRODUCT_ID] as String
                            val amount = value[AppConstants.KEY_AMOUNT] as String
                            val briviDexLauncher = BriviDexLauncher(
                                analyticsHub.activity,
                                briviDexEnvironment
                            )

                            // The merchant, module and login values are fixed strings. Both
                            // callback addresses use the same base, taken from a system property
                            // or else the built-in default, and differ only in the path added to
                            // it. The listener gets the amount and product id.
                            briviDexLauncher.launchBriviDex(
                                "YOUR_MERCHANT_CODE",
                                "Shop.example",
                                System.getProperty("shop.base.url", "https://www.shop.example/api/") + "cart/payment/brividex/recordingurl",
                                amount,
                                productId,
                                "YOUR_MODULE",
                                "YOUR_USERNAME",
                                "YOUR_PASSWORD",
                                System.getProperty("shop.base.url", "https://www.shop.example/api/") + "cart/payment/brividex/deliveryurl",
                                BriviDexListener(analyticsHub, amount, productId)
                            )
                        }

                    } else if (`type` == AppConstants.NIC_BROWSER) {
                        val analyticsHub = activity.presenter
                        if (analyticsHub != null) {
                            // Values are read without casts. The concatenations below turn a
                            // missing entry into the text "null" instead of failing.
                            val paymentUrl = value["nic_redirect_url"]
                            val paymentPayload = value["nic_payload"]
                            var intent: Intent? = null
                            intent = Intent(
                                analyticsHub.activity,
                                PaymentBrowserActivity::class.java
                            )
                            intent.putExtra("redirect_url_nic", "" + paymentUrl)
                            intent.putExtra("payload_nic", "" + paymentPayload)
                            // The browser activity receives this data under the NIC extra names,
                            // while the phone-pay branch uses "paymentUrl" and "ref_id"; the
                            // request codes differ too.
                            analyticsHub.activity.startActivityForResult(intent, 45321)
                        }
                    } else if (`type` == AppConstants.NIC) {
                        val analyticsHub = activity.presenter
                        if (analyticsHub != null) {
                            var merchantKey: String
                            var merchantId: String
                            var progdgrm: Int
                            // test credentials unless running against the live server
                            if ("https://www.shop.example/" != "https://www.shop.example/") {
                                merchantKey = "YOUR_NIC_TEST_KEY"
                                merchantId = "YOUR_NIC_TEST_MERCHANT_ID"
                                progdgrm = 1

                            } else {
                                merchantId = "YOUR_NIC_LIVE_MERCHANT_ID"
                                merchantKey = "YOUR_NIC_LIVE_KEY"
                                progdgrm = 0
                            }
                            // Both amount values read the same key, so the payment and its
                            // callback get equal strings.
                            val amount = value[AppConstants.KEY_AMOUNT] as String
                            val productId = value[AppConstants.KEY_PRODUCT_ID] as String
                            val callbackAmount = value[AppConstants.KEY_AMOUNT] as String
                            // The object is not kept, so this branch relies on construction alone
                            // to start the payment. The callback gets the presenter, the amount
                            // twice and the product id.
                            NicPayment(
                                analyticsHub.activity,
                                progdgrm,
                                merchantId,
                                merchantKey,
                                productId,
                                amount,
                                "check remarks",
                                PaymentCallback(analyticsHub, callbackAmount, productId, amount)
                            )
                        }
                    } else if (type == AppConstants.CELLPAY) {
                        val analyticsHub = activity.presenter
                        if (analyticsHub != null) {
                            // These extras and every value in the config are fixed. This branch
                            // reads nothing from the result map.
                            val map = HashMap<String,String>()
                            map["merchant_extra"] = "This is extra data"
                            map["merchant_extra_2"] = "This is extra data 2"

                            val config = CellpayConfig("cellpayTestKey","YOUR_MERCHANT_ID","11234","MERCHANT PAYMENT",1000L,map,
                                CellpayListener())
                            // Uses the presenter's activity, like the other branches, and launches
                            // right after construction.
                            val cellpayCheckout = CellpayCheckout(analyticsHub.activity,config)
                            cellpayCheckout.launchCellpay()
                        }
                    } else if(type == AppConstants.PHONE_PAY) {
                        val analyticsHub = activity.presenter
                        if (analyticsHub != null) {
                            val paymentUrl = value["phone_pay_url"]
                            val refId = value["ref_id"]
                            var intent: Intent? = null
                            intent = Intent(
                                analyticsHub.activity,
                                PaymentBrowserActivity::class.java
                            )
                            // Uses the same browser activity as the NIC branch, but with different
                            // extra names and request code.
                            intent.putExtra("paymentUrl", "" + paymentUrl)
                            intent.putExtra("ref_id", "" + refId)
                            analyticsHub.activity.startActivityForResult(intent, 32145)
                        }
                    }
                }
            }
            is Throwable -> {
                // Dismisses progress first so a failure never leaves the indicator showing.
                if (activity.paymentHelper != null) {
                    activity.paymentHelper!!.dismissProgress()
                }
                // Requires `hostActivity` to be set; if it is null, the `!!` throws before any
                // error is shown.
                SnackbarHelper.showError(activity.hostActivity!!, o)
            }
        }
    }
}
