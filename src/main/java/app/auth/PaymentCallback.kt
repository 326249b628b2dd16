package app.auth

import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlin.jvm.internal.Ref

class PaymentCallback(
    val analytics: AnalyticsHub,
    val amountRef: Ref.ObjectRef<String>,
    val invoiceRef: Ref.ObjectRef<String>,
    val fallbackAmountRef: Ref.ObjectRef<String>
) : d.q.a.b.a {

    override fun onSuccess(response: HashMap<String, String>) {
        try {
            val params = JsonObject().apply {
                add("response", Gson().toJsonTree(response) as JsonObject)
                addProperty("amount", amountRef.element)
                addProperty("invoiceNo", invoiceRef.element)
            }
            analytics.tracker.send(AppConstants.EVENT_PAYMENT, params)
        } catch (e: Exception){}
    }

    override fun a(error: HashMap<String, String>) {
        (analytics.tracker.send(AppConstants.EVENT_PAYMENT, "prabu pay failure", JsonObject().apply {
            addProperty("invoiceNo", invoiceRef.element)
            addProperty("amount", fallbackAmountRef.element)
            addProperty("response", error.toString())
        }))
    }
}
