/*
 * Shows an alternate restriction message from a JSON payload in the payment fragment's restriction
 * text view. The payload's string form must hold a "data" member, and that member must itself
 * parse as JSON with an "alternate_text" member.
 */
package app.ui;

import androidx.lifecycle.Observer;

import android.widget.TextView;

import org.json.JSONObject;

public final class AlternateTextObserver implements Observer<Object> {
    public final PaymentFragment fragment;

    public AlternateTextObserver(PaymentFragment paymentFragment) {
        this.fragment = paymentFragment;
    }

    @Override
    public void onChanged(Object obj) {
        if (obj != null) {
            try {
                // Both levels are parsed from strings, so "data" can arrive as a nested object or
                // as a JSON-encoded string. A missing key makes get throw, and the empty catch
                // then leaves the old text in place.
                String dataJson = new JSONObject(obj.toString()).get("data").toString();
                String alternateText = new JSONObject(dataJson).get("alternate_text").toString();
                TextView textView = this.fragment.restrictionText;
                if (textView != null) {
                    textView.setText(alternateText);
                }
            } catch (Exception ignored) {
            }
        }
    }
}
