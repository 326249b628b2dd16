/*
 * Click handler that ends the walkthrough: it starts DashboardActivity from the walkthrough
 * activity and then finishes the walkthrough, so going back from the dashboard does not return to
 * it.
 */
package app.checkout.payment;

import android.content.Intent;
import android.view.View;

import com.prilefen.marketplace.activity.DashboardActivity;
import com.prilefen.marketplace.activity.WalkthroughActivity;

public final class WalkthroughNextListener implements View.OnClickListener {
    public final WalkthroughActivity activity;

    public WalkthroughNextListener(WalkthroughActivity walkthroughActivity) {
        this.activity = walkthroughActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, DashboardActivity.class));
        this.activity.finish();
    }
}
