/*
 * Shows the number of wishlist entries in the profile fragment's wishlist count label whenever a
 * WishlistModel is observed.
 */
package app.ui;

import androidx.lifecycle.Observer;

import android.widget.TextView;

import com.prilefen.marketplace.model.wishlist.Datum;
import com.prilefen.marketplace.model.wishlist.WishlistModel;

import java.util.List;

public final class WishlistCountObserver implements Observer<Object> {
    public final ProfileFragment fragment;

    public WishlistCountObserver(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public void onChanged(Object obj) {
        if (obj instanceof WishlistModel) {
            List<Datum> data = ((WishlistModel) obj).getData();
            int i = 0;
            // A null data list shows "0", the same as an empty one. Values of other types leave
            // the label unchanged.
            if (data != null) {
                i = data.size();
            }
            TextView textView = this.fragment.wishlistCountText;
            if (textView != null) {
                textView.setText(String.valueOf(i));
            }
        }
    }
}
