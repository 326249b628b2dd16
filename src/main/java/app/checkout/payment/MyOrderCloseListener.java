/*
 * Finishes the orders activity when the view this listener is attached to is clicked, which closes
 * that screen.
 */
package app.checkout.payment;

import android.view.View;

import com.prilefen.marketplace.activity.MyOrderActivity;

public final class MyOrderCloseListener implements View.OnClickListener {
    public final MyOrderActivity activity;

    public MyOrderCloseListener(MyOrderActivity myOrderActivity) {
        this.activity = myOrderActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.finish();
    }
}
