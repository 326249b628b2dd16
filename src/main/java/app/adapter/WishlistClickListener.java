/*
 * Callback that receives one wishlist data entry.
 */
package app.adapter;

import com.prilefen.marketplace.model.wishlist.Datum;

public interface WishlistClickListener {
    void onWishlistItemClick(Datum data);
}
