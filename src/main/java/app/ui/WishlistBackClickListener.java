/*
 * Closes the hosting WishListActivity when the view it is attached to is clicked.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.prilefen.marketplace.activity.WishListActivity;

public final class WishlistBackClickListener implements View.OnClickListener {

    public final WishListFragment wishlistFragment;

    public WishlistBackClickListener(WishListFragment wishlistFragment) {
        this.wishlistFragment = wishlistFragment;
    }

    @Override
    public final void onClick(View v) {
        // The cast requires the fragment's context to be the WishListActivity itself; any other
        // host would throw ClassCastException.
        Context context = wishlistFragment.getContext();
        assert context != null;
        ((WishListActivity) context).finish();
    }
}
