/*
 * Forwards the payment provider's result to the analytics listener as JSON tagged with the payment
 * event, adding the amount and invoice references given at construction.
 */
package app.auth

import com.google.gson.Gson
import com.google.gson.JsonObject
import app.payment.nic.NicPayment

class PaymentCallback(
    val analytics: AnalyticsHub,
    val amountRef: String,
    val invoiceRef: String,
    val fallbackAmountRef: String
) : NicPayment.PaymentListener {

    override fun onSuccess(response: HashMap<String, String>) {
        try {
            val params = JsonObject().apply {
                // The whole response map becomes a nested JSON object. Any exception here is
                // swallowed, and then no event is sent.
                add("response", Gson().toJsonTree(response) as JsonObject)
                addProperty("amount", amountRef)
                addProperty("invoiceNo", invoiceRef)
            }
            analytics.listener.onOrderStatus(AppConstants.EVENT_PAYMENT, params)
        } catch (e: Exception){}
    }

    override fun onFailure(error: HashMap<String, String>) {
        (analytics.listener.onOrderPlaced(AppConstants.EVENT_PAYMENT, "prabu pay failure", JsonObject().apply {
            // Failures report fallbackAmountRef rather than amountRef, keep the error map only as
            // its toString text, and pass invoiceRef again as the last argument.
            addProperty("invoiceNo", invoiceRef)
            addProperty("amount", fallbackAmountRef)
            addProperty("response", error.toString())
        }, invoiceRef))
    }
}
