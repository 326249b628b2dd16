/*
 * Forwards a click to the wishlist listener with the item the AtomicReference holds when the click
 * happens.
 */
package app.product.adapter

import android.view.View
import com.prilefen.marketplace.model.wishlist.Datum
import java.util.concurrent.atomic.AtomicReference

class WishlistClickListener(
    private val listener: Any?,
    private val item: AtomicReference<Datum?>
) : View.OnClickListener {
    override fun onClick(view: View?) {
        (listener as app.adapter.WishlistClickListener).onWishlistItemClick(item.get()!!)
    }
}
