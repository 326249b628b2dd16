/*
 * Closes the change-forgot-password screen by finishing its activity whenever the view it is set
 * on is clicked.
 */
package app.checkout.payment;

import android.view.View;

import com.prilefen.marketplace.activity.ChangeForgotPasswordActivity;

public final class ChangeForgotPasswordCloseListener implements View.OnClickListener {
    public final ChangeForgotPasswordActivity activity;

    public ChangeForgotPasswordCloseListener(ChangeForgotPasswordActivity changeForgotPasswordActivity) {
        this.activity = changeForgotPasswordActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // No result is set before finishing, so the caller receives the default result.
        this.activity.finish();
    }
}
