/*
 * Runs the screen where a signed-in user changes a password by entering the old one and the new
 * one twice. onCreate finds the views and attaches the text watchers, the toolbar close listener,
 * the button click and a ChangePasswordObserver on the view model's passwordStatus, each only when
 * its target was found. onClick checks the three fields through textOf and showError. When all
 * pass, it sends the old and new passwords to the view model, and the outcome arrives through
 * passwordStatus.
 */
package com.prilefen.marketplace.activity;

import android.app.Activity;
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

import app.cart.dialog.ProgressDialogHelper;
import app.checkout.payment.ChangePasswordCloseListener;
import app.checkout.payment.ChangePasswordObserver;
import app.checkout.payment.ConfirmFieldsWatcher;
import app.checkout.payment.NewFieldsWatcher;
import app.checkout.payment.PasswordWatcher;
import app.viewmodel.ProfileViewModel;

public final class ChangePasswordActivity extends AppCompatActivity implements View.OnClickListener {
    public ProgressDialogHelper customDialog;
    public ProfileViewModel userViewModel;
    public TextInputEditText oldPasswordEditText;
    public TextInputEditText newPasswordEditText;
    public TextInputEditText retypePasswordEditText;
    public TextInputLayout oldPasswordLayout;
    public TextInputLayout newPasswordLayout;
    public TextInputLayout retypePasswordLayout;
    public AppCompatButton changeButton;
    public Toolbar toolbar;
    public Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changepassword);
        activity = this;
        userViewModel = ViewModelProviders.of(this).get(ProfileViewModel.class);
        customDialog = new ProgressDialogHelper(this, "");
        oldPasswordEditText = findViewById(R.id.et_changepassword_oldpassword);
        newPasswordEditText = findViewById(R.id.et_changepassword_newpw);
        retypePasswordEditText = findViewById(R.id.et_changepassword_repw);
        oldPasswordLayout = findViewById(R.id.tiloldpassword);
        newPasswordLayout = findViewById(R.id.tilnewpassword);
        retypePasswordLayout = findViewById(R.id.tilretypepw);
        // findViewById returns null when the layout lacks an id, so each listener is attached only
        // to a view that exists. A missing view leaves that feature inert instead of crashing
        // here.
        if (oldPasswordEditText != null) {
            oldPasswordEditText.addTextChangedListener(new PasswordWatcher(this));
        }
        if (newPasswordEditText != null) {
            newPasswordEditText.addTextChangedListener(new ConfirmFieldsWatcher(this));
        }
        if (retypePasswordEditText != null) {
            retypePasswordEditText.addTextChangedListener(new NewFieldsWatcher(this));
        }
        changeButton = findViewById(R.id.btn_changepassword);
        toolbar = (Toolbar) findViewById(R.id.toolbar_default);
        if (toolbar != null) {
            toolbar.setTitle("Change Password");
        }
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new ChangePasswordCloseListener(this));
        }
        if (changeButton != null) {
            changeButton.setOnClickListener(this);
        }
        // Observing with the activity as owner ties delivery of passwordStatus results to this
        // screen's lifecycle.
        if (userViewModel != null) {
            userViewModel.passwordStatus.observe(this, new ChangePasswordObserver(this));
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks from any view other than the change button are ignored.
        if (view == changeButton) {
            // Checks run old, new, retype, then match, and return at the first failure, so each
            // click shows only one field's error except on a mismatch.
            int oldpwd = textOf(oldPasswordEditText).length();
            if (oldpwd == 0) {
                showError(oldPasswordLayout, getString(R.string.password_validation_error));
                return;
            }
            int newpwd = textOf(newPasswordEditText).length();
            if (newpwd == 0) {
                showError(newPasswordLayout, getString(R.string.password_validation_error));
                return;
            }
            int retypepwd = textOf(retypePasswordEditText).length();
            if (retypepwd == 0) {
                showError(retypePasswordLayout, getString(R.string.password_validation_error));
                return;
            }
            // Compares the full text after the empty checks. For example, new "pass1" and retype
            // "pass2" have equal length and pass those checks, but differ here, so both layouts
            // show the mismatch message.
            if (!textOf(newPasswordEditText).equals(textOf(retypePasswordEditText))) {
                String error = getString(R.string.password_do_not_match);
                showError(newPasswordLayout, error);
                showError(retypePasswordLayout, error);
                return;
            }

            // Only the old and new passwords are sent; the retyped copy serves only the match
            // check above.
            if (userViewModel != null) {
                userViewModel.changePassword(
                        textOf(oldPasswordEditText), textOf(newPasswordEditText)
                );
            }
        }
    }

    // Field text, or "" when the field or its text is missing
    private static String textOf(TextInputEditText editText) {
        if (editText == null) {
            return "";
        }
        Editable text = editText.getText();
        return text != null ? text.toString() : "";
    }

    /**
     * An empty message clears the layout's error by passing null, and any other text is shown as
     * the error. errorMessage must be non-null because isEmpty is called on it directly.
     */
    public final void showError(TextInputLayout til, String errorMessage) {
        if (errorMessage.isEmpty())
            til.setError(null);
        else
            til.setError(errorMessage);
    }
}
