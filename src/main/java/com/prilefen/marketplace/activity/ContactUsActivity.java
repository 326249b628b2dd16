/*
 * Runs a two-tab Contact Us screen: a form tab that posts name, email, subject, message and a
 * reCAPTCHA token, and a details tab whose WebView shows HTML from a company-info fetch. onCreate
 * finds the views, gets both view models, registers their LiveData observers and starts the
 * company-info request on the IO scheduler, with results delivered on the main thread. onClick
 * works out which view was tapped: the captcha container starts SafetyNet reCAPTCHA, the two tab
 * labels switch currentTab and redraw through updateTabs, and the submit button validates the
 * fields before sending. Submitting gets past the human check only once captchaChecked is true,
 * and recaptchaToken is sent exactly as it stands at that moment.
 */
package com.prilefen.marketplace.activity;

import io.reactivex.schedulers.Schedulers;
import android.content.Context;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.util.Patterns;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.prilefen.marketplace.R;
import com.prilefen.marketplace.repository.RepositoryInterface;

import app.checkout.payment.ContactUsCloseListener;
import app.checkout.payment.ContactUsFailureListener;
import app.checkout.payment.ContactUsRecaptchaListener;
import app.checkout.payment.ContactUsResponseHandler;
import app.checkout.payment.ContactUsResultHandler;
import app.cart.dialog.ProgressDialogHelper;
import app.auth.AppConstants;
import app.viewmodel.CompanyInfoObserver;
import app.viewmodel.CompanyInfoViewModel;
import app.viewmodel.ProfileViewModel;
import app.viewmodel.ReportObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;

public final class ContactUsActivity extends androidx.appcompat.app.AppCompatActivity implements android.view.View.OnClickListener {
    public android.webkit.WebView webView;
    public android.app.Activity activity;
    public ProgressDialogHelper recaptchaClient;
    public ProfileViewModel viewModel;
    public CompanyInfoViewModel companyInfoViewModel;
    public androidx.appcompat.widget.Toolbar toolbar;
    public android.widget.EditText etName;
    public android.widget.EditText etEmail;
    public android.widget.EditText etSubject;
    public android.widget.EditText etMessage;
    public androidx.appcompat.widget.AppCompatButton btnSubmit;
    public android.widget.LinearLayout containerForm;
    public android.widget.TextView tvDetails;
    public android.widget.TextView tvForm;
    /**
     * 0 shows the form tab and any other value shows the details WebView; updateTabs reads it, and
     * onClick only ever sets 0 or 1.
     */
    public int currentTab = 0;
    public androidx.appcompat.widget.AppCompatCheckBox cbRecaptcha;
    public android.widget.LinearLayout containerCaptcha;
    /**
     * Sent as reCaptcha_android in the submit body; it starts empty.
     */
    public java.lang.String recaptchaToken = "";
    /**
     * Gate for submit: while false, a fully valid form only shows a toast and sends nothing.
     */
    public boolean captchaChecked = false;
    
    @java.lang.Override
    public void onCreate(@org.jetbrains.annotations.Nullable
    android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        activity = this;
        etName = (EditText) findViewById(R.id.et_contactus_name);
        etEmail = (EditText) findViewById(R.id.et_contactus_email);
        etSubject = (EditText) findViewById(R.id.et_contactus_subject);
        etMessage = (EditText) findViewById(R.id.et_contactus_message);
        toolbar = (Toolbar) findViewById(R.id.toolbar_default);
        tvDetails = (TextView) findViewById(R.id.tv_contactus_details);
        tvForm = (TextView) findViewById(R.id.tv_contactus_form);
        toolbar.setNavigationOnClickListener(new ContactUsCloseListener(this));
        toolbar.setTitle("Contact Us");
        containerCaptcha = (LinearLayout) findViewById(R.id.container_contactus_recaptcha);
        containerForm = (LinearLayout) findViewById(R.id.container_contactus_form);
        btnSubmit = (AppCompatButton) findViewById(R.id.btn_contactus_submit);
        cbRecaptcha = (AppCompatCheckBox) findViewById(R.id.cb_recaptcha);
        WebView contactWebView = (WebView) findViewById(R.id.webview_contactus);
        webView = contactWebView;
        // JavaScript is enabled on the details WebView before showCompanyInfo loads any HTML into
        // it.
        if (contactWebView != null) {
            WebSettings settings = contactWebView.getSettings();
            if (settings != null) {
                settings.setJavaScriptEnabled(true);
            }
        }
        viewModel = ViewModelProviders.of(this).get(ProfileViewModel.class);
        companyInfoViewModel = ViewModelProviders.of(this).get(CompanyInfoViewModel.class);
        recaptchaClient = new ProgressDialogHelper(this, "");
        // This activity is the click listener for all four views; onClick tells them apart by
        // reference comparison.
        containerCaptcha.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        tvForm.setOnClickListener(this);
        tvDetails.setOnClickListener(this);
        // currentTab is still 0 here, so the screen opens on the form tab.
        updateTabs();
        ProfileViewModel profileViewModel = viewModel;
        if (profileViewModel != null) {
            // Observing status here lets the loading marker set by a later submit reach
            // ContactUsResponseHandler.
            LiveData status = profileViewModel.status;
            if (status != null) {
                status.observe(this, new ContactUsResponseHandler(this));
            }
        }
        CompanyInfoViewModel infoViewModel = companyInfoViewModel;
        if (infoViewModel != null) {
            LiveData companyInfo = infoViewModel.getCompanyInfo();
            if (companyInfo != null) {
                // ContactUsResultHandler receives company-info values only while this activity's
                // lifecycle is active.
                companyInfo.observe(this, new ContactUsResultHandler(this));
            }
        }
        CompanyInfoViewModel fetchViewModel = companyInfoViewModel;
        if (fetchViewModel != null) {
            RepositoryInterface.CompanyInfoWebService companyInfoService = fetchViewModel.companyInfoService;
            io.reactivex.Single<JsonObject> call = companyInfoService.fetchCompanyInfo();
            if (call != null) {
                // The request runs on the IO scheduler, and its result reaches CompanyInfoObserver
                // on the main thread through the view model, not through the activity.
                call.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CompanyInfoObserver(fetchViewModel));
            }
        }
    }
    
    @java.lang.Override
    public void onClick(@org.jetbrains.annotations.NotNull
    android.view.View v) {
        // Stays null unless the submit path gets a request from the profile service.
        io.reactivex.Single<JsonObject> call = null;
        if (v == containerCaptcha) {
            // Starts SafetyNet reCAPTCHA with the app's site key; both callbacks run on the main
            // thread so they can touch views.
            Task<SafetyNetApi.RecaptchaTokenResponse> recaptchaTask =
                    SafetyNet.getClient(this).verifyWithRecaptcha(AppConstants.RECAPTCHA_SITE_KEY);
            recaptchaTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new ContactUsRecaptchaListener<>(this));
            recaptchaTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, new ContactUsFailureListener(this));
        } else if (v == tvDetails) {
            currentTab = 1;
            updateTabs();
        } else if (v == tvForm) {
            currentTab = 0;
            updateTabs();
        } else if (v == btnSubmit) {
            // Falls back to empty when no auth value is stored or reading preferences throws.
            String auth = "";
            Editable nameText = etName.getText();
            String name;
            // Each field reads as empty text when its EditText has no content, so the checks below
            // never see null.
            if (nameText == null || (name = nameText.toString()) == null) {
                name = "";
            }
            Editable emailText = etEmail.getText();
            String email;
            if (emailText == null || (email = emailText.toString()) == null) {
                email = "";
            }
            Editable subjectText = etSubject.getText();
            String subject;
            if (subjectText == null || (subject = subjectText.toString()) == null) {
                subject = "";
            }
            Editable messageText = etMessage.getText();
            String message;
            if (messageText == null || (message = messageText.toString()) == null) {
                message = "";
            }
            // Checks run in the order name, email present, email format, subject, message, and
            // only the first failure is flagged per tap; for example, an empty name with a bad
            // email flags only etName.
            EditText errorField;
            String errorMessage;
            if (name.length() != 0) {
                if (email.length() == 0) {
                    errorField = etEmail;
                    errorMessage = getString(R.string.email_validation_error);
                } else if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    // An empty subject or message falls through to the shared
                    // validation_error_text message set after this block.
                    if (subject.length() == 0) {
                        errorField = etSubject;
                    } else if (message.length() == 0) {
                        errorField = etMessage;
                    } else {
                        if (!captchaChecked) {
                            Toast.makeText(this, "Please verify that you are human.", Toast.LENGTH_LONG).show();
                            return;
                        }
                        ProfileViewModel profileViewModel = viewModel;
                        if (profileViewModel != null) {
                            String token = recaptchaToken;
                            // Body keys are name, email, subject, message and reCaptcha_android,
                            // which holds recaptchaToken.
                            JsonObject body = new JsonObject();
                            body.addProperty("name", name);
                            body.addProperty("email", email);
                            body.addProperty("subject", subject);
                            body.addProperty("message", message);
                            body.addProperty("reCaptcha_android", token);
                            MutableLiveData<Object> status = profileViewModel.status;
                            if (status != null) {
                                // The loading marker is posted before the request is built, so
                                // observers see it before any result.
                                status.setValue(AppConstants.LOADING_MARKER);
                            }
                            RepositoryInterface.ProfileWebService profileService = profileViewModel.profileService;
                            if (profileService != null) {
                                Context context = profileViewModel.context;
                                try {
                                    // The auth string comes from default shared preferences
                                    // through the view model's context; a missing key yields
                                    // empty.
                                    String savedAuth = PreferenceManager.getDefaultSharedPreferences(context)
                                            .getString("auth", "");
                                    if (savedAuth != null) {
                                        auth = savedAuth;
                                    }
                                } catch (Exception e) {
                                    // the request goes out with an empty auth token
                                }
                                call = profileService.sendContactUs(auth, body);
                            }
                            // If either the service or the call is null, nothing is sent, and this
                            // method does not reset status from the loading marker.
                            if (call != null) {
                                // ReportObserver is handed the view model, so the reply is handled
                                // through it on the main thread.
                                call.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ReportObserver(profileViewModel));
                                return;
                            }
                        }
                        // Returning skips the error display below, which runs only when a check
                        // failed.
                        return;
                    }
                    errorMessage = getString(R.string.validation_error_text);
                } else {
                    errorField = etEmail;
                    errorMessage = getString(R.string.email_validation_notvalid);
                }
            } else {
                errorField = etName;
                errorMessage = getString(R.string.validation_error_text);
            }
            // Focus moves to the failing field and its error is set on it, so the user lands where
            // the problem is.
            errorField.requestFocus();
            errorField.setError(errorMessage);
        }
    }
    
    /**
     * Shows exactly one of the form container and the WebView, and colors the selected tab label
     * grey_100 and the other white; a null tvDetails returns early, leaving that label's color
     * unchanged.
     */
    public final void updateTabs() {
        TextView details;
        int detailsColor;
        if (currentTab == 0) {
            LinearLayout form = containerForm;
            if (form != null) {
                form.setVisibility(View.VISIBLE);
            }
            WebView detailsWebView = webView;
            if (detailsWebView != null) {
                detailsWebView.setVisibility(View.GONE);
            }
            TextView formTab = tvForm;
            if (formTab != null) {
                formTab.setBackgroundColor(ContextCompat.getColor(this, R.color.grey_100));
            }
            details = tvDetails;
            if (details == null) {
                return;
            }
            detailsColor = ContextCompat.getColor(this, R.color.white);
        } else {
            LinearLayout form = containerForm;
            if (form != null) {
                form.setVisibility(View.GONE);
            }
            WebView detailsWebView = webView;
            if (detailsWebView != null) {
                detailsWebView.setVisibility(View.VISIBLE);
            }
            TextView formTab = tvForm;
            if (formTab != null) {
                formTab.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            }
            details = tvDetails;
            if (details == null) {
                return;
            }
            detailsColor = ContextCompat.getColor(this, R.color.grey_100);
        }
        details.setBackgroundColor(detailsColor);
    }
    
    /**
     * Forwards to showCompanyInfo with the same arguments.
     */
    public static final void handleCompanyInfoResponse(ContactUsActivity activity, JsonObject response) {
        showCompanyInfo(activity, response);
    }

    /**
     * Loads data.description as HTML into the WebView only when response.success is true; for
     * example, {"success":true,"data":{"description":"<p>Hi</p>"}} loads "<p>Hi</p>", success with
     * no data or description loads an empty page, and {"success":false} leaves the WebView as it
     * was.
     */
    public static final void showCompanyInfo(ContactUsActivity activity, JsonObject response) {
        JsonObject data = null;
        try {
            JsonPrimitive success;
            boolean isSuccess;
            if (response != null && (success = response.getAsJsonPrimitive("success")) != null) {
                isSuccess = success.getAsBoolean();
            } else {
                isSuccess = false;
            }
            if (isSuccess) {
                if (response != null) {
                    data = response.getAsJsonObject("data");
                }
                JsonPrimitive description;
                String html;
                if (data == null || (description = data.getAsJsonPrimitive("description")) == null || (html = description.getAsString()) == null) {
                    html = "";
                }
                WebView detailsWebView = activity.webView;
                if (detailsWebView != null) {
                    // The HTML is loaded as UTF-8 text/html with an empty base URL and history
                    // URL.
                    detailsWebView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
                }
            }
        } catch (Exception e) {
            // Gson cast errors, such as success not being a primitive or data not being an object,
            // are only printed, and the WebView keeps its previous content.
            e.printStackTrace();
        }
    }
}
