/*
 * Runs a two-stage payment start: a token reply handled by TokenResponseCallback, then a payment
 * POST to merchantUrl handled by PaymentResponseCallback. The outcome goes to a view that must be
 * a SplashView. TokenResponseCallback sends every result through requestPayment, which on status 1
 * saves the token and posts it; otherwise it ends the flow with status -1. PaymentResponseCallback
 * sends every result to finishRequest, which reports the saved token on status 1 or the message
 * otherwise. Messages end in x101 at the token stage and x102 at the payment stage.
 */
package brividex.flow;

import android.util.Log;

import app.network.http.HttpCallback;
import app.network.http.HttpClient;
import app.network.http.HttpResponse;
import brividex.logtags.SplashLogTag;
import brividex.callbacks.TokenListener;
import brividex.holders.TokenRequestHolder;
import app.payment.sdk.mvp.view.screens.SplashView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenRequester implements TokenListener, TokenRequestHolder {

    /**
     * Cast to SplashView on every report, so it must implement that type.
     */
    public TokenViewHolder tokenHandler;
    public TokenRequestTag tokenTag;

    /**
     * Set by requestPayment when the token stage succeeds, and handed to the view by finishRequest
     * on payment success.
     */
    public String token;

    /**
     * authorization and module are sent unchanged as the Authorization and Module headers of the
     * payment POST, and merchantUrl is its full address. All must be set before the token reply
     * arrives.
     */
    public String authorization;
    public String module;
    public String merchantCode;
    public String merchantUrl;
    public String amount;
    public String refId;

    public TokenRequester(TokenViewHolder tokenHandler) {
        this.tokenHandler = tokenHandler;
        tokenTag = new SplashLogTag(this);
    }

    /**
     * Ends the flow and hides progress. On status 1 the view receives the saved token instead of
     * the message; otherwise it receives the message with the given status.
     */
    public static void finishRequest(TokenRequester tokenHandler, String message, int statusCode) {

        ((SplashView) tokenHandler.tokenHandler).showProgress(false, message);

        if (statusCode == 1)
            ((SplashView) tokenHandler.tokenHandler).onTokenResult(tokenHandler.token, statusCode);
        else
            ((SplashView) tokenHandler.tokenHandler).onTokenResult(message, statusCode);
    }

    /**
     * message has two meanings. With status 1 it is the token id, stored in token and sent as
     * TokenId; with any other status it is error text for the user.
     */
    public static void requestPayment(TokenRequester tokenHandler, String message, int statusCode) {

        PaymentResponseCallback tokenCallback;

        // Any status other than 1 skips the payment POST and reports the message with -1.
        if (statusCode == 1) {

            tokenHandler.token = message;

            String authUser = tokenHandler.authorization;
            String authPassword = tokenHandler.module;
            String merchantCode = tokenHandler.merchantCode;
            String url = tokenHandler.merchantUrl;
            String amount = tokenHandler.amount;
            String referenceId = tokenHandler.refId;
            TokenRequestHolder.TokenRequestTag splashLogTags = tokenHandler.tokenTag;

            // Binds the reply to this requester, so finishRequest reports to the same view and
            // token.
            tokenCallback = tokenHandler.new PaymentResponseCallback();

            JSONObject jsonObject = new JSONObject();

            try {

                jsonObject.put("TokenId", message);
                jsonObject.put("Amount", amount);
                jsonObject.put("ReferenceId", referenceId);
                jsonObject.put("MerchantCode", merchantCode);

            } catch (JSONException e) {
                // A failed put is only logged; the POST still goes out.
                Log.d(((SplashLogTag) splashLogTags).tag, e.getMessage());
            }

            HashMap<String, String> headerProperties = new HashMap<>();
            headerProperties.put("Authorization", authUser);
            headerProperties.put("Module", authPassword);
            headerProperties.put("Content-Type", "application/json;charset=UTF-8");

            HttpClient.execute(HttpClient.createRequest(url, headerProperties, "POST", jsonObject.toString(), tokenCallback));

        } else {
            ((SplashView) tokenHandler.tokenHandler).showProgress(false, message);
            ((SplashView) tokenHandler.tokenHandler).onTokenResult(message, -1);
        }
    }

    /**
     * Handles the token reply and routes every outcome, success included, through requestPayment.
     */
    public class TokenResponseCallback implements HttpCallback {


        @Override
        public void onError(int errorCode) {

            String message;

            switch (errorCode) {
                case 401:
                    message = "Unauthorized. (ErrorCode: x101).";
                    break;
                case 403:
                    message = "Connection Forbidden. (ErrorCode: x101).";
                    break;
                case 500:
                    message = "Internal Server Error. (ErrorCode: x101).";
                    break;
                default:
                    message = "Your request could not be processed. Please contact IME pay support if you are getting this message frequently. (ErrorCode: x101).";
                    break;
            }

            TokenRequester.requestPayment(TokenRequester.this, message, -1);
        }

        @Override
        public void onSuccess(HttpResponse response) {

            int responseCode = -1;
            String tokenId = "";

            // Both keys are needed: a reply with ResponseCode 0 but no TokenId throws on getString
            // and is reset to -1, which gives the parse message.
            try {

                JSONObject jsonObject = new JSONObject(response.body);

                responseCode = jsonObject.getInt("ResponseCode");
                tokenId = jsonObject.getString("TokenId");

            } catch (JSONException e) {
                e.printStackTrace();
                tokenId = "";
                responseCode = -1;
            }

            String message;

            switch (responseCode) {
                // Returns directly so the token id, not an error text, reaches requestPayment with
                // status 1. Example: {"ResponseCode":0,"TokenId":"abc"} stores "abc" as token and
                // posts it.
                case 0:
                    TokenRequester.requestPayment(TokenRequester.this, tokenId, 1);
                    return;
                case 1:
                    message = "Token is not generated. (ErrorCode: x101).";
                    break;
                case -1:
                    message = "Response could not be parsed. (ErrorCode: x101).";
                    break;
                default:
                    message = "Your request could not be processed. Please contact IME pay support if you are getting this message frequently. (ErrorCode: x101).";
                    break;
            }

            TokenRequester.requestPayment(TokenRequester.this, message, -1);
        }

        @Override
        public void onFailure(String message) {
            TokenRequester.requestPayment(TokenRequester.this, "Connection could not be established. (ErrorCode: x101).", -1);
        }
    }

    /**
     * Handles the payment POST reply and ends the flow through finishRequest.
     */
    public class PaymentResponseCallback implements HttpCallback {

        @Override
        public void onError(int errorCode) {

            String message;

            switch (errorCode) {
                case 401:
                    message = "Unauthorized. (ErrorCode: x102).";
                    break;
                case 403:
                    message = "Connection Forbidden. (ErrorCode: x102).";
                    break;
                case 500:
                    message = "Internal Server Error. (ErrorCode: x102).";
                    break;
                default:
                    message = "Your request could not be processed. Please contact IME pay support if you are getting this message frequently. (ErrorCode: x102).";
                    break;
            }

            TokenRequester.finishRequest(TokenRequester.this, message, -1);

        }

        @Override
        public void onSuccess(HttpResponse response) {

            Log.d("Response Pay", "Response ==" + response.body);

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

            String message;
            int statusCode = -1;

            // Only 0 succeeds, and then the view gets the token, not the description. Example:
            // ResponseCode 1 with "Declined" reports "Declined (ErrorCode: x102)." with status -1.
            switch (responseCode) {
                case 0:
                    message = responseDescription;
                    statusCode = 1;
                    break;
                case 1:
                    message = responseDescription + " (ErrorCode: x102).";
                    break;
                case -1:
                    message = "Response could not be parsed. (ErrorCode: x102).";
                    break;
                default:
                    message = responseDescription + " (ErrorCode: x102).";
                    break;
            }

            TokenRequester.finishRequest(TokenRequester.this, message, statusCode);
        }

        @Override
        public void onFailure(String message) {
            TokenRequester.finishRequest(TokenRequester.this, "Connection could not be established. (ErrorCode: x102).", -1);
        }
    }

}
