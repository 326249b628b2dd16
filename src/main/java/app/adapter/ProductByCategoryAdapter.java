/*
 * Lists the products of a category in grid or list form, with a loader footer. getItemViewType
 * maps each position to a view type chosen from layoutMode, and the position after the last
 * product is the footer. onCreateViewHolder inflates the matching layout. onBindViewHolder passes the whole model
 * and the position to ProductViewHolder, or passes the model and listener to the footer.
 * layoutMode is public, and a new value only affects view types chosen for rows created
 * afterwards.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.prilefen.marketplace.R;
import com.prilefen.marketplace.model.homeheader.Product_;
import com.prilefen.marketplace.model.productbycategorymodel.ProductDetailByCategoryModel;

import app.auth.ListMode;
import app.cart.dialog.ItemActionCallback;
import app.product.adapter.EmptyViewHolder;
import app.product.adapter.FooterLoaderViewHolder;
import app.product.adapter.ProductViewHolder;
import ui.helpers.LiveDataHelper;

import java.util.ArrayList;
import java.util.Objects;

public final class ProductByCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ProductDetailByCategoryModel productModel;
    public ItemActionCallback listener;
    /**
     * Starts as grid; only the comparison with ListMode.grid matters, and any other mode produces
     * list rows.
     */
    public ListMode layoutMode;
    public int viewTypeList;
    public int viewTypeGrid;
    public int viewTypeFooter;

    public ProductByCategoryAdapter(Context context, ProductDetailByCategoryModel productModel, ItemActionCallback listener) {
        this.layoutMode = ListMode.grid;
        this.viewTypeList = 1;
        this.viewTypeGrid = 2;
        // Distinct from the list and grid values 1 and 2, so onCreateViewHolder can tell the three
        // apart.
        this.viewTypeFooter = 13223;
        this.context = context;
        this.productModel = productModel;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        ProductDetailByCategoryModel model = this.productModel;
        if (model != null) {
            ArrayList<Product_> data = model.getData();
            if (data != null) {
                // one extra row after the products for the loader footer
                return data.size() > 0 ? data.size() + 1 : 0;
            }
        }

        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer row that getItemCount adds after the products.
        return position + 1 == this.getItemCount() ? this.viewTypeFooter : (this.layoutMode == ListMode.grid ? this.viewTypeGrid : this.viewTypeList);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Keeps every bound holder out of the recycle pool.
        holder.setIsRecyclable(false);
        if (holder instanceof ProductViewHolder) {
            ProductViewHolder.Companion.bind(this.context, (ProductViewHolder) holder, this.productModel, position, null);
        } else if (holder instanceof EmptyViewHolder) {
            // nothing to bind
        } else if (holder instanceof FooterLoaderViewHolder) {
            FooterLoaderViewHolder footerHolder = (FooterLoaderViewHolder) holder;
            ProductDetailByCategoryModel model = this.productModel;
            // A null model throws here rather than binding an empty footer.
            Objects.requireNonNull(model);
            FooterLoaderViewHolder.bindFooter(footerHolder, model, this.listener);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == this.viewTypeGrid) {
            view = LiveDataHelper.inflateView(parent, (int) R.layout.layout_item_productbycategory, parent, false);
            ProductViewHolder.Companion companion = ProductViewHolder.Companion;
            return new ProductViewHolder(view);
        } else if (viewType == this.viewTypeList) {
            view = LiveDataHelper.inflateView(parent, (int) R.layout.layout_product_r, parent, false);
            ProductViewHolder.Companion companion = ProductViewHolder.Companion;
            return new ProductViewHolder(view);
        } else if (viewType == this.viewTypeFooter) {
            view = LiveDataHelper.inflateView(parent, (int) R.layout.layout_item_footer_loader, parent, false);
            return new FooterLoaderViewHolder(view);
        } else {
            // Unknown view types fall back to the grid layout.
            view = LiveDataHelper.inflateView(parent, (int) R.layout.layout_item_productbycategory, parent, false);
            ProductViewHolder.Companion companion = ProductViewHolder.Companion;
            return new ProductViewHolder(view);
        }
    }
}
