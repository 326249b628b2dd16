/*
 * Clears the old-password layout's error on the change-password screen whenever the watched
 * field's text changes, and leaves the new and retype errors alone.
 */
package app.checkout.payment;

import kotlin.jvm.internal.Intrinsics;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;
import com.prilefen.marketplace.activity.ChangePasswordActivity;

public final class PasswordWatcher implements TextWatcher {
    public final ChangePasswordActivity activity;

    public PasswordWatcher(ChangePasswordActivity changePasswordActivity) {
        this.activity = changePasswordActivity;
    }

    /**
     * Only onTextChanged does any work; the before and after hooks are empty.
     */
    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        ChangePasswordActivity changePasswordActivity = this.activity;
        TextInputLayout textInputLayout = changePasswordActivity.oldPasswordLayout;
        // A null old-password layout throws a NullPointerException here on the first change.
        Intrinsics.checkNotNull(textInputLayout);
        changePasswordActivity.showError(textInputLayout, "");
    }
}
