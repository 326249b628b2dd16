/*
 * Turns wishlist load states into UI on the wishlist fragment. A Long emission starts the shimmer
 * placeholder. A WishlistModel stops it and then does one of three things: shows an empty-state
 * message, creates and attaches the WishlistAdapter, or hands the new model to the existing
 * adapter. A Throwable shows its message through ErrorViewHelper, with String.valueOf turning a
 * null message into "null", and other values are ignored.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.WishlistAdapter;
import app.cart.dialog.ErrorViewHelper;

import com.prilefen.marketplace.R;
import com.prilefen.marketplace.model.wishlist.Datum;
import com.prilefen.marketplace.model.wishlist.WishlistModel;

import java.util.List;

public final class WishlistObserver implements Observer<Object> {

    public final WishListFragment wishlistFragment;

    public WishlistObserver(WishListFragment wishlistFragment) {
        this.wishlistFragment = wishlistFragment;
    }

    @Override
    public void onChanged(final Object t) {
        // Only the type of a Long matters, not its value; it marks the start of loading.
        if (t instanceof Long) {
            if (wishlistFragment.loadingState != null)
                wishlistFragment.loadingState.startShimmer();

        } else if (t instanceof WishlistModel) {
            if (wishlistFragment.loadingState != null)
                wishlistFragment.loadingState.stopShimmer();

            WishlistModel model = (WishlistModel) t;
            if (model != null) {
                List<Datum> data = model.getData();
                // Only a non-null, zero-length list shows the empty state; a null list still goes
                // on to build or update the adapter.
                if (data != null && data.size() == 0) {
                    wishlistFragment.errorHandler.showEmpty("No Wishlists available", R.drawable.ic_wishlist);
                    return;
                }
            }
            if (wishlistFragment.wishlistAdapter == null) {
                Context context = wishlistFragment.getContext();
                assert context != null;
                // The adapter is kept on the fragment, so every later model takes the update
                // branch below.
                wishlistFragment.wishlistAdapter = new WishlistAdapter(context, model, wishlistFragment);
                if (wishlistFragment.wishlistRecycler != null) {
                    wishlistFragment.wishlistRecycler.setLayoutManager(new LinearLayoutManager(
                            context, RecyclerView.VERTICAL, false));
                    wishlistFragment.wishlistRecycler.setAdapter(wishlistFragment.wishlistAdapter);
                }
            } else {
                // Replaces the adapter's model field and rebinds every row with
                // notifyDataSetChanged.
                wishlistFragment.wishlistAdapter.wishlistModel = model;
                wishlistFragment.wishlistAdapter.notifyDataSetChanged();
                // Attaches the adapter again when the recycler holds no adapter or a different
                // one, using a fresh vertical layout manager.
                if (wishlistFragment.wishlistRecycler != null
                        && wishlistFragment.wishlistRecycler.getAdapter() != wishlistFragment.wishlistAdapter) {
                    wishlistFragment.wishlistRecycler.setLayoutManager(new LinearLayoutManager(
                            wishlistFragment.getContext(), RecyclerView.VERTICAL, false));
                    wishlistFragment.wishlistRecycler.setAdapter(wishlistFragment.wishlistAdapter);
                }
            }

        } else if (t instanceof Throwable) {
            // The last argument marks which arguments fall back to their defaults
            ErrorViewHelper.showError(wishlistFragment.errorHandler,
                    String.valueOf(((Throwable) t).getMessage()), 0, 2);
        }
    }
}
