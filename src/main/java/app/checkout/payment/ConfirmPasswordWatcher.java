/*
 * After each edit to the retype field of the forgot-password change screen, removes that field's
 * error once the field holds any text.
 */
package app.checkout.payment;

import kotlin.jvm.internal.Intrinsics;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;
import com.prilefen.marketplace.activity.ChangeForgotPasswordActivity;

public final class ConfirmPasswordWatcher implements TextWatcher {
    public final ChangeForgotPasswordActivity activity;

    @Override
    public void afterTextChanged(Editable editable) {
        // String.valueOf turns a null editable into the text "null", so the check passes for null
        // too; only a field emptied to "" keeps its error.
        if (String.valueOf(editable).length() > 0) {
            TextInputLayout textInputLayout = this.activity.retypePasswordLayout;
            if (textInputLayout != null) {
                // Passing null removes the error text from the layout.
                textInputLayout.setError((CharSequence) null);
            } else {
                // A missing layout is reported under the name tilRetypePassword, and the throw
                // after it is never reached because this call already throws.
                Intrinsics.throwUninitializedPropertyAccessException("tilRetypePassword");
                throw null;
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public ConfirmPasswordWatcher(ChangeForgotPasswordActivity changeForgotPasswordActivity) {
        this.activity = changeForgotPasswordActivity;
    }
}
