/*
 * Keeps the image, label and container views of one category grid cell, each found once by id when
 * the holder is built.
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

import kotlin.jvm.internal.Intrinsics;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    @Nullable
    public ImageView ivCategory;
    @Nullable
    public TextView tvCategory;
    @Nullable
    public LinearLayout containerCategory;

    /**
     * findViewById returns null for a missing id, so each field may be null, as the annotations
     * state, and callers must check before use.
     */
    public CategoryViewHolder(@NonNull View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        this.tvCategory = (TextView) view.findViewById(R.id.tv_category_grid);
        this.ivCategory = (ImageView) view.findViewById(R.id.iv_category_grid);
        this.containerCategory = (LinearLayout) view.findViewById(R.id.cotnainer_category_grid_item);
    }


}
