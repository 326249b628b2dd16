/*
 * Click listener that dismisses the address creation screen by finishing its activity, without
 * setting a result, whenever the attached view is tapped.
 */
package app.checkout.payment;

import android.view.View;

import com.prilefen.marketplace.activity.AddressCreateActivity;

public final class AddressCreateCloseListener implements View.OnClickListener {

    public final AddressCreateActivity addressCreateActivity;

    public AddressCreateCloseListener(AddressCreateActivity addressCreateActivity) {
        this.addressCreateActivity = addressCreateActivity;
    }

    @Override
    public final void onClick(View view) {
        this.addressCreateActivity.finish();
    }
}
