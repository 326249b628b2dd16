/*
 * Shows the size of an observed list as the profile fragment's active orders count.
 */
package app.ui;

import androidx.lifecycle.Observer;

import android.widget.TextView;

import java.util.List;

public final class ListCountObserver implements Observer<Object> {
    public final ProfileFragment fragment;

    public ListCountObserver(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public void onChanged(Object obj) {
        // Values that are not a List are ignored, so the last count stays on screen. A list of
        // three orders shows "3", and an empty list shows "0".
        if (obj instanceof List) {
            int size = ((List) obj).size();
            TextView textView = this.fragment.activeOrdersText;
            if (textView != null) {
                String str = "-";
                String valueOf = String.valueOf(size);
                if (valueOf != null) {
                    str = valueOf;
                }
                textView.setText(str);
            }
        }
    }
}
