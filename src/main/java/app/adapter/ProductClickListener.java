/*
 * Handles taps on ProductAdapter cards: it keeps a click kind, the row position and the adapter,
 * and when tapped looks up the product at that position in the adapter's current list and hands
 * it, with the product banner type's name, to the adapter's navigator. Kinds 0 and 1 follow the
 * same path; any other kind throws.
 */
package app.adapter;

import android.view.View;

import com.prilefen.marketplace.model.home.Product;

import java.util.List;

import app.auth.BannerType;
import app.auth.ItemNavigator;

import kotlin.jvm.internal.Intrinsics;

public final class ProductClickListener implements View.OnClickListener {
    // kind 0: add-to-cart card, kind 1: product container; both open the product
    public final int kind;
    public final int position;
    /**
     * Held as Object and cast to ProductAdapter on each click, so any other object throws
     * ClassCastException there.
     */
    public final Object adapter;

    @Override
    public final void onClick(View view) {
        BannerType bannerType = BannerType.product;
        int clickKind = this.kind;
        Product product = null;
        if (clickKind != 0) {
            if (clickKind != 1) {
                // Throwing null raises a NullPointerException for an unknown kind.
                throw null;
            }
            // Read at tap time, so a list that shrank since binding makes get throw for a stale
            // position.
            List<Product> list = ((ProductAdapter) this.adapter).products;
            if (list != null) {
                product = list.get(this.position);
            }
            ItemNavigator navigator = ((ProductAdapter) this.adapter).navigator;
            if (navigator != null) {
                String bannerName = bannerType.toString();
                // A null product list leaves product null, and this check throws instead of
                // navigating.
                Intrinsics.checkNotNull(product);
                navigator.navigate(bannerName, product);
            }
            return;
        }
        List<Product> list = ((ProductAdapter) this.adapter).products;
        if (list != null) {
            product = list.get(this.position);
        }
        ItemNavigator navigator = ((ProductAdapter) this.adapter).navigator;
        if (navigator != null) {
            String bannerName = bannerType.toString();
            Intrinsics.checkNotNull(product);
            navigator.navigate(bannerName, product);
        }
    }

    public ProductClickListener(int kind, int position, Object adapter) {
        this.kind = kind;
        this.position = position;
        this.adapter = adapter;
    }
}
