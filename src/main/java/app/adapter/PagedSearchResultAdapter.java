/*
 * Shows a paged product search result as grid or list rows followed by one loader footer.
 * getItemCount reserves the footer slot, and getItemViewType picks footer, grid or list from the
 * position and the public layoutMode field. onCreateViewHolder inflates the matching layout, and
 * both product layouts share ProductViewHolder. Binding delegates product rows to
 * ProductViewHolder.Companion.bind and the footer to FooterLoaderViewHolder.bindFooter, whose
 * callback on the listener requests the next page.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prilefen.marketplace.R;
import com.prilefen.marketplace.model.homeheader.Product_;
import com.prilefen.marketplace.model.productsearch.ProductDetailSearchModel;

import app.auth.ListMode;
import app.cart.dialog.ItemActionCallback;
import app.product.adapter.EmptyViewHolder;
import app.product.adapter.FooterLoaderViewHolder;
import app.product.adapter.ProductViewHolder;
import kotlin.jvm.internal.Intrinsics;
import ui.helpers.LiveDataHelper;

import java.util.List;

public final class PagedSearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ProductDetailSearchModel productSearchModel;
    public ItemActionCallback listener;
    /**
     * Read on every getItemViewType call, so setting it changes which layout newly created product
     * rows use; grid is the default.
     */
    public ListMode layoutMode = ListMode.grid;
    /**
     * Arbitrary distinct codes; any other value reaching onCreateViewHolder gets the empty
     * container layout.
     */
    public int typeGrid = 1,
            typeList = 11,
            typeFooter = 1231;

    public PagedSearchResultAdapter(Context context, ProductDetailSearchModel productSearchModel, ItemActionCallback listener) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(productSearchModel, "productSearchModel");
        // Unlike the review adapter, the listener is required here.
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.context = context;
        this.productSearchModel = productSearchModel;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null model, null data object or null product list counts as zero products.
        List<Product_> products = productSearchModel != null && productSearchModel.getData() != null ? productSearchModel.getData().getProducts() : null;
        int count = products != null ? products.size() : 0;
        // Example: 20 products give 21 rows, with the footer at position 20; no products give no
        // rows and no footer.
        return (count > 0) ? (count + 1) : count;
    }

    @Override
    public int getItemViewType(int position) {
        // Checked first, so the last slot is always the footer regardless of layoutMode.
        if ((position + 1) == getItemCount()) {
            return typeFooter;
        }
        if (layoutMode == ListMode.grid) {
            return typeGrid;
        } else {
            return typeList;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Grid and list rows both arrive as ProductViewHolder and are bound by position against
        // the same search model.
        if (holder instanceof ProductViewHolder) {
            ProductViewHolder.Companion.bind(context, (ProductViewHolder) holder, productSearchModel, position, null);
        } else if (holder instanceof FooterLoaderViewHolder) {
            // bindFooter rejects a null model, so this check fails first with the Kotlin intrinsic
            // error.
            Intrinsics.checkNotNull(productSearchModel);
            FooterLoaderViewHolder.bindFooter((FooterLoaderViewHolder) holder, productSearchModel, listener);
        } else if (holder instanceof EmptyViewHolder) {

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The two product layouts differ only in the inflated resource; both yield a
        // ProductViewHolder.
        if (viewType == typeGrid) {
            View v = LiveDataHelper.inflateView(
                    parent,
                    R.layout.layout_item_productbycategory,
                    parent,
                    false
            );
            ProductViewHolder.Companion companion = ProductViewHolder.Companion;
            return new ProductViewHolder(v);
        } else if (viewType == typeList) {
            View v = LiveDataHelper.inflateView(
                    parent,
                    R.layout.layout_product_r,
                    parent,
                    false
            );
            ProductViewHolder.Companion companion = ProductViewHolder.Companion;
            return new ProductViewHolder(v);
        } else if (viewType == typeFooter) {
            View v = (View) LiveDataHelper.inflateView(
                    parent,
                    R.layout.layout_item_footer_loader,
                    parent,
                    false
            );
            // Same non-null check as the review adapter's footer, done before building the holder.
            Intrinsics.checkNotNullExpressionValue(v, "layout");
            return new FooterLoaderViewHolder(v);
        } else {
            View v = LiveDataHelper.inflateView(
                    parent,
                    R.layout.layout_empty_container,
                    parent,
                    false
            );
            Intrinsics.checkNotNullExpressionValue(v, "layout");
            return new EmptyViewHolder(v);
        }
    }
}
