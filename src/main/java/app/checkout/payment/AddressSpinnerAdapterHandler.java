/*
 * Feeds the area spinner of the address form from an observed value. A List becomes a new
 * areaAdapter on the activity, is attached to the spinner and the selection is reset to the first
 * entry; an Integer selects that position. Every spinner access here is null-checked, so a missing
 * spinner just skips that step.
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

public final class AddressSpinnerAdapterHandler implements Observer<Object> {

    public final AddressCreateActivity addressCreateActivity;

    public AddressSpinnerAdapterHandler(AddressCreateActivity addressCreateActivity) {
        this.addressCreateActivity = addressCreateActivity;
    }

    @Override
    public void onChanged(Object obj) {
        Spinner spinner;
        // Any Exception below is swallowed, so a bad value leaves the spinner in whatever state
        // the last completed step set.
        try {
            if (obj instanceof List) {
                AddressCreateActivity addressCreateActivity = this.addressCreateActivity;
                Context applicationContext = this.addressCreateActivity.getApplicationContext();
                Intrinsics.checkNotNull(applicationContext);
                addressCreateActivity.areaAdapter = new ArrayAdapter(applicationContext, R.layout.layout_item_dropdown_sorting, (List) obj);
                ArrayAdapter<String> areaAdapter = this.addressCreateActivity.areaAdapter;
                if (areaAdapter != null) {
                    areaAdapter.setDropDownViewResource(R.layout.layout_spinner_dropdown_item_type3);
                }
                Spinner areaSpinner = AddressCreateActivity.getSpinnerArea(this.addressCreateActivity);
                if (areaSpinner != null) {
                    areaSpinner.setAdapter(this.addressCreateActivity.areaAdapter);
                }
                Spinner areaSpinner2 = AddressCreateActivity.getSpinnerArea(this.addressCreateActivity);
                if (areaSpinner2 != null) {
                    // Clears the selected view state before the position reset below.
                    areaSpinner2.setSelected(false);
                }
                spinner = AddressCreateActivity.getSpinnerArea(this.addressCreateActivity);
                if (spinner != null) {
                    // Index 0 with animation makes each new list start on its first entry.
                    spinner.setSelection(0, true);
                }
            } else if (obj instanceof Integer) {
                spinner = AddressCreateActivity.getSpinnerArea(this.addressCreateActivity);
                if (spinner != null) {
                    // Selects the given position without animation; e.g. 1 picks the second area.
                    spinner.setSelection(((Number) obj).intValue());
                }
            }
        } catch (Exception ignored) {
        }
    }
}
