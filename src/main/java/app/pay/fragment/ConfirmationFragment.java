/*
 * Shows the amount, merchant name and mobile number of the pending payment and collects a
 * four-digit wallet PIN. On attach it takes the payment arguments from the host, which must
 * implement OtpFragment.OtpResultListener. On submit it posts the mobile number, PIN and merchant
 * code to ValidateUser with Basic authentication, and a ValidateUserCallback of its
 * PaymentRequestHandler receives the response. The outcome comes back through showProgress and
 * notifyResult, which passes it to the host with the entered PIN. Cancel sends nothing and only
 * asks the host to refresh its view.
 */
package app.pay.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvivan.imepaysdk.presentation.view.activity.BriviDexActivity;

import app.common.util.text.AuthEncoder;
import app.network.http.HttpClient;
import app.api.mapper.ApiConfig;
import com.prilefen.marketplace.R;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import brividex.callbacks.LoadingView;
import brividex.callbacks.PayActivityView;
import brividex.callbacks.PaymentViewHost;
import brividex.flow.PaymentRequestHandler;
import app.payment.sdk.mvp.view.screens.PaymentView;

public final class ConfirmationFragment extends BasePaymentFragment
        implements PaymentView, View.OnClickListener {

    /**
     * Implemented by the host activity; notifyResult casts getActivity() to this type, so a host
     * without it throws ClassCastException when a result arrives.
     */
    public interface PaymentResultListener extends PayActivityView {
        /**
         * Called when the payment result arrives
         * @param isSuccessful if success or failure
         * @param message success or failure message
         * @param pin the entered wallet pin
         */
        void onPaymentResult(boolean isSuccessful, String message, String pin);
    }

    public TextView amountText, merchantNameText, mobileText;
    public EditText pinEditText;
    public Button submitButton;
    public TextView cancelButton;
    /**
     * Created in onCreateView and attached only between onStart and onStop, so it never reacts
     * while the fragment is stopped.
     */
    public PinTextWatcher pinWatcher;

    /**
     * The host activity, cast in attachListener; it also supplies paymentInfo through getListener
     * and handles cancel through refreshView.
     */
    public OtpFragment.OtpResultListener listener;
    public PaymentViewHost presenter;
    public BriviDexActivity.ArgsModel paymentInfo;
    /**
     * Copied from paymentInfo on each submit; pin stays set after the request so notifyResult can
     * hand it to the host.
     */
    public String authUser, authPassword, pin, msisdn, module, merchantCode;
    public RelativeLayout cashbackLayout;
    public Context context;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
        attachListener(activity);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        attachListener(context);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View confirmationView = inflater.inflate(R.layout.fragment_confirmation, container, false);
        amountText = confirmationView.findViewById(R.id.fragmentConfirmation_txtAmount);
        merchantNameText = confirmationView.findViewById(R.id.fragmentConfirmation_txtMerchantName);
        mobileText = confirmationView.findViewById(R.id.fragmentConfirmation_txtMobile);
        pinEditText = confirmationView.findViewById(R.id.fragmentConfirmation_edTxtWalletPin);
        submitButton = confirmationView.findViewById(R.id.fragmentConfirmation_btnSubmit);
        cancelButton = confirmationView.findViewById(R.id.fragmentConfirmation_btnCancel);
        cashbackLayout = confirmationView.findViewById(R.id.rlCashbackLayout);
        TextView mTxtCashBack = confirmationView.findViewById(R.id.tv_cashback);
        // The cashback row is hidden here and nothing in this class shows it again.
        cashbackLayout.setVisibility(View.GONE);
        cancelButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        // Fails early if the amount is not a number
        Double.parseDouble(paymentInfo.amount);
        // Built with this fragment, so progress and results return through showProgress and
        // notifyResult.
        presenter = new PaymentRequestHandler(this);
        pinWatcher = new PinTextWatcher();

        return confirmationView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The raw amount string follows "Rs. " with no formatting, e.g. "250.5" shows as "Rs.
        // 250.5".
        amountText.setText(new StringBuilder().append("Rs. ").append(paymentInfo.amount).toString());
        merchantNameText.setText(paymentInfo.merchantName);
        mobileText.setText(paymentInfo.msisdn);

        this.pinEditText.requestFocus();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the removal in onStop, so a restart does not register the watcher twice.
        pinEditText.addTextChangedListener(pinWatcher);
    }

    @Override
    public void onStop() {
        super.onStop();
        pinEditText.removeTextChangedListener(pinWatcher);
    }

    /**
     * Runs from both onAttach overloads, so paymentInfo is set before onCreateView parses its
     * amount.
     */
    public final void attachListener(Context context) {
        try {
            listener = (OtpFragment.OtpResultListener) context;
            paymentInfo = listener.getListener();
        } catch (ClassCastException e) {
            Log.d("", context.getClass().getSimpleName() + "didn't implement PaymentTransactionListener listener");
        }
        paymentInfo = listener.getListener();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.fragmentConfirmation_btnSubmit) {
            // All fields are reset first so values from an earlier submit never carry over; if
            // paymentInfo is null they stay empty strings.
            authUser = "";
            authPassword = "";
            msisdn = "";
            pin = "";
            module = "";
            merchantCode = "";
            if (this.paymentInfo != null) {
                authUser = this.paymentInfo.user;
                authPassword = this.paymentInfo.password;
                msisdn = this.paymentInfo.msisdn;
                module = this.paymentInfo.module;
                merchantCode = this.paymentInfo.merchantCode;
            }
            pin = pinEditText.getText().toString();

            // Only the length is checked: "12a4" passes, while "123" or "12345" shows the error
            // and sends nothing.
            if (pin.length() != 4) {
                ((LoadingView) getActivity()).showError("Pin must be of four digit length.");
            } else {
                hideKeyboard();
                // The cast relies on presenter being the PaymentRequestHandler built in
                // onCreateView; ValidateUserCallback is an inner class and needs that instance.
                PaymentRequestHandler handler = (PaymentRequestHandler) presenter;
                // The loading state is shown before the request is queued, so it covers the whole
                // wait.
                handler.paymentRequestHandler.showProgress(true, "Requesting for OTP Code...");
                // Credentials go in a Basic Authorization header; module is encoded separately and
                // sent under the lower-case "module" header.
                String authorization = "Basic " + AuthEncoder.encodeCredentials(authUser, authPassword);
                String encodedModule = AuthEncoder.encode(module);
                PaymentRequestHandler.PaymentRequestCallback callback = handler.new PaymentRequestCallback();
                JSONObject body = new JSONObject();
                try {
                    body.put("Msisdn", msisdn);
                    body.put("Pin", pin);
                    body.put("MerchantCode", merchantCode);
                } catch (JSONException e) {
                    Log.d("IMESDKTEST", e.getMessage());
                }
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Authorization", authorization);
                headers.put("module", encodedModule);
                headers.put("Content-Type", "application/json;charset=UTF-8");
                // Asynchronous: the response reaches callback later, not this method.
                HttpClient.enqueue(HttpClient.createRequest(ApiConfig.url + "Web/V2/ValidateUser",
                        headers, "POST", body.toString(), callback));
            }
        } else if (view.getId() == R.id.fragmentConfirmation_btnCancel) {
            // Cancel sends no request and only asks the host to refresh.
            listener.refreshView();
        }
    }

    @Override
    public void showProgress(boolean show, String with) {
        ((LoadingView) getActivity()).setLoading(show, with);
    }

    @Override
    public void notifyResult(String merchants, String msg, int status) {
        // Only status 1 counts as success; any other code, e.g. 0 or -1, is reported as failure
        // with the same message, and both paths pass the entered pin.
        if (status == 1) {
            ((PaymentResultListener) getActivity()).onPaymentResult(true, msg, pin);
        } else {
            ((PaymentResultListener) getActivity()).onPaymentResult(false, msg, pin);
        }
    }

    public class PinTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Hides the keyboard only at exactly four characters; typing a fifth does not trigger
            // it again.
            if (s.toString().length() == 4) {
                hideKeyboard();
            }
        }
    }
}
