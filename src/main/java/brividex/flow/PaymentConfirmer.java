/*
 * Drives a two-step payment confirmation over HTTP and reports each outcome to a view that must
 * also be a ConfirmView, since every callback casts confirmHandler to it. ConfirmRequestCallback
 * reads the TransactionId from a request reply, stores it in transactionId and, five seconds
 * later, calls confirmPayment. That call posts the shared merchant fields and the id to
 * ApiConfig.url + "Web/Confirm", with StatusCheckCallback attached. StatusCheckCallback turns the
 * reply into a showResult code, retrying once on ResponseCode 1 through the firstAttempt flag. The
 * auth, merchant and module fields must be filled in before any request is sent.
 */
package brividex.flow;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.api.mapper.ApiConfig;
import app.common.util.text.AuthEncoder;
import app.network.http.HttpCallback;
import app.network.http.HttpClient;
import app.network.http.HttpResponse;
import brividex.logtags.PaymentLogTag;
import brividex.callbacks.PaymentConfirmCallback;
import brividex.holders.PaymentConfirmHolder;
import app.payment.sdk.mvp.view.screens.ConfirmView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentConfirmer implements PaymentConfirmCallback, PaymentConfirmHolder {

    /**
     * confirmPayment combines these into the Basic Authorization header; they start empty, so they
     * must be set before the first confirmation.
     */
    public String authUser = "";
    public String authPassword = "";
    /**
     * Sent as MerchantCode, RefId and Msisdn in the confirmation body.
     */
    public String merchantCode = "";
    public String refId = "";
    public String msisdn = "";

    /**
     * Encoded with AuthEncoder.encode into the Module header on each confirmation.
     */
    public String module = "";
    /**
     * ConfirmRequestCallback sets this from the request reply. StatusCheckCallback reports this
     * field, not the id passed to confirmPayment, with codes 100 and 101, and its retry sends it
     * again.
     */
    public String transactionId = "";
    /**
     * Allows one retry per confirmer on ResponseCode 1; StatusCheckCallback clears it before
     * scheduling the retry, so the next code 1 is reported as final.
     */
    public boolean firstAttempt = true;

    /**
     * Must be a ConfirmView at runtime, since each callback casts it; any other implementation
     * fails with ClassCastException.
     */
    public PaymentConfirmCallback.ConfirmViewHolder confirmHandler;
    /**
     * Built as a PaymentLogTag in the constructor; confirmPayment casts it back to read the log
     * tag.
     */
    public ConfirmTag confirmTag;

    public PaymentConfirmer(PaymentConfirmCallback.ConfirmViewHolder confirmHandler) {
        this.confirmHandler = confirmHandler;
        confirmTag = new PaymentLogTag(this);
    }

    /**
     * Static so delayed Runnables can call it with the owning confirmer. It reads the confirmer's
     * fields on each call, so a retry picks up their current values, and the reply goes to a fresh
     * StatusCheckCallback.
     */
    public static void confirmPayment(PaymentConfirmer confirmer, String transactionId) {

        String userCredentials = "Basic " + AuthEncoder.encodeCredentials(confirmer.authUser, confirmer.authPassword);
        String module = AuthEncoder.encode(confirmer.module);

        ConfirmTag paymentLogTags = confirmer.confirmTag;
        String merchantCode = confirmer.merchantCode;
        String refId = confirmer.refId;
        String msisdn = confirmer.msisdn;

        // The qualified creation binds the callback to this confirmer, so its results reach
        // confirmer.confirmHandler.
        StatusCheckCallback statusCheckCallback = confirmer.new StatusCheckCallback();

        JSONObject jsonObject = new JSONObject();

        try {

            jsonObject.put("MerchantCode", merchantCode);
            jsonObject.put("TransactionId", transactionId);
            jsonObject.put("RefId", refId);
            jsonObject.put("Msisdn", msisdn);

        } catch (JSONException e) {
            // A failed put is only logged, and the request is still sent with whatever keys were
            // already added.
            Log.d(((PaymentLogTag) paymentLogTags).tag, e.getMessage());
        }

        HashMap<String, String> headerProperties = new HashMap<>();
        headerProperties.put("Authorization", userCredentials);
        headerProperties.put("Module", module);
        headerProperties.put("Content-Type", "application/json;charset=UTF-8");

        String address = ApiConfig.url + "Web/Confirm";

        // The call returns without a result; the outcome arrives only through statusCheckCallback.
        HttpClient.execute(HttpClient.createRequest(address, headerProperties, "POST", jsonObject.toString(), statusCheckCallback));
    }

    /**
     * Reports through onConfirmResult as a success flag plus message, unlike the other two
     * callbacks, which use showResult codes; confirmPayment attaches StatusCheckCallback instead.
     */
    public class ConfirmResponseCallback implements HttpCallback {

        public ConfirmResponseCallback() {
        }

        @Override
        public void onError(int errorCode) {

            ((ConfirmView) confirmHandler).showProgress(false, "");

            String message;

            // Maps the HTTP status to a user message: for example, 403 gives "Connection
            // Forbidden." and any code other than 401, 403 or 500 gives the generic support
            // message. The other callbacks use the same mapping.
            switch (errorCode) {
                case 401:
                    message = "Unauthorized.";
                    break;
                case 403:
                    message = "Connection Forbidden.";
                    break;
                case 500:
                    message = "Internal Server Error.";
                    break;
                default:
                    message = "Your request could not be processed. Please contact IME pay support if you are getting this message frequently.";
                    break;
            }

            ((ConfirmView) confirmHandler).onConfirmResult(false, message);
        }

        @Override
        public void onSuccess(HttpResponse response) {

            int responseCode = -1;
            String responseDescription = "";

            // If ResponseCode is present but ResponseDescription is missing, getString throws
            // after the code was read, so the catch resets both and the reply is treated as
            // unparsed.
            try {

                JSONObject jsonObject = new JSONObject(response.body);

                responseCode = jsonObject.getInt("ResponseCode");
                responseDescription = jsonObject.getString("ResponseDescription");

            } catch (JSONException e) {
                e.printStackTrace();
                responseCode = -1;
                responseDescription = "";
            }


            // Only 0 is success. Code 1 and all other codes, including -1 after a parse failure,
            // report failure with the description, which is empty in the parse case.
            switch (responseCode) {
                case 0:
                    ((ConfirmView) confirmHandler).showProgress(false, "");
                    ((ConfirmView) confirmHandler).onConfirmResult(true, null);
                    break;
                case 1:
                    ((ConfirmView) confirmHandler).showProgress(false, "");
                    ((ConfirmView) confirmHandler).onConfirmResult(false, responseDescription);
                    break;
                default:
                    ((ConfirmView) confirmHandler).showProgress(false, "");
                    ((ConfirmView) confirmHandler).onConfirmResult(false, responseDescription);
                    break;
            }
        }

        /**
         * A failure before any HTTP status arrives gets a fixed connection message; the passed
         * message is not shown.
         */
        @Override
        public void onFailure(String message) {
            ((ConfirmView) confirmHandler).showProgress(false, "");
            ((ConfirmView) confirmHandler).onConfirmResult(false, "Connection could not be established.");
        }
    }

    /**
     * Handles the Web/Confirm reply and reports through showResult(id, message, code): 100 when
     * confirmed, 101 for a second ResponseCode 1, and -1 for every error.
     */
    public class StatusCheckCallback implements HttpCallback {

        public StatusCheckCallback() {
        }

        /**
         * Uses the same status-to-message mapping as ConfirmResponseCallback, reported with code
         * -1 and an empty id.
         */
        @Override
        public void onError(int errorCode) {

            ((ConfirmView) confirmHandler).showProgress(false, "");

            String message;

            switch (errorCode) {
                case 401:
                    message = "Unauthorized.";
                    break;
                case 403:
                    message = "Connection Forbidden.";
                    break;
                case 500:
                    message = "Internal Server Error.";
                    break;
                default:
                    message = "Your request could not be processed. Please contact IME pay support if you are getting this message frequently.";
                    break;
            }

            ((ConfirmView) confirmHandler).showResult("", message, -1);
        }

        @Override
        public void onSuccess(HttpResponse response) {

            int responseCode = -1;
            String responseDescription = "";

            try {

                JSONObject jsonObject = new JSONObject(response.body);

                responseCode = jsonObject.getInt("ResponseCode");
                responseDescription = jsonObject.getString("ResponseDescription");

            } catch (JSONException e) {
                e.printStackTrace();
                responseDescription = "";
                responseCode = -1;
            }

            switch (responseCode) {
                // A server reply whose ResponseCode is literally -1 is reported the same way as an
                // unparsed body.
                case -1:
                    ((ConfirmView) confirmHandler).showProgress(false, "");
                    ((ConfirmView) confirmHandler).showResult("", "Response could not be parsed.", -1);
                    break;
                // Example: {"ResponseCode":0,"ResponseDescription":"OK"} with transactionId "T1"
                // gives showResult("T1", "OK", 100).
                case 0:
                    ((ConfirmView) confirmHandler).showProgress(false, "");
                    ((ConfirmView) confirmHandler).showResult(PaymentConfirmer.this.transactionId, responseDescription, 100);
                    break;
                case 1:
                    // The confirmation is retried once after five seconds before reporting the result
                    if (firstAttempt) {
                        // The flag is cleared before posting, so the retry's own code-1 reply
                        // takes the else branch; progress stays visible during the wait.
                        firstAttempt = false;
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // transactionId here is the outer field, not a local, so the retry
                                // confirms the id that ConfirmRequestCallback stored.
                                confirmPayment(PaymentConfirmer.this, transactionId);
                            }
                        }, 5000);
                    } else {
                        ((ConfirmView) confirmHandler).showProgress(false, "");
                        ((ConfirmView) confirmHandler).showResult(PaymentConfirmer.this.transactionId, responseDescription, 101);
                    }
                    break;
                default:
                    ((ConfirmView) confirmHandler).showProgress(false, "");
                    ((ConfirmView) confirmHandler).showResult("", responseDescription, -1);
                    break;
            }
        }

        @Override
        public void onFailure(String message) {
            ((ConfirmView) confirmHandler).showProgress(false, "");
            ((ConfirmView) confirmHandler).showResult("", "Connection could not be established.", -1);
        }
    }

    /**
     * Handles the reply to the initial payment request. On ResponseCode 0 it stores TransactionId
     * and schedules confirmPayment; every other outcome ends the flow with showResult code -1.
     */
    public class ConfirmRequestCallback implements HttpCallback {

        @Override
        public void onError(int errorCode) {

            ((ConfirmView) confirmHandler).showProgress(false, "");

            String message;

            switch (errorCode) {
                case 401:
                    message = "Unauthorized.";
                    break;
                case 403:
                    message = "Connection Forbidden.";
                    break;
                case 500:
                    message = "Internal Server Error.";
                    break;
                default:
                    message = "Your request could not be processed. Please contact IME pay support if you are getting this message frequently.";
                    break;
            }

            ((ConfirmView) confirmHandler).showResult("", message, -1);
        }

        @Override
        public void onSuccess(HttpResponse response) {
            String transactionId = "";
            String responseDescription = "";
            int responseCode = -1;

            // All three keys are required. A body with ResponseCode 0 but no TransactionId throws
            // on the last getString, the catch resets the code to -1, and no confirmation is
            // scheduled.
            try {

                JSONObject jsonObject = new JSONObject(response.body);

                responseCode = jsonObject.getInt("ResponseCode");
                responseDescription = jsonObject.getString("ResponseDescription");
                transactionId = jsonObject.getString("TransactionId");

            } catch (JSONException e) {
                e.printStackTrace();
                transactionId = "";
                responseCode = -1;
            }

            switch (responseCode) {
                case 0:

                    // Stored on the confirmer because the delayed Runnable and StatusCheckCallback
                    // both read it from there. Progress is then hidden and reopened with the
                    // confirming message, and stays open until StatusCheckCallback reports.
                    PaymentConfirmer.this.transactionId = transactionId;

                    ((ConfirmView) confirmHandler).showProgress(false, "");
                    ((ConfirmView) confirmHandler).showProgress(true, "Confirming Payment Request...");

                    // The payment is confirmed five seconds after the transaction id arrives
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            confirmPayment(PaymentConfirmer.this, PaymentConfirmer.this.transactionId);
                        }
                    }, 5000);

                    break;
                case 1:
                    ((ConfirmView) confirmHandler).showProgress(false, "");
                    ((ConfirmView) confirmHandler).showResult("", responseDescription, -1);
                    break;
                case -1:
                    ((ConfirmView) confirmHandler).showProgress(false, "");
                    ((ConfirmView) confirmHandler).showResult("", "Response could not be parsed.", -1);
                    break;
                default:
                    ((ConfirmView) confirmHandler).showProgress(false, "");
                    ((ConfirmView) confirmHandler).showResult("", responseDescription, -1);
                    break;
            }
        }

        @Override
        public void onFailure(String message) {
            ((ConfirmView) confirmHandler).showProgress(false, "");
            ((ConfirmView) confirmHandler).showResult("", "Connection could not be established.", -1);
        }

    }

}
