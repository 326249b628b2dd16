/*
 * Click handler that sends a tap on its view through the number verification activity's back
 * handling, so any back-press logic there runs instead of a plain finish.
 */
package app.checkout.payment;

import android.view.View;

import com.prilefen.marketplace.activity.NumberVerificationActivity;

public final class NumberVerificationBackListener implements View.OnClickListener {
    public final NumberVerificationActivity activity;

    public NumberVerificationBackListener(NumberVerificationActivity numberVerificationActivity) {
        this.activity = numberVerificationActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
