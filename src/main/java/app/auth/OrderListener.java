/*
 * Callback for an order being placed and for status updates, each carrying a JSON payload.
 */
package app.auth;

import com.google.gson.JsonObject;

public interface OrderListener {
    void onOrderPlaced(String id, String message, JsonObject payload, String extra);

    void onOrderStatus(String id, JsonObject payload);
}
