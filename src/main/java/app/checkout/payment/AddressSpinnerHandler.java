/*
 * Feeds the district spinner of the address form from an observed value. A List builds a new
 * districtAdapter on the activity, attaches it and resets the selection to the first entry; an
 * Integer selects that position with animation.
 */
package app.checkout.payment;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.prilefen.marketplace.R;
import com.prilefen.marketplace.activity.AddressCreateActivity;

import java.util.List;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class AddressSpinnerHandler implements Observer<Object> {

    public final AddressCreateActivity addressCreateActivity;

    public AddressSpinnerHandler(AddressCreateActivity addressCreateActivity) {
        this.addressCreateActivity = addressCreateActivity;
    }

    @Override
    public void onChanged(Object obj) {
        Spinner districtSpinner;
        // Any Exception below is swallowed; the getSpinnerDistrict calls after the adapter is
        // attached are not null-checked, so a missing spinner ends the update at that point.
        try {
            if (obj instanceof List) {
                AddressCreateActivity addressCreateActivity = this.addressCreateActivity;
                Context applicationContext = this.addressCreateActivity.getApplicationContext();
                Intrinsics.checkNotNull(applicationContext);
                addressCreateActivity.districtAdapter = new ArrayAdapter(applicationContext, R.layout.layout_item_dropdown_sorting, (List) obj);
                districtSpinner = AddressCreateActivity.getSpinnerDistrict(this.addressCreateActivity);
                if (districtSpinner != null) {
                    districtSpinner.setAdapter(this.addressCreateActivity.districtAdapter);
                }
                // The dropdown layout is set after the adapter is attached; it is the same adapter
                // instance, so the spinner still uses it.
                ArrayAdapter<String> districtAdapter = this.addressCreateActivity.districtAdapter;
                if (districtAdapter != null) {
                    districtAdapter.setDropDownViewResource(R.layout.layout_spinner_dropdown_item_type3);
                }
                AddressCreateActivity.getSpinnerDistrict(this.addressCreateActivity).setSelected(false);
                // Index 0 with animation makes each new list start on its first entry.
                AddressCreateActivity.getSpinnerDistrict(this.addressCreateActivity).setSelection(0, true);
            } else if (obj instanceof Integer) {
                districtSpinner = AddressCreateActivity.getSpinnerDistrict(this.addressCreateActivity);
                if (districtSpinner != null) {
                    // A bare Integer moves the selection without rebuilding the adapter; e.g. 3
                    // picks the fourth district.
                    districtSpinner.setSelection(((Number) obj).intValue(), true);
                }
            }
        } catch (Exception ignored) {
        }
    }
}
