/*
 * A TextWatcher that clears the password field's error through LoginFragment.clearError on every
 * edit, passing the fragment's passwordLayout and an empty string.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Clears the error on the password field as soon as the user types in it
 * (so they don't see the old error while editing).
 */
public final class ClearOnTypeWatcher implements TextWatcher {
    public final LoginFragment target;

    public ClearOnTypeWatcher(LoginFragment target) {
        this.target = target;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Fires on any change, including deletions and pastes, not just new characters.
        this.target.clearError(this.target.getPasswordLayout(), "");
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
