/*
 * Finishes the older orders activity when the view this listener is attached to is clicked, which
 * closes that screen.
 */
package app.checkout.payment;

import android.view.View;

import com.prilefen.marketplace.activity.MyOrderActivityOld;

public final class MyOrderOldCloseListener implements View.OnClickListener {
    public final MyOrderActivityOld activity;

    public MyOrderOldCloseListener(MyOrderActivityOld myOrderActivityOld) {
        this.activity = myOrderActivityOld;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.finish();
    }
}
