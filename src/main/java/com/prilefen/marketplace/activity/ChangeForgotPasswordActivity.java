/*
 * Runs the screen where a user finishes a forgotten-password reset by entering a reset code and a
 * new password twice. onCreate sets up the toolbar, a progress dialog, the ProfileViewModel, a
 * text watcher per field and an observer on the view model's passwordStatus, and reads the account
 * email from the launching intent. On a click, onClick checks the fields and, when they pass,
 * hands the code, new password and email to the view model. The result comes back through
 * passwordStatus to ForgotPasswordResponseObserver, not from the call itself.
 */
package com.prilefen.marketplace.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.prilefen.marketplace.R;

import app.auth.AppConstants;
import app.cart.dialog.ProgressDialogHelper;
import app.checkout.payment.ChangeForgotPasswordCloseListener;
import app.checkout.payment.ConfirmPasswordWatcher;
import app.checkout.payment.ForgotPasswordResponseObserver;
import app.checkout.payment.NewPasswordTextWatcher;
import app.checkout.payment.ResetCodeTextWatcher;
import app.viewmodel.ProfileViewModel;

public final class ChangeForgotPasswordActivity extends AppCompatActivity implements View.OnClickListener {
    public ProgressDialogHelper customDialog;
    public ProfileViewModel userViewModel;
    public AppCompatButton btnChangePassword;
    public TextInputEditText etCode;
    public TextInputEditText etNewPassword;
    public TextInputEditText etRetypePassword;
    public TextInputLayout tilResetCode;
    public TextInputLayout tilNewPassword;
    public TextInputLayout tilRetypePassword;
    /**
     * These three fields hold the same layout objects as tilResetCode, tilNewPassword and
     * tilRetypePassword, so either name reaches the same view.
     */
    public TextInputLayout resetCodeLayout;
    public TextInputLayout newPasswordLayout;
    public TextInputLayout retypePasswordLayout;
    public Toolbar toolbar;

    public Activity activity;
    /**
     * Stays empty when the intent carries no email extra, and the request is then sent with an
     * empty email.
     */
    public String email = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_change);
        activity = this;
        toolbar = (Toolbar) findViewById(R.id.toolbar_default);
        toolbar.setNavigationOnClickListener(new ChangeForgotPasswordCloseListener(this));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setTitle("Change Password");
        customDialog = new ProgressDialogHelper(this, "");

        userViewModel = ViewModelProviders.of(this).get(ProfileViewModel.class);
        btnChangePassword = (AppCompatButton) findViewById(R.id.btn_changepassword);
        etCode = (TextInputEditText) findViewById(R.id.et_code_passwordchange);
        tilNewPassword = (TextInputLayout) findViewById(R.id.til_newpassword);
        etNewPassword = (TextInputEditText) findViewById(R.id.et_newpassword);
        tilRetypePassword = (TextInputLayout) findViewById(R.id.til_repassword);
        tilResetCode = (TextInputLayout) findViewById(R.id.til_resetcode);
        resetCodeLayout = tilResetCode;
        newPasswordLayout = tilNewPassword;
        retypePasswordLayout = tilRetypePassword;
        etRetypePassword = (TextInputEditText) findViewById(R.id.et_repassword);

        btnChangePassword.setOnClickListener(this);
        etCode.addTextChangedListener(new ResetCodeTextWatcher(this));
        etNewPassword.addTextChangedListener(new NewPasswordTextWatcher(this));
        etRetypePassword.addTextChangedListener(new ConfirmPasswordWatcher(this));
        Intent data = getIntent();
        // Both a missing intent and a missing extra fall through to null here and then to an empty
        // string below.
        String extraEmail = data != null ? data.getStringExtra(AppConstants.EXTRA_EMAIL) : null;
        email = extraEmail != null ? extraEmail : "";

        // Observing with this activity as lifecycle owner ties delivery of passwordStatus results
        // to this screen's lifecycle.
        userViewModel.passwordStatus.observe(this, new ForgotPasswordResponseObserver(this));

    }

    @Override
    public void onClick(View view) {
        // Fields are checked in the order code, new password, retype, and the method stops at the
        // first failure, so only that field's layout gets an error. The clicked view is not
        // checked, so any view using this listener starts the same flow.
        Editable codeText = etCode.getText();
        String code = codeText != null ? codeText.toString() : "";
        Editable newText = etNewPassword.getText();
        String newPassword = newText != null ? newText.toString() : "";
        Editable retypeText = etRetypePassword.getText();
        String retype = retypeText != null ? retypeText.toString() : "";
        if (code.isEmpty()) {
            tilResetCode.setError(getString(R.string.validation_error_text));
            return;
        }
        if (newPassword.isEmpty()) {
            tilNewPassword.setError(getString(R.string.validation_error_text));
            return;
        }
        if (retype.isEmpty()) {
            tilRetypePassword.setError(getString(R.string.validation_error_text));
            return;
        }
        // Both layouts show the mismatch message. For example, new "abc12" and retype "abc13" both
        // pass the empty checks, then fail here, and no request is sent.
        if (!newPassword.equals(retype)) {
            tilNewPassword.setError(getString(R.string.password_do_not_match));
            tilRetypePassword.setError(getString(R.string.password_do_not_match));
            return;
        }


        userViewModel.changeForgotPassword(code, newPassword, email);
    }

    /**
     * Static accessor that lets code holding only an activity reference reach that activity's
     * progress dialog.
     */
    public static final ProgressDialogHelper getCustomDialog(ChangeForgotPasswordActivity activity) {
        return activity.customDialog;
    }
}
