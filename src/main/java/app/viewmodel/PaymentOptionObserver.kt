/*
 * Handles the payment-options response for checkout. onSuccess reads a stored method name and a
 * selected logic code from two preference files. It submits the _id of each entry in the
 * response's data array that matches either value through the view model. It then parses the whole
 * response into PaymentOptionModel and posts its data to cartResult. Failures in that path and
 * errors from the source are both mapped to a message and posted to the same cartResult as a
 * Throwable.
 */
package app.viewmodel

import android.content.Context
import android.content.SharedPreferences
import app.auth.ApiClient
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.observers.DisposableSingleObserver
import com.prilefen.marketplace.model.paymentoption.PaymentOptionModel
import org.json.JSONArray
import org.json.JSONObject

@Suppress("UNCHECKED_CAST")
internal class PaymentOptionObserver(private val checkoutViewModel: CheckoutViewModel) : DisposableSingleObserver<JsonObject>() {

    override fun onSuccess(response: JsonObject) {
        val jsonObjectResult = response

        try {

            val prefs: SharedPreferences? =
                checkoutViewModel.appContext?.getSharedPreferences("kotlinsharedpreference", Context.MODE_PRIVATE)
            // When the key is unset, this defaults to a single space.
            val id = prefs!!.getString("method_name", " ")

            val prefsOfPaymentMethod: SharedPreferences? =
                checkoutViewModel.appContext?.getSharedPreferences("paymentmethodShared", Context.MODE_PRIVATE)
            var SelectedPaymentMethod  : String= prefsOfPaymentMethod!!.getString("method_name","").toString()

            if(SelectedPaymentMethod.isNotEmpty()){
                // This removes every double quote from the stored value before it is compared with
                // logic_code.
                SelectedPaymentMethod=SelectedPaymentMethod.replace("\"","")
            }

            // If "data" is absent, optJSONArray returns null and the assignment to a non-null type
            // throws; the catch below handles it.
            var jsonArray : JSONArray = JSONObject(Gson().toJson(jsonObjectResult)).optJSONArray("data") // Parentmost array
            // An entry that matches on both name and logic code calls submitPaymentMethod twice
            // with the same id.
            for (i in 0..jsonArray.length()-1) {
                val objects = jsonArray.getJSONObject(i)
                // A missing key throws JSONException and a non-string value throws
                // ClassCastException, which ends the loop and goes to the catch.
                val name = objects.get("method_name") as String
                val logicCode = objects.get("logic_code") as String
                if(name == id){
                    val paymentMethodId : String = objects.get("_id") as String
                    checkoutViewModel.submitPaymentMethod(paymentMethodId)
                }
                if(logicCode == SelectedPaymentMethod){
                    val paymentMethodId : String = objects.get("_id") as String
                    checkoutViewModel.submitPaymentMethod(paymentMethodId)
                }

            }

            // Work with GSON model
            val paymentOptionResult : PaymentOptionModel =
                Gson().fromJson(jsonObjectResult, PaymentOptionModel::class.java)
            checkoutViewModel.cartResult?.postValue(paymentOptionResult.data)
        } catch (e: Exception) {
            val errorMessage = ApiClient.errorMapper.mapError(e, checkoutViewModel.appContext!!)
            checkoutViewModel.cartResult?.postValue(Throwable(errorMessage))
        }
    }

    override fun onError(e: Throwable) {
        // This produces the same error shape as the catch in onSuccess, so observers of cartResult
        // handle both cases alike.
        val errorMessage = ApiClient.errorMapper.mapError(e, checkoutViewModel.appContext!!)
        checkoutViewModel.cartResult?.postValue(Throwable(errorMessage))
    }

}
