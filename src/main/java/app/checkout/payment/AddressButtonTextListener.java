/*
 * Keeps the create button's label in step with a checkbox on the address form. A checked box gives
 * a generic label. An unchecked box picks the label from the activity's address type, shipping or
 * billing. Any other type, including null, leaves the label as it was.
 */
package app.checkout.payment;

import kotlin.jvm.internal.Intrinsics;

import android.widget.Button;
import android.widget.CompoundButton;

import com.prilefen.marketplace.activity.AddressCreateActivity;

import app.auth.AddressType;

public final class AddressButtonTextListener implements CompoundButton.OnCheckedChangeListener {
    public final AddressCreateActivity activity;

    public AddressButtonTextListener(AddressCreateActivity addressCreateActivity) {
        this.activity = addressCreateActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        AddressCreateActivity addressCreateActivity = this.activity;
        Button btnCreate;
        String str;
        if (isChecked) {
            // The checked branch reads the button through the activity's static accessor and
            // returns quietly if it is null. The unchecked branches throw when the field is unset.
            btnCreate = AddressCreateActivity.getBtnCreate(addressCreateActivity);
            if (btnCreate == null) {
                return;
            }
            str = "Add Address";
        } else {
            // The type is read at every toggle, so a change of address type shows on the next
            // uncheck.
            AddressType addressType = addressCreateActivity.addressType;
            if (addressType == AddressType.shipping) {
                btnCreate = addressCreateActivity.btnCreate;
                if (btnCreate == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnCreate");
                    throw null;
                }
                str = "Add Shipping Address";
            } else {
                // Only shipping and billing addresses get a specific label
                if (addressType != AddressType.billing) {
                    return;
                }
                btnCreate = addressCreateActivity.btnCreate;
                if (btnCreate == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnCreate");
                    throw null;
                }
                str = "Add Billing Address";
            }
        }
        btnCreate.setText(str);
    }
}
