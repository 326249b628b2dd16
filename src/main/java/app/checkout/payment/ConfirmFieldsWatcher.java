/*
 * Clears the validation errors on the new and retype password layouts whenever the text in the
 * watched field changes, so stale messages vanish while the user types.
 */
package app.checkout.payment;

import kotlin.jvm.internal.Intrinsics;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;
import com.prilefen.marketplace.activity.ChangePasswordActivity;

public final class ConfirmFieldsWatcher implements TextWatcher {
    public final ChangePasswordActivity activity;

    /**
     * Only onTextChanged does any work; the before and after hooks are empty.
     */
    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public ConfirmFieldsWatcher(ChangePasswordActivity changePasswordActivity) {
        this.activity = changePasswordActivity;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        ChangePasswordActivity changePasswordActivity = this.activity;
        TextInputLayout textInputLayout = changePasswordActivity.newPasswordLayout;
        // A null layout throws a NullPointerException here, before its error is reset.
        Intrinsics.checkNotNull(textInputLayout);
        // An empty string is passed to showError to reset the message; the new-password layout is
        // reset first, then the retype layout.
        changePasswordActivity.showError(textInputLayout, "");
        ChangePasswordActivity changePasswordActivity2 = this.activity;
        TextInputLayout textInputLayout2 = changePasswordActivity2.retypePasswordLayout;
        Intrinsics.checkNotNull(textInputLayout2);
        changePasswordActivity2.showError(textInputLayout2, "");
    }
}
