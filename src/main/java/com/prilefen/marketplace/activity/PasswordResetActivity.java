/*
 * Lets a user request a password reset by email. onCreate binds the views and obtains a
 * ProfileViewModel, whose productList LiveData is observed by PasswordResetObserver. onClick
 * validates the typed address. When it passes, onClick hands a loading marker to LiveDataHelper
 * with productList and sends {"email": ...} through the view model's webService, with
 * ProfileObserver receiving the result. onClick depends on viewModel having been set in onCreate
 * and stops after validation when it is null.
 */
package com.prilefen.marketplace.activity;

import app.auth.AppConstants;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import androidx.lifecycle.ViewModelProviders;
import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;

import com.prilefen.marketplace.R;
import com.prilefen.marketplace.repository.RepositoryInterface;

import app.cart.dialog.ProgressDialogHelper;
import app.checkout.payment.PasswordResetCloseListener;
import app.checkout.payment.PasswordResetObserver;
import app.viewmodel.ProfileObserver;
import app.viewmodel.ProfileViewModel;
import com.google.gson.JsonObject;
import androidx.lifecycle.MutableLiveData;
import ui.helpers.LiveDataHelper;

import androidx.appcompat.app.AppCompatActivity;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

/**
 * The activity is the reset button's click listener, and onClick also checks the view, so it
 * reacts only to that button.
 */
public final class PasswordResetActivity extends AppCompatActivity implements View.OnClickListener {
    public Activity activity;
    public EditText emailField;
    public AppCompatButton resetButton;
    public Toolbar toolbar;
    public ProgressDialogHelper loader;
    public ProfileViewModel viewModel;

    @Override
    public void onClick(View view) {
        int msgId;
        // Clicks from any view other than resetButton are ignored.
        if (Intrinsics.areEqual(view, this.resetButton)) {
            EditText input = this.emailField;
            String email;
            CharSequence charSequence;
            Editable editable;

            // A missing field or text becomes "", which then fails the empty check; the text is
            // not trimmed, so input of only spaces fails the pattern check instead.
            if (input == null || (editable = input.getText()) == null || (charSequence = editable.toString()) == null) {
                charSequence = "";
            }

            email = (String) charSequence;
            // Empty input shows email_validation_error on the field, after focus is moved to it.
            if (email.length() == 0) {
                int errorId = R.string.email_validation_error;
                EditText field = this.emailField;
                String msg = this.getString(errorId);
                Intrinsics.checkNotNullExpressionValue(msg, "getString(R.string.email_validation_error)");
                Intrinsics.checkNotNullParameter(msg, "errorMessage");


                if (field != null) {
                    field.requestFocus();
                }
                if (field != null) {
                    field.setError((CharSequence)msg);
                }
            } else {
                Intrinsics.checkNotNullParameter(email, "email");


                if (!Patterns.EMAIL_ADDRESS.matcher((CharSequence)email).matches()) {

                    msgId = R.string.email_validation_notvalid;
                    EditText field = this.emailField;
                    String msg = this.getString(msgId);
                    Intrinsics.checkNotNullExpressionValue(msg, "getString(R.string.email_validation_notvalid)");
                    Intrinsics.checkNotNullParameter(msg, "errorMessage");
                    if (field != null) {
                        field.requestFocus();
                    }

                    if (field != null) {
                        field.setError((CharSequence)msg);
                    }
                } else {
                    ProfileViewModel model = this.viewModel;
                    // A null view model skips the request with no error shown.
                    if (model != null) {
                        // request body: {"email": email}
                        JsonObject body = new JsonObject();
                        body.addProperty("email", email);
                        MutableLiveData<Object> productList = model.productList;
                        if (productList != null) {
                            // The loading marker goes to productList before the request starts, so
                            // its observer receives the marker ahead of the response.
                            LiveDataHelper.postLong(AppConstants.LOADING_MARKER, productList);
                        }
                        RepositoryInterface.ProfileWebService webService = model.webService;
                        Single<JsonObject> request;
                        if (webService != null) {
                            // Without a webService no Single is built and nothing is sent.
                            request = webService.sendPasswordResetRequest(body);
                        } else {
                            request = null;
                        }
                        if (request != null) {
                            // The request runs on the io scheduler and its result is handled on
                            // the main thread by ProfileObserver, which is given the same view
                            // model.
                            request.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProfileObserver(model));
                        }
                    }
                }
            }
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_reset_password);
        this.activity = this;
        this.loader = new ProgressDialogHelper(this, "");
        // Scoped to this activity through ViewModelProviders, so the same instance survives
        // configuration changes, and onClick reaches it through this field.
        this.viewModel = ViewModelProviders.of(this).get(ProfileViewModel.class);
        this.emailField = (EditText)this.findViewById(R.id.et_password_reset);
        this.resetButton = (AppCompatButton)this.findViewById(R.id.btn_reset_password);
        this.toolbar = (Toolbar)this.findViewById(R.id.toolbar_default);
        Toolbar toolbarView = this.toolbar;
        if (toolbarView != null) {
            toolbarView.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        }

        Toolbar navigationToolbar = this.toolbar; // Click Listener
        if (navigationToolbar != null) {
            navigationToolbar.setNavigationOnClickListener((View.OnClickListener)(new PasswordResetCloseListener(this)));
        }

        Button button = this.resetButton; // Click Listener
        if (button != null) {
            button.setOnClickListener((View.OnClickListener)this);
        }

        ProfileViewModel model = this.viewModel; //after reset
        if (model != null) {
            LiveData productList = model.productList;
            if (productList != null) {
                PasswordResetObserver mObserver = new PasswordResetObserver(this);
                // With this activity as lifecycle owner, PasswordResetObserver receives
                // productList updates only while the activity is at least started, and it is
                // removed on destroy.
                productList.observe(this, mObserver);
            }
        }
    }
}
