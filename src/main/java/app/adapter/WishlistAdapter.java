/*
 * Shows wishlist products in a RecyclerView, one row per entry in the model's data list. Rows use
 * the product layout and a ProductViewHolder, and all binding is delegated to
 * ProductViewHolder.Companion.bind, which also receives the WishlistClickListener.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.product.adapter.ProductViewHolder;

import com.prilefen.marketplace.R;
import com.prilefen.marketplace.model.wishlist.WishlistModel;

import java.util.Objects;

public final class WishlistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public WishlistModel wishlistModel;
    public WishlistClickListener listener;

    public WishlistAdapter(Context context, WishlistModel wishlistModel, WishlistClickListener listener) {
        this.context = context;
        this.wishlistModel = wishlistModel;
        this.listener = listener;
    }

    public int getItemCount() {
        // A null model or data list gives no rows, so bind is never reached with a null model.
        return (wishlistModel != null && wishlistModel.getData()!= null ? wishlistModel.getData().size() : 0);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // requireNonNull throws if the context is null; the cast relies on every holder coming
        // from onCreateViewHolder.
        ProductViewHolder.Companion.bind(
                Objects.requireNonNull(context), (ProductViewHolder) holder, Objects.requireNonNull(wishlistModel), position, listener);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_product_r, parent, false);

        ProductViewHolder productViewHolder = new ProductViewHolder(view);
        return productViewHolder;
    }

}
