/*
 * Click listener that closes the given EmailVerificationActivity by calling finish whenever the
 * view it is attached to is clicked.
 */
package app.cart.dialog;

import android.view.View;

import com.prilefen.marketplace.custom.EmailVerificationActivity;

public final class FinishClickListener implements View.OnClickListener {

    public final EmailVerificationActivity activity;

    public FinishClickListener(EmailVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
