/*
 * Dialog button handler that ends checkout: whichever button it is attached to, it opens the
 * dashboard and then finishes the checkout activity, so going back does not return to it.
 */
package app.checkout.payment;

import android.content.DialogInterface;
import android.content.Intent;

import com.prilefen.marketplace.activity.CheckOutActivity;
import com.prilefen.marketplace.activity.DashboardActivity;

public final class CheckOutDoneListener implements DialogInterface.OnClickListener {

    public final CheckOutActivity checkOutActivity;

    public CheckOutDoneListener(CheckOutActivity checkOutActivity) {
        this.checkOutActivity = checkOutActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent(this.checkOutActivity.getApplicationContext(), DashboardActivity.class);
        this.checkOutActivity.startActivity(intent);
        this.checkOutActivity.finish();
    }
}
