/*
 * Runs a sign-up screen that collects name, email, mobile number, password, referral code and
 * consent, checks them in a fixed order when the register card is tapped, and sends one JSON
 * registration request through the view model's web service. onCreate must run first, because it
 * binds every view field, creates the view model and progress helper, and attaches the listeners
 * that the rest of the class depends on. The request result is not handled here: SafeSaveObserver
 * receives it, and the view model's userLiveData is watched by RegisterObserver. The reCAPTCHA
 * token comes from a SafetyNet check started by requestPlayServicesClient.
 */
package com.prilefen.marketplace.activity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import androidx.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.Patterns;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.prilefen.marketplace.R;
import com.prilefen.marketplace.repository.RepositoryInterface.RegistrationWebService;

import app.checkout.payment.RecaptchaSuccessListener;
import app.checkout.payment.RegisterCheckBoxColorListener;
import app.checkout.payment.RegisterFailureListener;
import app.checkout.payment.RegisterPasswordWatcher;
import app.checkout.payment.RegisterConfirmPasswordWatcher;
import app.checkout.payment.RegisterObserver;
import app.checkout.payment.RegisterScrollToTopRunnable;
import app.checkout.payment.TermsClickableSpan;
import app.cart.dialog.ProgressDialogHelper;
import app.auth.AppConstants;
import app.auth.SnackbarHelper;
import app.viewmodel.RegistrationViewModel;
import app.viewmodel.SafeSaveObserver;

import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.gson.JsonObject;
import com.prilefen.marketplace.repository.RepositoryInterface;
import androidx.core.content.ContextCompat;
import ui.helpers.LiveDataHelper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.Single;

import kotlin.text.StringsKt;

/**
 * Only the register card is routed to onClick and only the two password fields to onTouch; the
 * toolbar, cancel card and reCAPTCHA container get separate listener objects in onCreate.
 */
public final class RegisterActivity extends AppCompatActivity implements View.OnTouchListener, View.OnClickListener {
    /**
     * Sent as mobile_prefix with every request whenever it is non-empty; nothing in the form
     * changes it.
     */
    public String countryCode = "+977";

    public RegistrationViewModel viewModel;

    /**
     * Passed as the context to SnackbarHelper so the snackbar is tied to this activity.
     */
    public RegisterActivity self = this;

    public Toolbar toolbar;

    public EditText nameField;

    public EditText emailField;


    public TextInputEditText passwordField;

    public TextInputEditText confirmPasswordField;

    public EditText mobileField;

    public AppCompatCheckBox tocCheckBox;

    public AppCompatCheckBox recaptchaCheckBox;

    public TextView tocTextView;

    /**
     * Starts empty, and an empty token stops registration with a toast in onClick, so the request
     * is only sent once some code assigns a non-empty token.
     */
    public String recaptchaToken = "";

    public ProgressDialogHelper progressHelper;

    public EditText referCodeField;

    public LinearLayout recaptchaContainer;

    public CardView registerCard;

    public CardView cancelCard;

    public TextInputLayout confirmPasswordLayout;

    public TextInputLayout passwordLayout;

    public NestedScrollView scrollContainer;

    @Override
    public void onClick(View view) {
        // Checks run in a fixed order and stop at the first failure, so only one error shows per
        // tap. For example, a filled name and valid email with mobile "98765" stops at the length
        // check with mobile_number_invalid, and the passwords are not looked at.
        if (view == registerCard) {
            if (this.nameField != null && this.nameField.getText() != null && this.nameField.getText().toString().length() == 0) {
                String string = getString(R.string.name_validation_error);
                showEditTextError(this.nameField, string);
            } else if (this.emailField != null && this.emailField.getText() != null && this.emailField.getText().toString().length() == 0) {
                String string2 = getString(R.string.email_validation_error);
                showEditTextError(this.emailField, string2);
            } else if (!Patterns.EMAIL_ADDRESS.matcher(String.valueOf(this.emailField != null ? this.emailField.getText() : null)).matches()) {
                String string3 = getString(R.string.email_validation_notvalid);
                showEditTextError(this.emailField, string3);
            } else if (this.mobileField == null || this.mobileField.getText() == null || this.mobileField.getText().toString().length() == 0) {
                String string4 = getString(R.string.mobile_number_empty);
                showEditTextError(this.mobileField, string4);
            } else if (this.mobileField.getText().toString().length() != 10) {
                String string5 = getString(R.string.mobile_number_invalid);
                showEditTextError(this.mobileField, string5);
            } else if (this.passwordField != null && this.passwordField.getText() != null && this.passwordField.getText().length() == 0) {
                TextInputLayout textInputLayout = this.passwordLayout;
                String string6 = getString(R.string.password_validation_error);
                showLayoutError(textInputLayout, string6);
            } else if (this.confirmPasswordField != null && this.confirmPasswordField.getText() != null && this.confirmPasswordField.getText().length() == 0) {
                TextInputLayout textInputLayout2 = this.confirmPasswordLayout;
                String string7 = getString(R.string.password_validation_error);
                showLayoutError(textInputLayout2, string7);
            } else {
                String password = this.passwordField != null && this.passwordField.getText() != null ? this.passwordField.getText().toString() : null;
                String confirmPassword = this.confirmPasswordField != null && this.confirmPasswordField.getText() != null ? this.confirmPasswordField.getText().toString() : null;
                // Case-sensitive comparison that also treats two nulls as equal. A mismatch is
                // marked on the password layout, not on the confirm layout.
                if (!StringsKt.equals(password, confirmPassword, false)) {
                    TextInputLayout textInputLayout3 = this.passwordLayout;
                    String string8 = getString(R.string.password_do_not_match);
                    showLayoutError(textInputLayout3, string8);
                    return;
                }
                String token = this.recaptchaToken;
                // Toast duration 1 is the long display time.
                if (token != null && token.length() == 0) {
                    Toast.makeText(this, getString(R.string.verify_human_text), 1).show();
                } else if (this.tocCheckBox == null || !this.tocCheckBox.isChecked()) {
                    SnackbarHelper.Companion companion = SnackbarHelper.Companion;
                    // Shown only after every field and the reCAPTCHA token have passed, so consent
                    // is the last gate before the request.
                    SnackbarHelper.Companion.show(companion, this.self, getString(R.string.toc_not_checked), "Error!", 0, (String) null, -1, -1, ContextCompat.getColor(this.self, R.color.red_400), 24);
                } else {
                    String valueOf = String.valueOf(this.nameField != null ? this.nameField.getText() : null);
                    String valueOf2 = String.valueOf(this.emailField != null ? this.emailField.getText() : null);
                    String valueOf3 = String.valueOf(this.passwordField != null ? this.passwordField.getText() : null);
                    String valueOf4 = String.valueOf(this.referCodeField != null ? this.referCodeField.getText() : null);
                    // Unlike the other values, a missing mobile field gives an empty string here,
                    // although the checks above have already ruled that case out.
                    String valueOf5 = this.mobileField != null && this.mobileField.getText() != null ? this.mobileField.getText().toString() : "";
                    RegistrationViewModel registrationViewModel = this.viewModel;
                    if (registrationViewModel != null) {
                        String str2 = this.countryCode;
                        String str3 = this.recaptchaToken;
                        // Stored values are looked up by their preference keys
                        Context fcmContext = registrationViewModel.context;
                        String fcmToken = LiveDataHelper.getPreferenceString(fcmContext, fcmContext, "context", "fcm_tokken", "key", "", "defValue", fcmContext, "fcm_tokken", "");
                        MutableLiveData<Object> registerStatus = registrationViewModel.userLiveData;
                        if (registerStatus != null) {
                            // Posted before the request is built, so the observer attached in
                            // onCreate gets the loading marker before any result arrives.
                            LiveDataHelper.postLong(AppConstants.LOADING_MARKER, registerStatus);
                        }
                        JsonObject request = new JsonObject();
                        request.addProperty("name", valueOf);
                        request.addProperty("email", valueOf2);
                        // Both password keys carry the password field's text; the confirm field is
                        // only used for the match check above.
                        request.addProperty("password", valueOf3);
                        request.addProperty("password1", valueOf3);
                        request.addProperty("mobile_no", valueOf5);
                        request.addProperty("referred_by_code", valueOf4);
                        // Optional keys are added only when non-empty, so the server gets no blank
                        // mobile_prefix or reCaptcha_android values.
                        if (str2 != null && str2.length() > 0) {
                            request.addProperty("mobile_prefix", str2);
                        }
                        if (str3 != null && str3.length() > 0) {
                            request.addProperty("reCaptcha_android", str3);
                        }
                        Context cartContext = registrationViewModel.context;
                        String cartId = LiveDataHelper.getPreferenceString(cartContext, cartContext, "context", "PREF_CART_ID", "key", "", "defValue", cartContext, "PREF_CART_ID", "");
                        Context guestContext = registrationViewModel.context;
                        String guestToken = LiveDataHelper.getPreferenceString(guestContext, guestContext, "context", "PREF_GUEST_TOKEN", "key", "", "defValue", guestContext, "PREF_GUEST_TOKEN", "");
                        // Cart and guest values read from preferences are attached only when
                        // present, linking the new account to the current guest session.
                        if (cartId != null && cartId.length() > 0) {
                            request.addProperty("cart_id", cartId);
                        }
                        if (guestToken != null && guestToken.length() > 0) {
                            request.addProperty("guest_token", guestToken);
                        }
                        // Unlike the cart and guest values, the FCM token is always added, even
                        // when the stored value is the empty default.
                        request.addProperty("fcm_token", fcmToken);
                        // Always true, because this point is reached only when the terms checkbox
                        // is checked.
                        request.addProperty("is_agree", Boolean.TRUE);
                        RepositoryInterface.RegistrationWebService repositoryInterfaceregistrationwebservice = registrationViewModel.webService;
                        Single<JsonObject> registerCall;
                        if (repositoryInterfaceregistrationwebservice != null) {
                            registerCall = repositoryInterfaceregistrationwebservice.registerUser(request);
                        } else {
                            registerCall = null;
                        }
                        // With no web service no request is sent, even though the loading marker
                        // above has already been posted.
                        if (registerCall != null) {
                            // observeOn delivers SafeSaveObserver's callbacks on the main thread,
                            // and unsubscribeOn moves disposal onto the io scheduler. No
                            // subscribeOn is set, so subscription starts on the calling thread.
                            registerCall.observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()).subscribe(new SafeSaveObserver(registrationViewModel));
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_register);
        // ViewModelProviders ties the view model to this activity, so the same instance and its
        // userLiveData survive configuration changes.
        this.viewModel = ViewModelProviders.of(this).get(RegistrationViewModel.class);
        String string2 = getString(R.string.registeringuser_text);
        this.progressHelper = new ProgressDialogHelper(this, string2);
        this.nameField = (EditText) findViewById(R.id.et_register_name);
        this.emailField = (EditText) findViewById(R.id.et_register_email);
        this.passwordField = (TextInputEditText) findViewById(R.id.et_register_password);
        this.confirmPasswordField = (TextInputEditText) findViewById(R.id.et_register_confirmpassword);
        this.mobileField = (EditText) findViewById(R.id.et_register_mob_number);
        this.referCodeField = (EditText) findViewById(R.id.et_register_refer_code);
        this.registerCard = (CardView) findViewById(R.id.card_register);
        this.passwordLayout = (TextInputLayout) findViewById(R.id.til_register_pw);
        this.confirmPasswordLayout = (TextInputLayout) findViewById(R.id.til_register_repw);
        this.cancelCard = (CardView) findViewById(R.id.card_register_cancel);
        this.recaptchaContainer = (LinearLayout) findViewById(R.id.container_registration_recaptcha);
        this.tocCheckBox = (AppCompatCheckBox) findViewById(R.id.cb_terms_and_conditions);
        this.recaptchaCheckBox = (AppCompatCheckBox) findViewById(R.id.cb_recaptcha);
        this.tocTextView = (TextView) findViewById(R.id.tv_registration_toc);
        this.toolbar = (Toolbar) findViewById(R.id.toolbar_default);
        Toolbar toolbar2 = this.toolbar;
        if (toolbar2 != null) {
            // The same h class is used three times, told apart by the first argument: 0 here, 1
            // for the cancel card, 2 for the reCAPTCHA container.
            toolbar2.setNavigationOnClickListener(new unnamed.h(0, this));
        }
        EditText editText = this.passwordField;
        if (editText != null) {
            editText.addTextChangedListener(new RegisterPasswordWatcher(this));
        }
        EditText editText2 = this.confirmPasswordField;
        if (editText2 != null) {
            editText2.addTextChangedListener(new RegisterConfirmPasswordWatcher(this));
        }
        NestedScrollView nestedScrollView = (NestedScrollView) findViewById(R.id.scroll_container_registration);
        this.scrollContainer = nestedScrollView;
        if (nestedScrollView != null) {
            // Posted to the view's message queue, so it runs after onCreate returns and the layout
            // is in place, not during setup.
            nestedScrollView.post(new RegisterScrollToTopRunnable(this));
        }
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.container_terms_and_conditions);
        FrameLayout frameLayout = this.cancelCard;
        if (frameLayout != null) {
            frameLayout.setOnClickListener(new unnamed.h(1, this));
        }
        LinearLayout linearLayout2 = this.recaptchaContainer;
        if (linearLayout2 != null) {
            linearLayout2.setOnClickListener(new unnamed.h(2, this));
        }
        AppCompatCheckBox appCompatCheckBox = this.tocCheckBox;
        if (appCompatCheckBox != null) {
            appCompatCheckBox.setOnCheckedChangeListener(new RegisterCheckBoxColorListener(this));
        }
        AppCompatCheckBox appCompatCheckBox2 = this.tocCheckBox;
        // Sets the register card colour once from the checkbox's starting state; later changes go
        // through RegisterCheckBoxColorListener, set just above.
        if (appCompatCheckBox2 != null ? appCompatCheckBox2.isChecked() : false) {
            CardView cardView = this.registerCard;
            if (cardView != null) {
                cardView.setCardBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
            }
        } else {
            CardView cardView2 = this.registerCard;
            if (cardView2 != null) {
                cardView2.setCardBackgroundColor(ContextCompat.getColor(this, R.color.grey_400));
            }
        }
        String string3 = getString(R.string.registration_toc_text);
        SpannableString spannableString = new SpannableString(string3);
        // The clickable span starts at character offset 33 and runs to the end of the text, so the
        // registration_toc_text string must be at least 33 characters long or setSpan throws
        // IndexOutOfBoundsException.
        spannableString.setSpan(new TermsClickableSpan(this), 33, spannableString.length(), 33);
        TextView textView = this.tocTextView;
        if (textView != null) {
            textView.setText(spannableString);
        }
        TextView textView2 = this.tocTextView;
        if (textView2 != null) {
            // LinkMovementMethod is required for the clickable span to receive taps; without it
            // the text is shown but not clickable.
            textView2.setMovementMethod(LinkMovementMethod.getInstance());
        }
        TextView textView3 = this.tocTextView;
        if (textView3 != null) {
            // A highlight colour of 0 is fully transparent, so tapping the link leaves no coloured
            // background behind.
            textView3.setHighlightColor(0);
        }
        FrameLayout frameLayout2 = this.registerCard;
        if (frameLayout2 != null) {
            frameLayout2.setOnClickListener(this);
        }
        EditText editText3 = this.passwordField;
        if (editText3 != null) {
            editText3.setOnTouchListener(this);
        }
        EditText editText4 = this.confirmPasswordField;
        if (editText4 != null) {
            editText4.setOnTouchListener(this);
        }
        RegistrationViewModel registrationViewModel = this.viewModel;
        if (registrationViewModel != null) {
            MutableLiveData<Object> registerStatus = registrationViewModel.userLiveData;
            if (registerStatus != null) {
                // Observing with this activity as owner delivers updates only while the activity
                // is started and removes the observer when it is destroyed.
                registerStatus.observe(this, new RegisterObserver(this));
            }
        }
    }

    /**
     * Focus is requested before setError because EditText shows the error popup only on the
     * focused view. A null field is skipped without error, which is why onClick can pass fields
     * that may be missing.
     */
    public final void showEditTextError(EditText editText, String str) {
        if (editText != null) {
            editText.requestFocus();
        }
        if (editText != null) {
            editText.setError(str);
        }
    }

    /**
     * An empty message clears the error instead of setting an empty one. The layout and message
     * must both be non-null, since neither is checked before use.
     */
    public final void showLayoutError(TextInputLayout textInputLayout, String str) {
        if (str.length() == 0) {
            textInputLayout.setError((CharSequence) null);
        } else {
            textInputLayout.setError(str);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning false leaves the touch unconsumed, so the password fields still get focus,
        // cursor placement and the text input layout's own touch handling.
        return false;
    }

    // Starts the recaptcha check and hands the result to the success and failure listeners
    public static final void requestPlayServicesClient(RegisterActivity registerActivity) {
        // Uses the fixed site key from AppConstants; the returned Task finishes later, so this
        // method returns before any token exists.
        Task<SafetyNetApi.RecaptchaTokenResponse> task = SafetyNet.getClient(registerActivity).verifyWithRecaptcha(AppConstants.RECAPTCHA_SITE_KEY);
        RecaptchaSuccessListener recaptchaSuccessListener = new RecaptchaSuccessListener(registerActivity);
        // Both listeners run on the main-thread executor, so they may change views and fields of
        // the activity directly.
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, recaptchaSuccessListener);
        RegisterFailureListener registerFailureListener = new RegisterFailureListener(registerActivity);
        task.addOnFailureListener(TaskExecutors.MAIN_THREAD, registerFailureListener);
    }
}
