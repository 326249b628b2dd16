/*
 * Turns checkout results into JSON payloads tagged with the cart id. These
 * payloads go to the AnalyticsHub's OrderListener under AppConstants.khaltiPayment, and the cart
 * id is the one the checkout handed over.
 */
package app.auth;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.khalti.checkout.helper.OnCheckOutListener;

import java.util.Map;

public final class KhaltiListener implements OnCheckOutListener {
    public final AnalyticsHub context;
    public final String cartKey;

    public KhaltiListener(AnalyticsHub analyticsHub, String cartRef) {
        this.context = analyticsHub;
        this.cartKey = cartRef;
    }

    @Override
    public void onError(String action, Map<String, String> errorMap) {
        JsonObject errorObject = new JsonObject();
        JsonElement errorTree = new Gson().toJsonTree(errorMap);
        JsonObject errorMapObject = errorTree.getAsJsonObject();
        errorObject.addProperty("action", action);
        // The whole error map is flattened into one JSON string. For example, action "x" with
        // {"k":"v"} gives
        // {"error_confirmation":{"action":"x","message":"{\"k\":\"v\"}"},"cart_id":...}.
        errorObject.addProperty("message", errorMapObject.toString());
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("error_confirmation", errorObject);
        jsonObject.addProperty("cart_id", this.cartKey);
        this.context.listener.onOrderPlaced(AppConstants.khaltiPayment, "message", jsonObject, null);
    }

    @Override
    public void onSuccess(Map<String, ? extends Object> data) {
        JsonObject jsonObject = new JsonObject();
        JsonElement dataTree = new Gson().toJsonTree(data);
        JsonObject dataObject = dataTree.getAsJsonObject();
        // Unlike the error path, success data stays a structured object nested under "success",
        // and it goes to onOrderStatus.
        jsonObject.add("success", dataObject);
        jsonObject.addProperty("cart_id", this.cartKey);
        this.context.listener.onOrderStatus(AppConstants.khaltiPayment, jsonObject);
    }
}
