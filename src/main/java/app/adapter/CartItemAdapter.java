/*
 * Binds cart line items to the rows of the order confirmation list. RecyclerView takes the row
 * count from getItemCount, onCreateViewHolder inflates one row layout per holder, and
 * onBindViewHolder fills a holder from the CartItem at that position. Each row gets a title, a
 * Glide image, variant text, the quantity, the sales price and a discount label computed from
 * price against sales price. The whole bind runs in one try block, so an exception partway through
 * is logged and the row's later views keep their old values.
 */
package app.adapter;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prilefen.marketplace.R;
import com.prilefen.marketplace.model.checkoutconfirm.CartItem;
import com.prilefen.marketplace.model.checkoutconfirm.ProductImage;
import com.prilefen.marketplace.model.home.VariantType;

import app.auth.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import java.text.DecimalFormat;
import java.util.List;

public final class CartItemAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<CartItem> cartItems;

    public CartItemAdapter(Context context, List<CartItem> cartItems) {
        super();
        this.context = context;
        this.cartItems = cartItems;
    }

    @Override
    public int getItemCount() {
        List<CartItem> cartItems = this.cartItems;
        return cartItems != null ? cartItems.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself; the
        // parent is still passed so the layout's own parameters apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_cartitem_confirmationpage, parent, false);
        return new CartItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CartItemViewHolder cartViewHolder = (CartItemViewHolder)holder;

        try{
            // Reads the saved auth token; the value is not used here.
            try {
                PreferenceManager.getDefaultSharedPreferences(context).getString("auth", "");
            } catch (Exception e) {
            }

            List<CartItem> listItems = this.cartItems != null?this.cartItems :null;
            // A null list leaves listItem null: the guarded reads then set a null title, and the
            // first direct call on listItem below throws into the outer catch.
            CartItem listItem = listItems != null?listItems.get(position):null;

                cartViewHolder.tvTitle.setText(listItem != null ? listItem.getProductName() : null);

                ProductImage productImage = listItem != null ? listItem.getProductImage() : null;
                String imagePath = productImage!=null?productImage.getPath():null;

                // A missing path leaves imageUrl null, and that null is handed to Glide unchanged.
                String imageUrl = imagePath != null ? AppUtils.companion.buildImageUrl(0, 0, imagePath) : null;

                Number price = listItem != null ? listItem.getPrice() : null;
                Number discountPrice =  listItem != null ? listItem.getSalesPrice() : null;

                // Builds one line of "type : value" pairs joined by ", ", with the separator added
                // once the string is no longer empty, so Size/M and Color/Red give "Size : M,
                // Color : Red". Without a variant list the view is hidden, because a recycled row
                // may still show another item's text.
                if(listItem.getVariantDetail()!=null ){
                    cartViewHolder.txtItemVariation.setVisibility(View.VISIBLE);
                    List<VariantType> variations = listItem.getVariantDetail();
                    Intrinsics.checkNotNull(variations);

                    String str = "";
                    for(VariantType vT: variations){
                       String key = vT.getInventoryType();
                       String value = vT.getValue();
                       if(!Intrinsics.areEqual(str , "")){
                           str += ", ";
                       }

                       str += key + " : " + value;
                    }

                    cartViewHolder.txtItemVariation.setText(str);
                } else {
                    cartViewHolder.txtItemVariation.setVisibility(View.GONE);
                }

                Number quantity = listItem.getQuantity();

                // The quantity goes to both count views; a null quantity shows as the text "null".
                cartViewHolder.txtItemCount.setText(String.valueOf(quantity));

                cartViewHolder.tvItemCount.setText(String.valueOf(quantity));

            Glide.with(context).asDrawable().load(imageUrl)
                    .placeholder(R.drawable.ic_default_placeholder)
                    .error(R.drawable.ic_placeholder)
                    .into(cartViewHolder.ivImage);


            TextView priceText = cartViewHolder.tvPrice;
            // The sales price is turned into a string, parsed as a double and formatted with
            // grouping and two decimals, so 1234.5 becomes "Rs 1,234.50". A null sales price
            // becomes "null", parseDouble throws, and the outer catch skips the discount label and
            // options below.
            String amount = String.valueOf(listItem.getSalesPrice());
            DecimalFormat df = new DecimalFormat("###,###,##0.00");
            priceText.setText("Rs " + df.format(Double.parseDouble(amount)));

            String actualAmt = String.valueOf(price);
            String discountedAmt = String.valueOf(discountPrice);
            String percent;
            try {
                float actual = Float.parseFloat(actualAmt);
                float discounted = Float.parseFloat(discountedAmt);
                // The percentage is the absolute gap divided by the full price: price 200 and
                // sales price 150 give 50 / 200 * 100 = 25, shown as "25 % off". The "#" pattern
                // drops the decimals by rounding, so 0.4 becomes "0". A null price fails to parse
                // and the catch sets "0".
                float discountPercent = (actual > discounted ? actual - discounted : discounted - actual) / actual * 100;
                DecimalFormat formatter = new DecimalFormat("#");
                percent = formatter.format(Float.valueOf(discountPercent));
            } catch (Exception e) {
                e.printStackTrace();
                percent = "0";
            }

                // A result that is not a number, such as 0 / 0 when both prices are zero, hides
                // the label; any other result makes it visible with its text.
                if(Intrinsics.areEqual(percent, "NaN")){
                    if(cartViewHolder.getTvDiscount() != null){
                        cartViewHolder.getTvDiscount().setVisibility(View.GONE);

                    }
                }
                else{
                    if(cartViewHolder.getTvDiscount() != null){
                        cartViewHolder.getTvDiscount().setVisibility(View.VISIBLE);
                        cartViewHolder.getTvDiscount().setText(percent+" % off");
                    }
                }

            // This runs after the block above, so a "0" result ends up hidden even though that
            // block made it visible; any other value has its text set again.
            if(Intrinsics.areEqual(percent , "0")){
                if(cartViewHolder.getTvDiscount()!= null){
                    cartViewHolder.getTvDiscount().setVisibility(View.GONE);
                }
            }else{
                if(cartViewHolder.getTvDiscount() != null){
                    cartViewHolder.getTvDiscount().setText(percent+" % off");
                }
            }


            //Options for these items.
            cartViewHolder.containerCartOptions.setVisibility(View.GONE);

        }
        catch(Exception e){
            // Logs anything thrown during binding. Views set before the failure keep their new
            // values, and the rest keep what the recycled holder showed last.
            e.printStackTrace();
        }
    }

    /**
     * Looks up the row's views once per inflated layout; a field is null when the layout has no
     * view with that id.
     */
    public final class CartItemViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;
        public TextView tvDiscount;
        public TextView tvPrice;
        public ImageView ivImage;
        public TextView tvItemCount;
        public LinearLayout containerCartOptions;
        public TextView txtItemCount;
        public TextView txtItemVariation;

        public CartItemViewHolder(View view) {
            super(view);
            this.tvTitle = (TextView) view.findViewById(R.id.tv_title_cart);
            this.tvDiscount = (TextView) view.findViewById(R.id.tv_discount_cart);
            this.tvPrice = (TextView) view.findViewById(R.id.tv_price_cart);
            this.ivImage = (ImageView) view.findViewById(R.id.iv_item_cart);
            view.findViewById(R.id.iv_delete_cartitem);
            view.findViewById(R.id.iv_fav_cart_item);
            view.findViewById(R.id.iv_cart_detail_increase_item);
            view.findViewById(R.id.iv_cart_detail_decrease_item);
            this.tvItemCount = (TextView) view.findViewById(R.id.tv_cartitem_cartcount);
            view.findViewById(R.id.container_divider_cartitem);
            this.containerCartOptions = (LinearLayout) view.findViewById(R.id.container_cart_options);
            this.txtItemCount = (TextView) view.findViewById(R.id.tv_cart_count);
            this.txtItemVariation = (TextView) view.findViewById(R.id.tv_variation);
        }

        public final TextView getTvDiscount() {
            return tvDiscount;
        }
    }
}
