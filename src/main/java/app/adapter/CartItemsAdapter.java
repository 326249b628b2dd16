/*
 * Shows the cart items of an OrderDetailModel as RecyclerView rows. The row count is the size of
 * the model's cart item list. Every position reports viewTypeCartItem, so onCreateViewHolder
 * builds a ProductViewHolder from layout_product_r. onBindViewHolder passes that holder the whole
 * model plus the position, and the holder reads its own item from them. The footer and voucher
 * branches run only when a view type other than viewTypeCartItem reaches them.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.prilefen.marketplace.R;
import com.prilefen.marketplace.model.orderdetail.CartItem;
import com.prilefen.marketplace.model.orderdetail.Data;
import com.prilefen.marketplace.model.orderdetail.OrderDetailModel;

import app.cart.dialog.ItemActionCallback;
import app.product.adapter.FooterLoaderViewHolder;
import app.product.adapter.ProductViewHolder;
import app.product.adapter.VoucherCodeViewHolder;
import app.viewmodel.CartActionListener;

import java.util.List;
import java.util.Objects;
import ui.helpers.LiveDataHelper;

public final class CartItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public OrderDetailModel cartData;
    public ItemActionCallback listener;
    /**
     * 1111 marks cart item rows and 23 marks footer rows; any other value given to
     * onCreateViewHolder creates a voucher code row.
     */
    public int viewTypeCartItem = 1111, viewTypeFooter = 23;

    public CartItemsAdapter(Context context,
                            OrderDetailModel cartItems,
                            CartActionListener actionListener,
                            boolean fromOrderList, ItemActionCallback listener) {
        this.listener = null;
        this.context = context;
        this.cartData = cartItems;
    }

    @Override
    public int getItemCount() {
        // The model, its data and the cart item list can each be null, and any null gives zero
        // rows instead of an exception.
        OrderDetailModel model = this.cartData;
        if (model != null) {
            Data data = model.getData();
            if (data != null) {
                List<CartItem> cartItems = data.getCartItems();
                if (cartItems != null) {
                    return cartItems.size();
                }
            }
        }

        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return this.viewTypeCartItem;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProductViewHolder) {
            // The holder gets the full model rather than a single CartItem, with null as its last
            // argument, so it must index the list itself with position.
            ProductViewHolder.Companion.bind(this.context, (ProductViewHolder) holder, this.cartData, position, null);
        } else if (holder instanceof FooterLoaderViewHolder) {
            FooterLoaderViewHolder footerHolder = (FooterLoaderViewHolder) holder;
            OrderDetailModel model = this.cartData;

            // The footer needs a model, so a null cartData throws NullPointerException here
            // instead of binding an empty footer.
            Objects.requireNonNull(model);
            FooterLoaderViewHolder.bindFooter(footerHolder, model, this.listener);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == this.viewTypeCartItem) {
            view = LiveDataHelper.inflateView(parent, (int) R.layout.layout_product_r, parent, false);
            ProductViewHolder.Companion companion = ProductViewHolder.Companion;
            return new ProductViewHolder(view);
        } else if (viewType == this.viewTypeFooter) {
            view = LiveDataHelper.inflateView(parent, (int) R.layout.layout_item_footer_loader, parent, false);
            return new FooterLoaderViewHolder(view);
        } else {
            // Fallback for every view type that is neither the cart item value nor the footer
            // value.
            view = LiveDataHelper.inflateView(parent, (int) R.layout.layout_item_voucher_code, parent, false);

            return new VoucherCodeViewHolder(view);
        }
    }
}
