/*
 * Holds one tag/value row of extra product details and its container; each view is looked up once
 * by id and may be null if the layout lacks it.
 */
package app.product.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prilefen.marketplace.R;

import kotlin.jvm.internal.Intrinsics;

public final class ProductDetailViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout container;
    public TextView tvTag,tvValue;

    public ProductDetailViewHolder(@NonNull View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        tvTag = (TextView) view.findViewById(R.id.tv_product_additional_tag);
        tvValue = (TextView) view.findViewById(R.id.tv_product_additional_value);
        container = (LinearLayout) view.findViewById(R.id.container_product_addition_view);
    }
}
