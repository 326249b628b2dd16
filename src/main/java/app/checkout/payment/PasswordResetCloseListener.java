/*
 * Click handler that closes the password reset screen: any click on its view finishes the held
 * activity straight away.
 */
package app.checkout.payment;

import android.view.View;

import com.prilefen.marketplace.activity.PasswordResetActivity;

public final class PasswordResetCloseListener implements View.OnClickListener {
    public final PasswordResetActivity activity;

    public PasswordResetCloseListener(PasswordResetActivity passwordResetActivity) {
        this.activity = passwordResetActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
