/*
 * Reports payment callbacks to the OrderListener held by an AnalyticsHub, adding the amount and
 * cart id taken from shared ObjectRef holders. Method a sends a failure order event with the
 * reference id and the amount. Method b sends a status payload with the transaction details.
 */
package app.auth;

import com.google.gson.JsonObject;

import kotlin.jvm.internal.Ref.ObjectRef;

public final class BriviDexListener implements d.w.a.c {
    /**
     * The ObjectRef boxes are read when a callback fires, so the amount and cart id reflect the
     * latest value stored in them. Their elements must be Strings, or the casts throw.
     */
    public final ObjectRef amountKey;
    public final ObjectRef cartKey;
    public final AnalyticsHub context;

    public BriviDexListener(AnalyticsHub analyticsHub, ObjectRef amountRef, ObjectRef cartRef) {
        this.context = analyticsHub;
        this.amountKey = amountRef;
        this.cartKey = cartRef;
    }

    // Payment failed
    @Override // d.w.a.c
    public void a(String refId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("RefId", refId);
        jsonObject.addProperty("TranAmount", (String) this.amountKey.element);
        this.context.listener.onOrderPlaced(AppConstants.imePayment, "ime payment failure", jsonObject, (String) this.cartKey.element);
    }

    // Payment result; only response code 100 is reported
    @Override // d.w.a.c
    public void b(int responseCode, String responseDescription, String transactionId, String msisdn, String amount, String refId) {
        if (responseCode == 100) {
            JsonObject jsonObject = new JsonObject();
            // Code 100 from the callback is forwarded as ResponseCode 0 in the payload.
            jsonObject.addProperty("ResponseCode", 0);
            jsonObject.addProperty("ResponseDescription", responseDescription);
            jsonObject.addProperty("TransactionId", transactionId);
            jsonObject.addProperty("RefId", refId);
            jsonObject.addProperty("Msisdn", msisdn);
            jsonObject.addProperty("TranAmount", amount);
            this.context.listener.onOrderStatus(AppConstants.imePayment, jsonObject);
        }
    }
}
