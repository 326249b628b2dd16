/*
 * Holds the views of one cart row: title, discount, price, count and variant text, the item image,
 * and the delete, favourite, increase and decrease icons. The constructor resolves each view once
 * from the inflated row. If the layout lacks any id, it fails immediately with a message naming
 * the lookup, so every public field is non-null after construction. findCartItem is a static helper
 * that picks a cart entry by adapter position.
 */
package app.product.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.prilefen.marketplace.R;
import com.prilefen.marketplace.model.cart.CartItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CartItemViewHolder extends RecyclerView.ViewHolder {

    @Nullable
    public static CartItem findCartItem(int position, List<CartItem> cartModel) {
        Intrinsics.checkNotNullParameter(cartModel, "cartModel");
        return cartModel.get(position);
    }

    public CartItemViewHolder(@NonNull View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        // One variable is reused for every lookup, and each result is checked before the cast. A
        // missing id therefore fails here with its lookup text as the message, not later at first
        // use.
        View findViewById = view.findViewById(R.id.tv_title_cart);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.tv_title_cart)");
        tvTitle = (TextView) findViewById;
        findViewById = view.findViewById(R.id.tv_discount_cart);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.tv_discount_cart)");
        tvDiscount = (TextView) findViewById;
        findViewById = view.findViewById(R.id.tv_price_cart);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.tv_price_cart)");
        tvPrice = (TextView) findViewById;
        findViewById = view.findViewById(R.id.iv_item_cart);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.iv_item_cart)");
        ivItem = (ImageView) findViewById;
        findViewById = view.findViewById(R.id.iv_delete_cartitem);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.iv_delete_cartitem)");
        ivDelete = (ImageView) findViewById;
        findViewById = view.findViewById(R.id.iv_fav_cart_item);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.iv_fav_cart_item)");
        ivFav = (ImageView) findViewById;
        findViewById = view.findViewById(R.id.iv_cart_detail_increase_item);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.i\u2026art_detail_increase_item)");
        ivIncrease = (ImageView) findViewById;
        findViewById = view.findViewById(R.id.iv_cart_detail_decrease_item);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.i\u2026art_detail_decrease_item)");
        ivDecrease = (ImageView) findViewById;
        findViewById = view.findViewById(R.id.tv_cartitem_cartcount);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.tv_cartitem_cartcount)");
        tvCartCount = (TextView) findViewById;
        findViewById = view.findViewById(R.id.container_divider_cartitem);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.container_divider_cartitem)");
        LinearLayout containerDivider = (LinearLayout) findViewById;
        findViewById = view.findViewById(R.id.tv_variant);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.tv_variant)");
        tvVariant = (TextView) findViewById;
    }

    /**
     * Throws the Kotlin uninitialized-property exception when tvDiscount is null; that intrinsic
     * always throws, so the following throw null is never reached.
     */
    public final TextView getTvDiscount() {
        TextView tvDiscount = this.tvDiscount;
        if (tvDiscount == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvDiscount");
            throw null;
        }
        return tvDiscount;
    }

    /**
     * Public and mutable, so callers may reassign them after construction; the constructor fills
     * all of them.
     */
    public TextView tvTitle, tvDiscount, tvPrice,
            tvCartCount, tvVariant;
    public ImageView ivItem, ivDelete, ivFav,
            ivDecrease, ivIncrease;
}
