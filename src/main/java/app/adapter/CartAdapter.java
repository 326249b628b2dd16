/*
 * Shows cart entries in a RecyclerView, optionally framed by a header row at position 0 and a
 * footer row after the last item when showExtraItems is on; both extra rows use an empty container
 * layout. getItemViewType maps positions to three int view types, onCreateViewHolder inflates a
 * layout for each type, and onBindViewHolder fills each cart row from cartItems, shifting the
 * position by one when the header is present. The decrease, increase, delete and favourite buttons
 * get CartQuantityClickListener instances that share the cart list, the row's list index and the
 * CartActionListener.
 */
package app.adapter;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.auth.AppUtils;
import app.product.adapter.CartItemViewHolder;
import app.product.adapter.EmptyViewHolder;
import app.product.adapter.VoucherApplyClickListener;
import app.product.adapter.VoucherCodeViewHolder;
import app.viewmodel.CartActionListener;
import com.bumptech.glide.Glide;

import com.prilefen.marketplace.R;
import com.prilefen.marketplace.model.cart.CartItem;
import com.prilefen.marketplace.model.checkoutconfirm.ProductImage;
import com.prilefen.marketplace.model.home.VariantType;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Ref.ObjectRef;

import unnamed.CartQuantityClickListener;

public final class CartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * The same list instance is handed to every button listener built in onBindViewHolder.
     */
    public List<CartItem> cartItems;
    public CartActionListener listener;
    public boolean showExtraItems;

    /**
     * View type ids; only their being distinct matters, since getItemViewType and
     * onCreateViewHolder compare them by equality.
     */
    public int SAMPLE_HEADER = 121313;
    public int SAMPLE_ITEM = 1111;
    public int SAMPLE_FOOTER = 12345;


    // Bit 4 of defaults leaves the listener unset, bit 8 turns the extra rows on
    public CartAdapter(Context context, List<CartItem> cartItems, CartActionListener listener, boolean showExtraItems, int defaults) {
        this.context = context;
        this.cartItems = cartItems;
        // Example: defaults 12 has both bits set, so the listener becomes null and the extra rows
        // are shown whatever showExtraItems says; defaults 0 keeps both arguments as given.
        this.listener = (defaults & 4) != 0 ? null : listener;
        this.showExtraItems = (defaults & 8) != 0 ? true : showExtraItems;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty. With extra rows on, an empty cart still yields 0 rows, so
        // no lone header and footer appear; 3 items give 5 rows.
        int cartCount = cartItems != null ? cartItems.size(): 0;
        if (showExtraItems) {
            return (cartCount == 0 ? 0 : cartCount + 2);
        }
        return cartCount;
    }

    @Override
    public int getItemViewType(int position) {
        if (showExtraItems) {
            if (position == 0) {
                return SAMPLE_HEADER;
            } else if (position > cartItems.size()) {
                return SAMPLE_FOOTER;
            } else {
                return SAMPLE_ITEM;
            }
        } else {
            return SAMPLE_ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == SAMPLE_HEADER) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_empty_container, parent, false);
            return new EmptyViewHolder(view);
        } else if (viewType == SAMPLE_ITEM) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_cart, parent, false);
            return new CartItemViewHolder(view);
        } else if (viewType == SAMPLE_FOOTER) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_empty_container, parent, false);
            return new EmptyViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_voucher_code, parent, false);
            return new VoucherCodeViewHolder(view);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CartItemViewHolder) {
            CartItemViewHolder itemHolder = (CartItemViewHolder) holder;
            // With the extra rows on, the first row is the header
            int index = showExtraItems ? position - 1 : position;
            try {
                // The token is wrapped in an ObjectRef for the favourite button's listener; a null
                // stored value or any failure reading preferences leaves it as an empty string.
                ObjectRef<String> authToken = new ObjectRef<>();
                String token;
                try {
                    token = PreferenceManager.getDefaultSharedPreferences(context).getString("auth", "");
                    if (token == null) {
                        token = "";
                    }
                } catch (Exception ex) {
                    token = "";
                }
                authToken.element = token;

                // The shifted index runs from 0 to size minus 1, so it addresses cartItems
                // directly.
                CartItem item = cartItems.get(index);
                itemHolder.tvTitle.setText(item.getProductName());
                ProductImage productImage = item.getProductImage();
                String path = productImage != null ? productImage.getPath() : null;
                String imageUrl = path != null ? AppUtils.companion.buildImageUrl(500, 500, path) : null;
                Number price = item.getPrice();
                Number salesPrice = item.getSalesPrice();
                // One ObjectRef goes to both the decrease and increase listeners, so they share a
                // single quantity holder for this row.
                ObjectRef<Integer> quantity = new ObjectRef<>();
                quantity.element = item.getQuantity();

                // Joins each variant as "type : value" separated by commas, for example Size : M,
                // Colour : Red. A null variant list clears and hides the field, so a recycled row
                // shows no stale variant.
                if (item.getVariantDetails() != null) {
                    itemHolder.tvVariant.setVisibility(View.VISIBLE);
                    String variantText = "";
                    for (VariantType type : Objects.requireNonNull(item.getVariantDetails())) {
                        String inventoryType = type.getInventoryType();
                        String value = type.getValue();
                        if (!variantText.equals("")) {
                            variantText = variantText + ", ";
                        }
                        variantText = variantText + inventoryType + " : " + value;
                    }
                    itemHolder.tvVariant.setText(variantText);
                } else {
                    itemHolder.tvVariant.setText("");
                    itemHolder.tvVariant.setVisibility(View.GONE);
                }

                itemHolder.tvCartCount.setText(String.valueOf(quantity.element));
                // The URL is null when the product has no image or no path; otherwise it is built
                // for a 500 by 500 image.
                Glide.with(context)
                        .load(imageUrl)
                        .placeholder(R.drawable.ic_default_placeholder)
                        .error(R.drawable.ic_placeholder)
                        .into(itemHolder.ivItem);

                // The sales price is parsed from its string form only when it is non-null; 1234.5
                // is shown as Rs 1,234.50.
                String salesAmount = String.valueOf(item.getSalesPrice());
                itemHolder.tvPrice.setText(salesPrice != null ? "Rs " + new DecimalFormat("###,###,##0.00").format(Double.parseDouble(salesAmount)) : "");

                String actualAmount = String.valueOf(price);
                String discountedAmount = String.valueOf(salesPrice);
                String discount;
                // Uses the absolute difference over the price, so price 500 with sales price 400
                // gives 20, and price 400 with sales price 500 gives 25. A null price becomes the
                // string "null", whose parse throws and sets the discount to "0".
                try {
                    Float.parseFloat(actualAmount);
                    Float.parseFloat(discountedAmount);
                    float actual = Float.parseFloat(actualAmount);
                    float discounted = Float.parseFloat(discountedAmount);
                    float discountPercent = (actual > discounted ? actual - discounted : discounted - actual) / actual * 100;
                    discount = new DecimalFormat("#").format(Float.valueOf(discountPercent));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    discount = "0";
                }
                // Visibility is reset to VISIBLE first because rows are recycled; a result of
                // "NaN" or "0" then hides the badge, otherwise it reads like 20 % off.
                itemHolder.getTvDiscount().setVisibility(View.VISIBLE);
                if (discount.equals("NaN")) {
                    itemHolder.getTvDiscount().setVisibility(View.GONE);
                } else {
                    itemHolder.getTvDiscount().setText(discount + " % off");
                }
                if (discount.equals("0")) {
                    itemHolder.getTvDiscount().setVisibility(View.GONE);
                } else {
                    itemHolder.getTvDiscount().setText(discount + " % off");
                }

                // Each button gets a listener built with its own mode code and the list index
                // rather than the adapter position.
                itemHolder.ivDecrease.setOnClickListener(new CartQuantityClickListener(0, index, cartItems, quantity, listener));
                itemHolder.ivIncrease.setOnClickListener(new CartQuantityClickListener(1, index, cartItems, quantity, listener));
                itemHolder.ivDelete.setOnClickListener(new CartQuantityClickListener(2, index, context, cartItems, listener));
                itemHolder.ivFav.setOnClickListener(new CartQuantityClickListener(3, index, cartItems, authToken, context));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return;
        }

        // Voucher rows only need their apply button wired; its listener gets the holder and the
        // context.
        if (holder instanceof VoucherCodeViewHolder) {
            VoucherCodeViewHolder voucherHolder = (VoucherCodeViewHolder) holder;
            voucherHolder.btnApply.setOnClickListener(new VoucherApplyClickListener(voucherHolder, context));
        }
    }
}
