/*
 * Declares a view holder subclass with no fields, built without an item view.
 */
package app.product.adapter;

import androidx.recyclerview.widget.RecyclerView;

public final class StaticContentViewHolder extends RecyclerView.ViewHolder {
    protected StaticContentViewHolder() {
        super(null);
    }
}
