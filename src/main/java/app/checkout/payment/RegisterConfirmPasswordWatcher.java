/*
 * Text watcher that clears the error on the confirm-password field as soon as the user edits it,
 * by calling the activity's showLayoutError with an empty message.
 */
package app.checkout.payment;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;
import com.prilefen.marketplace.activity.RegisterActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterConfirmPasswordWatcher implements TextWatcher {

    public final RegisterActivity registerActivity;

    /**
     * Only onTextChanged acts; the before and after callbacks do nothing.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public RegisterConfirmPasswordWatcher(RegisterActivity registerActivity) {
        this.registerActivity = registerActivity;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        RegisterActivity registerActivity = this.registerActivity;
        TextInputLayout textInputLayout = registerActivity.confirmPasswordLayout;
        // confirmPasswordLayout must be set before typing starts; a null layout throws here.
        Intrinsics.checkNotNull(textInputLayout);
        registerActivity.showLayoutError(textInputLayout, "");
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
