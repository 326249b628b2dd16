/*
 * A payment screen that walks the user through a fixed series of fragments in one container: phone
 * number, confirmation, splash, then OTP. Each step reports back through a listener method that
 * writes into the shared ArgsModel and swaps in the next fragment. onCreate must run first,
 * because it fills ArgsModel from the launch Intent and sets the PaymentListener. A failed step
 * shows TryAgainFragment with caller id 700, and a retry with that id clears the per-attempt
 * values and returns to confirmation. A successful OTP step, or a confirmed abort, reports to the
 * PaymentListener and finishes the activity.
 */
package com.velvivan.imepaysdk.presentation.view.activity;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.prilefen.marketplace.R;

import payment.sdk.core.PaymentListener;
import brividex.callbacks.LoadingView;
import app.pay.dialog.ProgressDialogFragment;
import app.pay.fragment.ConfirmationFragment;
import app.pay.fragment.MsisdnPromptFragment;
import app.pay.fragment.OtpFragment;
import app.pay.fragment.SplashFragment;
import app.pay.fragment.TryAgainFragment;
import app.pay.listener.ActivityClickListener;

/**
 * Implements every step callback plus LoadingView, so all fragment results come back here and only
 * this class decides which fragment comes next.
 */
public final class BriviDexActivity extends AppCompatActivity
        implements SplashFragment.SplashListener, ConfirmationFragment.PaymentResultListener,
        TryAgainFragment.TryAgainListener, MsisdnPromptFragment.MsisdnSubmitListener,
        OtpFragment.OtpResultListener,
        LoadingView {

    // widgets
    public FragmentManager fragmentManager;
    /**
     * Set in onCreate and may be null when the theme supplies no support action bar.
     */
    public ActionBar actionBar;
    public ImageView backImageView;

    // vars
    public Bundle extras;
    /**
     * The single mutable record of the payment. Every step callback reads or writes it, and
     * getListener hands the same instance out.
     */
    public ArgsModel args;
    /**
     * Deserialized from the launch extras under "Listener". It stays null when that key is absent.
     */
    public PaymentListener listener;
    /**
     * Holds the most recent progress dialog so setLoading can dismiss it before showing another.
     */
    public ProgressDialogFragment progressDialog;

    /**
     * Rebuilds the step named by the caller id; any id other than 700 or 701 changes nothing.
     */
    @Override
    public void navigateToCaller(int caller) {
        Fragment fragmentToAddToStack = null;
        switch (caller) {
            case 700:
                // Id 700 restarts from confirmation, so pin, OTP code and token from the failed
                // attempt are blanked and not reused.
                if (args != null) {
                    args.pin = "";
                    args.otpCode = "";
                    args.token = "";
                }

                fragmentToAddToStack = new ConfirmationFragment();
                break;

            case 701:
                fragmentToAddToStack = new OtpFragment();
                break;

        }

        // Show fragmentToAddToStack.
        if (fragmentToAddToStack != null)
            replaceFragmentImmediately(
                    R.id.activity_sajilo_pay_viewcontainer,
                    fragmentToAddToStack,
                    true);
    }

    /**
     * Without args nothing is stored and the screen stays put.
     */
    @Override
    public void onMsisdnSubmitted(String msisdn) {
        if (args != null) {
            // Store the result
            args.msisdn = msisdn;

            // Start the CartFragment
            Fragment fragmentToAddToStack = new ConfirmationFragment();
            // Uses asynchronous commit, so the confirmation screen appears on the next frame
            // rather than inside this call.
            replaceFragment(
                    R.id.activity_sajilo_pay_viewcontainer,
                    fragmentToAddToStack,
                    true);
        }
    }

    /**
     * On success the message carries the token rather than text; on failure it is the error shown
     * to the user.
     */
    @Override
    public void onTokenResult(boolean isSuccessful, String message) {
        if (isSuccessful) {
            args.token = message;

            // Start the OtpFragment
            Fragment fragmentToAddToStack = new OtpFragment();
            replaceFragmentImmediately(
                    R.id.activity_sajilo_pay_viewcontainer,
                    fragmentToAddToStack,
                    true);
        } else {
            // Blanked so a later retry cannot send a token from an earlier request.
            args.token = "";
            showError(message);
        }
    }

    /**
     * On success the PIN is kept in args and the flow moves to SplashFragment.
     */
    @Override
    public void onPaymentResult(
            boolean isSuccessful,
            String errorMessage,
            String pin) {
        if (isSuccessful) {
            args.pin = pin;
            // Start the PinFragment
            Fragment fragmentToAddToStack = new SplashFragment();
            replaceFragmentImmediately(
                    R.id.activity_sajilo_pay_viewcontainer,
                    fragmentToAddToStack,
                    true);
        } else {
            showError(errorMessage);
        }
    }

    /**
     * Only this callback completes the payment: on success it forwards the OTP result with msisdn,
     * amount and refId from args.
     */
    @Override
    public void onOtpResult(boolean isSuccessful, int responseCode, String responseMessage,
                                String token) {
        if (!isSuccessful) {
            showError(responseMessage);
        } else {
            listener.onResponse(
                    responseCode, responseMessage,
                    token,
                    args.msisdn,
                    args.amount,
                    args.refId);
            // Closes the activity right after the listener is told, so no fragment from this flow
            // remains.
            finish();
        }
    }

    /**
     * Any failure here ends the launch with an IllegalArgumentException instead of showing a
     * half-filled flow.
     */
    @Override
    public void onCreate
            (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ime_pay);

        // Null when the Intent was started without extras, which leads to the "No data is sent."
        // exception below.
        extras = getIntent().getExtras();

        // Initialize back button and its onClickListener.
        backImageView = findViewById(R.id.imageView);
        backImageView.setOnClickListener(new ActivityClickListener(this));

        // Hide the action bar and color the status bar.
        try {
            // If no action bar is present this returns null and hide throws. The catch below
            // prints it, and the status bar colouring after it is then skipped.
            actionBar = getSupportActionBar();
            actionBar.hide();

            // Below API 21 the window keeps its default status bar.
            if (Build.VERSION.SDK_INT >= 21) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

                // API 23 and up reads the colour through Context.getColor; 21 and 22 use the older
                // Resources.getColor.
                if (Build.VERSION.SDK_INT >= 23)
                    window.setStatusBarColor
                            (getColor(R.color.ime_paycolorPrimaryDark));
                else if (Build.VERSION.SDK_INT >= 21)
                    window.setStatusBarColor
                            (getResources().getColor(R.color.ime_paycolorPrimaryDark));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Must be set before replaceFragment is called at the end of this method.
        fragmentManager = getSupportFragmentManager();

        // Create and initialize args model
        args = new ArgsModel();
        // Bundle.getString returns null for an absent key, so a missing value replaces the empty
        // default with null rather than throwing.
        if (extras != null) {
            try {
                args.amount = extras.getString("amount");
                args.merchantCode = extras.getString("merchantCode");
                args.merchantName = extras.getString("merchantName");
                args.merchantUrl = extras.getString("merchantUrl");
                args.module = extras.getString("module");
                args.password = extras.getString("password");
                args.user = extras.getString("user");
                args.refId = extras.getString("refId");
                args.deliveryUrl = extras.getString("deliveryUrl");

                // A value that is not a PaymentListener fails this cast with ClassCastException,
                // which the catch below does not handle.
                listener = (PaymentListener) extras.getSerializable("Listener");
            } catch (NullPointerException ex) {
                throw new IllegalArgumentException("Incomplete data is sent.");
            }
        } else {
            throw new IllegalArgumentException("No data is sent.");
        }

        // Start the MsisdnFragment
        Fragment fragmentToAddToStack = new MsisdnPromptFragment();
        // Not animated, since this is the first screen and nothing is being replaced.
        replaceFragment(
                R.id.activity_sajilo_pay_viewcontainer,
                fragmentToAddToStack,
                false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Swaps the container's content via an asynchronous commit. When animate is true, the same
     * right-to-left pair is used for entering, exiting and popping.
     */
    public void replaceFragment(int parentViewId, Fragment fragment,
                                boolean animate) {
        FragmentTransaction transaction = fragmentManager
                .beginTransaction();

        if (animate) {
            transaction.setCustomAnimations(
                    R.anim.enter_from_right,
                    R.anim.exit_to_left,
                    R.anim.enter_from_right,
                    R.anim.exit_to_left);
        }

        // replace removes whatever fragment is in the container, so only one step is ever shown.
        transaction.replace(parentViewId, fragment);
        transaction.commit();
    }

    /**
     * Same as replaceFragment but uses commitNow, so the new step is attached before this method
     * returns.
     */
    public void replaceFragmentImmediately(int parentViewId, Fragment fragment,
                                           boolean animate) {
        FragmentTransaction transaction = fragmentManager
                .beginTransaction();

        if (animate) {
            transaction.setCustomAnimations(
                    R.anim.enter_from_right,
                    R.anim.exit_to_left,
                    R.anim.enter_from_right,
                    R.anim.exit_to_left);
        }

        transaction.replace(parentViewId, fragment);
        // Runs the transaction synchronously, so it must not be called while another fragment
        // transaction is executing.
        transaction.commitNow();
    }

    /**
     * Each true call builds a new dialog with the given text; false only dismisses and leaves the
     * field set.
     */
    @Override
    public void setLoading(boolean loading, String str) {

        if (loading) {
            // Dismissed first so repeated loading calls do not stack dialogs.
            if (progressDialog != null)
                progressDialog.dismiss();

            progressDialog = new ProgressDialogFragment();
            progressDialog.message = str;
            progressDialog.show(getFragmentManager(), "IMEProgressBar");
        } else {
            if (progressDialog != null)
                progressDialog.dismiss();
        }
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Cancelable, so tapping outside or pressing back inside the dialog acts like "No".
     */
    @Override
    public void showAbortDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setMessage("Do you really want to abort the payment?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                // Throws rather than finishing silently, because abort must be reported to a
                // listener.
                if (listener == null) {
                    throw new NullPointerException("IMEPaymentCallback cannot be null");
                }
                // Reports refId so the caller can match the abort to its payment.
                listener.onAbort(args.refId);
                finish();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Despite its name, returns the shared ArgsModel, so callers can read and change the payment
     * state.
     */
    @Override
    public ArgsModel getListener() {
        return args;
    }

    /**
     * Goes to the same abort confirmation as the back button.
     */
    @Override
    public void refreshView() {
        showAbortDialog();
    }

    /**
     * Shows TryAgainFragment with the message and caller id 700; a retry with that id lands in
     * navigateToCaller's confirmation case.
     */
    public final void showError(String errorMessage) {
        // Show the RetryFragment
        Bundle bundle = new Bundle();
        bundle.putInt("callerId", 700);
        bundle.putString("tryAgainMessage", errorMessage);
        Fragment fragmentToAddToStack = new TryAgainFragment();
        fragmentToAddToStack.setArguments(bundle);
        replaceFragmentImmediately(
                R.id.activity_sajilo_pay_viewcontainer, fragmentToAddToStack, true);
    }

    /**
     * Back never pops a step; it always asks whether to abort the whole payment.
     */
    @Override
    public void onBackPressed() {
        showAbortDialog();
    }

    /**
     * An inner, non-static class, so each instance is tied to the activity that created it.
     */
    public final class ArgsModel {
        // Input args
        public String merchantCode = "";
        public String merchantName = "";
        /**
         * Has no default, unlike most fields, so it stays null until onCreate assigns it.
         */
        public String merchantUrl;
        public String user = "";
        public String password = "";
        public String module = "";
        public String msisdn = "";
        public String refId = "";
        public String amount = "";
        /**
         * pin and otpCode start as null; navigateToCaller(700) later sets them to empty strings.
         */
        public String pin;
        public String otpCode;
        public String token = "";
        public String deliveryUrl = "";

        /**
         * Joins each field except deliveryUrl into one string, writing null fields as the text
         * null.
         */
        @Override
        public String toString() {
            return "ArgsModel{" +
                    "merchantCode='" + merchantCode + '\'' +
                    ", merchantName='" + merchantName + '\'' +
                    ", merchantUrl='" + merchantUrl + '\'' +
                    ", user='" + user + '\'' +
                    ", password='" + password + '\'' +
                    ", module='" + module + '\'' +
                    ", msisdn='" + msisdn + '\'' +
                    ", refId='" + refId + '\'' +
                    ", amount='" + amount + '\'' +
                    ", pin='" + pin + '\'' +
                    ", otpCode='" + otpCode + '\'' +
                    ", token='" + token + '\'' +
                    '}';
        }
    }
}
