/*
 * Handles clicks for BillingAddressAdapter on each address row's delete button, edit button and
 * row container, which are told apart by the type code. Every handled type gives the adapter's
 * current listener the whole billing model and the bound position, so the listener must tell the
 * actions apart from the clicked view. Both buttons first play a landing animation on the clicked
 * view, even when no listener is set.
 */
package app.adapter;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import app.cart.dialog.ItemActionCallback;

public final class BillingClickListener implements View.OnClickListener {
    /**
     * Held as Object and cast to BillingAddressAdapter on every click, so any other owner fails
     * with a ClassCastException.
     */
    public final Object owner;
    public final int position;
    public final int type;

    public BillingClickListener(int type, int position, Object obj) {
        this.type = type;
        this.position = position;
        this.owner = obj;
    }

    // type 0: delete button, 1: edit button, 2: whole row
    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        int i = this.type;
        if (i == 0) {
            YoYo.with(Techniques.Landing).playOn(it);
            BillingAddressAdapter billingAddressAdapter = (BillingAddressAdapter) this.owner;
            ItemActionCallback callback = billingAddressAdapter.listener;
            if (callback == null) {
                return;
            }
            callback.onItemAction(billingAddressAdapter.billingModel, this.position, it);
        } else if (i == 1) {
            YoYo.with(Techniques.Landing).playOn(it);
            BillingAddressAdapter billingAddressAdapter = (BillingAddressAdapter) this.owner;
            ItemActionCallback callback = billingAddressAdapter.listener;
            if (callback == null) {
                return;
            }
            callback.onItemAction(billingAddressAdapter.billingModel, this.position, it);
        } else if (i != 2) {
            // Only types 0 to 2 are handled; any other value throws a NullPointerException through
            // throw null.
            throw null;
        } else {
            BillingAddressAdapter billingAddressAdapter = (BillingAddressAdapter) this.owner;
            ItemActionCallback callback = billingAddressAdapter.listener;
            if (callback == null) {
                return;
            }
            callback.onItemAction(billingAddressAdapter.billingModel, this.position, it);
        }
    }
}
