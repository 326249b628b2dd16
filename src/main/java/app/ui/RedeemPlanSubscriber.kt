/*
 * Parses a JSON redeem-plan result into CartFragment's fields, taking max_cap from data.redeemPlan
 * and currentBalance from data; null and String results are skipped.
 */
package app.ui

import org.json.JSONObject
import androidx.lifecycle.Observer

class RedeemPlanSubscriber(val fragment: CartFragment) : Observer<Any?> {

    override fun onChanged(result: Any?) {
        if (result == null) return
        if (result is String) return
        // Any other value is parsed from its toString(), so a result that is not JSON throws here.
        val response = JSONObject(result.toString())
        val data = response.get("data") as JSONObject
        val redeemPlan = data.get("redeemPlan") as JSONObject
        fragment.gcashLimit = 0
        fragment.maxRedeemAmount = redeemPlan.getInt("max_cap")
        fragment.cartTotal = data.getInt("currentBalance")
    }
}
