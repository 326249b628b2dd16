/*
 * Recolours the registration card when a checkbox changes: the primary colour when the terms
 * checkbox is ticked, grey otherwise.
 */
package app.checkout.payment;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.cardview.widget.CardView;

import com.prilefen.marketplace.R;
import com.prilefen.marketplace.activity.RegisterActivity;

import androidx.core.content.ContextCompat;

public final class RegisterCheckBoxColorListener implements CompoundButton.OnCheckedChangeListener {

    public final RegisterActivity registerActivity;

    public RegisterCheckBoxColorListener(RegisterActivity registerActivity) {
        this.registerActivity = registerActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        CheckBox tocCheckBox = this.registerActivity.tocCheckBox;
        // Reads tocCheckBox itself rather than the callback's button and state, so the result is
        // the same whichever box the listener is attached to; a null tocCheckBox counts as
        // unchecked.
        if (tocCheckBox != null ? tocCheckBox.isChecked() : false) {
            CardView registerCard = this.registerActivity.registerCard;
            if (registerCard != null) {
                // Colours are resolved through the application context on each change.
                registerCard.setCardBackgroundColor(ContextCompat.getColor(this.registerActivity.getApplicationContext(), R.color.colorPrimary));
            }
        } else {
            CardView registerCard2 = this.registerActivity.registerCard;
            if (registerCard2 != null) {
                registerCard2.setCardBackgroundColor(ContextCompat.getColor(this.registerActivity.getApplicationContext(), R.color.grey_400));
            }
        }
    }
}
