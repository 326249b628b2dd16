/*
 * Turns the HTTP reply to a payment request into one showResult call on a view that must be a
 * PaymentView, since each callback casts paymentRequestHandler to it. PaymentRequestCallback hides
 * progress and maps HTTP errors and connection failures to fixed messages. It reports status 1
 * only for ResponseCode 100; everything else gets -1 with the server description or a parse
 * message.
 */
package brividex.flow;

import app.network.http.HttpCallback;
import app.network.http.HttpResponse;
import brividex.logtags.AuthLogTags;
import brividex.callbacks.PaymentViewHost;
import brividex.holders.RequestTagHolder;
import app.payment.sdk.mvp.view.screens.PaymentView;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentRequestHandler implements PaymentViewHost, RequestTagHolder {

    /**
     * Typed as the nested PaymentViewHost.ViewHolder, but every callback needs it to be a
     * PaymentView.
     */
    public PaymentRequestHandler.ViewHolder paymentRequestHandler;
    public RequestTag paymentRequestTag;

    public PaymentRequestHandler(PaymentViewHost.ViewHolder paymentRequestHandler) {
        this.paymentRequestHandler = paymentRequestHandler;
        paymentRequestTag = new AuthLogTags(this);
    }

    public class PaymentRequestCallback implements HttpCallback {

        public PaymentRequestCallback() {
        }

        @Override
        public void onError(int errorCode) {

            ((PaymentView) paymentRequestHandler).showProgress(false, "");

            // Progress was hidden just before this, so the view stops loading before the result is
            // shown.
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

            ((PaymentView) paymentRequestHandler).showResult("", message, -1);
        }

        @Override
        public void onSuccess(HttpResponse response) {

            ((PaymentView) paymentRequestHandler).showProgress(false, "");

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

            // -1 marks a parse failure, so a server ResponseCode of -1 also gets the parse
            // message. Example: ResponseCode 101 with description "Pending" gives showResult("",
            // "Pending", -1).
            if (responseCode != -1) {
                switch (responseCode) {

                    // Only 100 maps to status 1; 101, 115, 102 and the default all pass the
                    // description with status -1.
                    case 100:
                        message = responseDescription;
                        statusCode = 1;
                        break;
                    case 101:
                        message = responseDescription;
                        break;
                    case 115:
                        message = responseDescription;
                        break;
                    case 102:
                        message = responseDescription;
                        break;
                    default:
                        message = responseDescription;
                        break;
                }
            } else
                message = "Response could not be parsed.";

            ((PaymentView) paymentRequestHandler).showResult("", message, statusCode);
        }

        @Override
        public void onFailure(String message) {
            ((PaymentView) paymentRequestHandler).showProgress(false, "");
            ((PaymentView) paymentRequestHandler).showResult("", "Connection could not be established.", -1);
        }
    }
}
