/*
 * Asks for a mobile number and hands it to the host activity only when it is exactly ten
 * characters long. The field takes focus when the view is created, and the keyboard opens 200 ms
 * later through the base class. Click and text listeners are attached in onStart and removed in
 * onStop, so input only has an effect while the fragment is started. The host must implement
 * MsisdnSubmitListener.
 */
package app.pay.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.prilefen.marketplace.R;
import brividex.callbacks.PayActivityView;

public class MsisdnPromptFragment extends BasePaymentFragment
        implements View.OnClickListener {

    /**
     * onClick casts getActivity() to this type, so a host without it throws when a valid number is
     * submitted.
     */
    public interface MsisdnSubmitListener extends PayActivityView {
        /**
         * Called when msisdn is entered.
         *
         * @param msisdn the entered mobile number
         */
        void onMsisdnSubmitted(String msisdn);
    }

    public EditText msisdnField;
    public Button submitButton;
    public MsisdnTextWatcher msisdnWatcher;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_msisdn_prompt, container, false);
        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        msisdnField = view.findViewById(R.id.fragmentMsisdnPrompt_edTxtMsisdn);
        submitButton = view.findViewById(R.id.fragmentMsisdnPrompt_btnSubmit);

        msisdnWatcher = new MsisdnTextWatcher();

        msisdnField.requestFocus();
        // The 200 ms delay gives the new view time to attach and take focus before showKeyboard
        // runs.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                MsisdnPromptFragment.this.showKeyboard(msisdnField);
            }
        }, 200);
    }

    @Override
    public void onStart() {
        super.onStart();

        submitButton.setOnClickListener(this);
        msisdnField.addTextChangedListener(msisdnWatcher);
    }

    @Override
    public void onStop() {
        super.onStop();

        // Clearing the click listener stops a stopped fragment from sending a number to the host.
        submitButton.setOnClickListener(null);
        msisdnField.removeTextChangedListener(msisdnWatcher);
    }

    @Override
    public void onClick(View view) {
        // Only the length is checked. A nine-character entry is ignored with no error shown,
        // unlike the PIN screen.
        boolean isValidNumber = msisdnField.getText().length() == 10;
        if (isValidNumber) {
            hideKeyboard();
            ((MsisdnSubmitListener) getActivity())
                    .onMsisdnSubmitted(msisdnField.getText().toString());
        }
    }

    public class MsisdnTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Ten characters is the same length onClick accepts, so the keyboard closes once the
            // number can be submitted.
            if (editable.toString().length() == 10) {
                hideKeyboard();
            }
        }
    }

}
