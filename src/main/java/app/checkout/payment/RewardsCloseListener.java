/*
 * Finishes the rewards activity when the view this listener is attached to is clicked, which
 * closes that screen.
 */
package app.checkout.payment;

import android.view.View;

import com.prilefen.marketplace.activity.RewardsActivity;

public final class RewardsCloseListener implements View.OnClickListener {
    public final RewardsActivity activity;

    public RewardsCloseListener(RewardsActivity rewardsActivity) {
        this.activity = rewardsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.finish();
    }
}
