/*
 * Reports payment callbacks to the OrderListener held by an AnalyticsHub, adding the amount and
 * cart id the checkout handed over. onAbort sends a failure order event with the
 * reference id and the amount. onResponse sends a status payload with the transaction details.
 */
package app.auth;

import com.google.gson.JsonObject;

import payment.sdk.core.PaymentListener;

public final class BriviDexListener implements PaymentListener {
    public final String amountKey;
    public final String cartKey;
    public final AnalyticsHub context;

    public BriviDexListener(AnalyticsHub analyticsHub, String amountRef, String cartRef) {
        this.context = analyticsHub;
        this.amountKey = amountRef;
        this.cartKey = cartRef;
    }

    // Payment failed
    @Override
    public void onAbort(String refId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("RefId", refId);
        jsonObject.addProperty("TranAmount", this.amountKey);
        this.context.listener.onOrderPlaced(AppConstants.imePayment, "ime payment failure", jsonObject, this.cartKey);
    }

    // Payment result; only response code 100 is reported
    @Override
    public void onResponse(int responseCode, String responseDescription, String transactionId, String msisdn, String amount, String refId) {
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
