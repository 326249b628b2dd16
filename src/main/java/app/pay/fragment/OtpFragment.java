/*
 * Handles the one-time-code step and the final payment request. After attach it reads the payment
 * arguments from the host, which must implement OtpResultListener. On submit it posts the code,
 * mobile number and merchant code to ValidateOTP, and an OtpCallback of its PaymentConfirmer
 * receives the response. processPayment then sends the merchant code, amount, reference id, mobile
 * number, PIN and token to Web/Payment through a PaymentCallback. Results come back through
 * handleResult and go on to the host's onOtpResult.
 */
package app.pay.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.velvivan.imepaysdk.presentation.view.activity.BriviDexActivity;

import app.common.util.text.AuthEncoder;
import app.network.http.HttpClient;
import app.api.mapper.ApiConfig;
import com.prilefen.marketplace.R;
import brividex.logtags.PaymentLogTag;
import app.payment.sdk.mvp.view.screens.ConfirmView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import brividex.callbacks.LoadingView;
import brividex.callbacks.PayActivityView;
import brividex.callbacks.PaymentConfirmCallback;
import brividex.flow.PaymentConfirmer;

public class OtpFragment extends BasePaymentFragment
        implements View.OnClickListener, ConfirmView {

    public EditText otpField;
    public Button submitButton;
    public BriviDexActivity.ArgsModel paymentInfo;
    public OtpTextWatcher otpWatcher;

    /**
     * Built in onViewCreated as a PaymentConfirmer; onClick and processPayment cast it back to
     * reach its fields and inner callback classes.
     */
    public PaymentConfirmCallback presenter;

    /**
     * Hosts of ConfirmationFragment implement this too, since that fragment reads its payment
     * arguments through getListener.
     */
    public interface OtpResultListener extends PayActivityView {
        /**
         * Called when OTP request is completed, use this method to display
         * results from presenter callback
         *
         * @param isComplete refers to success/fail
         * @param status     result code of the request
         * @param msg        message to display
         * @param token      account token value
         */
        void onOtpResult(boolean isComplete, int status, String msg, String token);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        attachListener(activity);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attachListener(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View otpValidationView = inflater.inflate(R.layout.fragment_otp_validation, container, false);
        return otpValidationView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        otpField = view.findViewById(R.id.fragmentOTP_edTxtOtp);
        submitButton = view.findViewById(R.id.fragmentOTP_submitBtn);
        presenter = new PaymentConfirmer(this);

        this.otpField.requestFocus();
        // Focus is taken at once, but the keyboard opens 200 ms later through
        // FocusRequestRunnable, giving the view time to attach.
        new Handler().postDelayed(new FocusRequestRunnable(this), 200);

        // Created here but attached only in onStart, after the view exists.
        otpWatcher = new OtpTextWatcher();
    }


    @Override
    public void onStart() {
        super.onStart();

        submitButton.setOnClickListener(this);
        otpField.addTextChangedListener(otpWatcher);
    }

    @Override
    public void onStop() {
        super.onStop();

        submitButton.setOnClickListener(null);
        otpField.removeTextChangedListener(otpWatcher);
    }

    @Override
    public void onClick(View view) {
        // The code has no length check here: any text, including an empty one, is sent.
        String msisdn = paymentInfo.msisdn;
        String authUser = paymentInfo.user;
        String authPassword = paymentInfo.password;
        String module = paymentInfo.module;
        String merchantCode = paymentInfo.merchantCode;
        PaymentConfirmer confirmer = (PaymentConfirmer) presenter;
        String otp = otpField.getText().toString();
        // Stored on the confirmer before the request is queued; processPayment sets the same
        // fields again, plus refId, msisdn and module.
        confirmer.authUser = authUser;
        confirmer.authPassword = authPassword;
        confirmer.merchantCode = merchantCode;
        String authorization = "Basic " + AuthEncoder.encodeCredentials(authUser, authPassword);
        String encodedModule = AuthEncoder.encode(module);
        PaymentConfirmer.ConfirmResponseCallback callback = confirmer.new ConfirmResponseCallback();
        PaymentLogTag repository = (PaymentLogTag) confirmer.confirmTag;
        JSONObject body = new JSONObject();
        try {
            body.put("Otp", otp);
            body.put("Msisdn", msisdn);
            // The merchant code is read back from the confirmer, which was just set from
            // paymentInfo.
            body.put("MerchantCode", confirmer.merchantCode);
        } catch (JSONException e) {
            Log.d(repository.tag, e.getMessage());
        }
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", authorization);
        // This request uses the capitalised "Module" header; the ValidateUser and Payment requests
        // use lower-case "module".
        headers.put("Module", encodedModule);
        headers.put("Content-Type", "application/json;charset=UTF-8");
        HttpClient.enqueue(HttpClient.createRequest(ApiConfig.url + "Web/V2/ValidateOTP",
                headers, "POST", body.toString(), callback));
    }

    /**
     * Called from both onAttach overloads; a context that is not an OtpResultListener is only
     * logged, and paymentInfo keeps its previous value.
     */
    public final void attachListener(Context context) {
        try {
            OtpResultListener listener = (OtpResultListener) context;
            paymentInfo = listener.getListener();
        } catch (ClassCastException e) {
            Log.d("", context.getClass().getSimpleName() + "didn't implement PaymentTransactionListener listener");
        }

    }


    @Override
    public void showProgress(boolean show, String msg) {
        ((LoadingView) getActivity()).setLoading(show, msg);
    }

    @Override
    public void handleResult(String status, String msg, int statusCode) {
        hideKeyboard();
        // Only -1, 100 and 101 reach the host; any other code, e.g. 200, is dropped after the
        // keyboard is hidden. For 100 and 101 the status string is passed as the token; for -1 the
        // token is empty.
        switch (statusCode) {
            case -1:
                ((OtpResultListener) getActivity()).onOtpResult(false, statusCode, msg, "");
                break;
            case 100:
            case 101:
                ((OtpResultListener) getActivity()).onOtpResult(true, statusCode, msg, status);
                break;
        }
    }

    public class OtpTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Four characters counts as a complete code, the same length as the PIN.
            if (s.toString().length() == 4) {
                hideKeyboard();
            }
        }
    }

    public void processPayment(boolean isSuccessful, String message) {

        // On failure no request is sent; the message goes straight to the host with result -1.
        if (isSuccessful) {
            String token = paymentInfo.token;
            String authUser = paymentInfo.user;
            String authPassword = paymentInfo.password;
            String merchantCode = paymentInfo.merchantCode;
            String amount = paymentInfo.amount;
            String refId = paymentInfo.refId;
            String msisdn = paymentInfo.msisdn;
            String module = paymentInfo.module;
            // The PIN is read once and cleared from paymentInfo at once, so a second call sends an
            // empty PIN.
            String pin = paymentInfo.pin;
            paymentInfo.pin = "";
            PaymentConfirmer confirmer = (PaymentConfirmer) presenter;
            confirmer.authUser = authUser;
            confirmer.authPassword = authPassword;
            confirmer.merchantCode = merchantCode;
            confirmer.refId = refId;
            confirmer.msisdn = msisdn;
            confirmer.module = module;
            // Progress is shown before the token check, and the empty-token branch hides it again
            // before reporting.
            confirmer.confirmHandler.showProgress(true, "Processing Payment Request...");
            // An empty token never reaches the network: handleResult gets code -1 and hands "Token
            // is not generated." to the host.
            if (token.length() == 0) {
                confirmer.confirmHandler.showProgress(false, "");
                confirmer.confirmHandler.handleResult("", "Token is not generated.", -1);
            } else {
                String authorization = "Basic " + AuthEncoder.encodeCredentials(authUser, authPassword);
                String encodedModule = AuthEncoder.encode(confirmer.module);
                PaymentConfirmer.ConfirmRequestCallback callback = confirmer.new ConfirmRequestCallback();
                PaymentLogTag repository = (PaymentLogTag) confirmer.confirmTag;
                JSONObject body = new JSONObject();
                try {
                    body.put("MerchantCode", merchantCode);
                    body.put("Amount", amount);
                    body.put("RefId", refId);
                    body.put("Msisdn", msisdn);
                    body.put("Pin", pin);
                    body.put("TokenId", token);
                } catch (JSONException e) {
                    Log.d(repository.tag, e.getMessage());
                }
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Authorization", authorization);
                // Lower-case "module" here, as in ValidateUser.
                headers.put("module", encodedModule);
                headers.put("Content-Type", "application/json;charset=UTF-8");
                // The outcome arrives later through PaymentCallback.
                HttpClient.enqueue(HttpClient.createRequest(ApiConfig.url + "Web/Payment",
                        headers, "POST", body.toString(), callback));
            }
        } else {
            ((OtpResultListener) getActivity())
                    .onOtpResult(false, -1, message, "");
        }
    }
}
