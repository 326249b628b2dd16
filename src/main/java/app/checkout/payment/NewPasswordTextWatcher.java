/*
 * Clears the validation error on the new-password field as soon as the field holds any text, so an
 * error shown for an empty field goes away once the user types. Only afterTextChanged acts; the
 * other two callbacks are empty.
 */
package app.checkout.payment;

import kotlin.jvm.internal.Intrinsics;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;
import com.prilefen.marketplace.activity.ChangeForgotPasswordActivity;

public final class NewPasswordTextWatcher implements TextWatcher {
    public final ChangeForgotPasswordActivity activity;

    public NewPasswordTextWatcher(ChangeForgotPasswordActivity changeForgotPasswordActivity) {
        this.activity = changeForgotPasswordActivity;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        // String.valueOf of a null Editable gives a non-empty string, so the error is cleared in
        // that case too. Deleting back to empty leaves the current error state unchanged.
        if ((String.valueOf(editable).length() > 0 ? 1 : 0) != 0) {
            ChangeForgotPasswordActivity changeForgotPasswordActivity = this.activity;
            // The layout must be initialised before the watcher first fires, otherwise the
            // uninitialised-property exception naming tilNewPassword is thrown.
            TextInputLayout textInputLayout = changeForgotPasswordActivity.newPasswordLayout;
            if (textInputLayout != null) {
                textInputLayout.setError(null);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("tilNewPassword");
                throw null;
            }
        }
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
