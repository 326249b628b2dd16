/*
 * Feeds the city spinner of the address form from an observed value. A List replaces the
 * activity's cityAdapter with a new dropdown adapter over those entries, attaches it and resets
 * the selection to the first entry; an Integer only selects that position.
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

public final class AddressAdapterHandler implements Observer<Object> {

    public final AddressCreateActivity addressCreateActivity;

    public AddressAdapterHandler(AddressCreateActivity addressCreateActivity) {
        this.addressCreateActivity = addressCreateActivity;
    }

    @Override
    public void onChanged(Object obj) {
        Spinner citySpinner;
        // Any Exception thrown below is swallowed, so a failed update stops part-way and never
        // reaches the observer's caller.
        try {
            if (obj instanceof List) {
                AddressCreateActivity addressCreateActivity = this.addressCreateActivity;
                Context applicationContext = this.addressCreateActivity.getApplicationContext();
                Intrinsics.checkNotNull(applicationContext);
                // Built on the application context; the list is handed to the adapter as-is, so
                // its element order is the spinner order.
                addressCreateActivity.cityAdapter = new ArrayAdapter(applicationContext, R.layout.layout_item_dropdown_sorting, (List) obj);
                ArrayAdapter<String> cityAdapter = this.addressCreateActivity.cityAdapter;
                if (cityAdapter != null) {
                    cityAdapter.setDropDownViewResource(R.layout.layout_spinner_dropdown_item_type3);
                }
                citySpinner = AddressCreateActivity.getSpinnerCity(this.addressCreateActivity);
                if (citySpinner != null) {
                    citySpinner.setAdapter(this.addressCreateActivity.cityAdapter);
                }
                AddressCreateActivity.getSpinnerCity(this.addressCreateActivity).setSelected(false);
                // Selecting index 0 with animation means every new list starts on its first entry,
                // whatever was chosen before.
                AddressCreateActivity.getSpinnerCity(this.addressCreateActivity).setSelection(0, true);
            } else if (obj instanceof Integer) {
                citySpinner = AddressCreateActivity.getSpinnerCity(this.addressCreateActivity);
                if (citySpinner != null) {
                    // Selects the given position without animation; e.g. 2 picks the third city.
                    citySpinner.setSelection(((Number) obj).intValue());
                }
            }
        } catch (Exception ignored) {
        }
    }
}
