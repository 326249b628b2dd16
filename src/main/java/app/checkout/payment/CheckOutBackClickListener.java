/*
 * Click handler that passes a tap on its view to the checkout activity's back handling, so the
 * view acts like the system back key.
 */
package app.checkout.payment;

import android.view.View;

import com.prilefen.marketplace.activity.CheckOutActivity;

public final class CheckOutBackClickListener implements View.OnClickListener {
    public final CheckOutActivity activity;

    public CheckOutBackClickListener(CheckOutActivity checkOutActivity) {
        this.activity = checkOutActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
