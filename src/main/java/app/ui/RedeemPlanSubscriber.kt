package app.ui

import org.json.JSONObject
import w.p.p

class RedeemPlanSubscriber(val fragment: CartFragment) : p<Any?> {

    override fun a(result: Any?) {
        if (result == null) return
        if (result is String) return
        val response = JSONObject(result.toString())
        val data = response.get("data") as JSONObject
        val redeemPlan = data.get("redeemPlan") as JSONObject
        fragment.gcashLimit = 0
        fragment.minAmount = redeemPlan.get("max_cap") as Int
        fragment.cartTotal = data.get("currentBalance") as Int
    }
}
