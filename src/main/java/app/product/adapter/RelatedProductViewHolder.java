/*
 * Holds the views of one related product cell, found once by id when the holder is built:
 * thumbnail, title, current price, actual price, discount percentage and the surrounding
 * container.
 */
package app.product.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prilefen.marketplace.R;

import kotlin.jvm.internal.Intrinsics;

public final class RelatedProductViewHolder extends RecyclerView.ViewHolder {
    public ImageView ivThumbnail;
    public TextView tvTitle,
            tvPrice, tvActualPrice,
            tvDiscountPercent;
    public RelativeLayout container;

    /**
     * Lookups are not checked, so any field may be null if the inflated layout lacks its id.
     */
    public RelatedProductViewHolder(@NonNull View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        ivThumbnail = (ImageView) view.findViewById(R.id.iv_thumbnail_related_product);
        tvTitle = (TextView) view.findViewById(R.id.tv_title_related_product);
        tvPrice = (TextView) view.findViewById(R.id.tv_price_related_product);
        tvActualPrice = (TextView) view.findViewById(R.id.tv_actual_related_product);
        tvDiscountPercent = (TextView) view.findViewById(R.id.tv_discount_percent_related_product);
        container = (RelativeLayout) view.findViewById(R.id.container_related_product_item);
    }
}
