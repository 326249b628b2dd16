/*
 * Click handler that closes the password-change screen: any click on the view it is attached to
 * finishes the held activity, with no confirmation and nothing saved.
 */
package app.checkout.payment;

import android.view.View;

import com.prilefen.marketplace.activity.ChangePasswordActivity;

public final class ChangePasswordCloseListener implements View.OnClickListener {
    public final ChangePasswordActivity activity;

    public ChangePasswordCloseListener(ChangePasswordActivity changePasswordActivity) {
        this.activity = changePasswordActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
