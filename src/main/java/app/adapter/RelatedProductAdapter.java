/*
 * Fills related-product cards from a RelatedProductModel with the product name, a Glide-loaded
 * thumbnail and price information. Products flagged as having multiple variations show a "Rs.min -
 * Rs.max" sales-price range and hide the discount and original-price views. Other products use
 * only their first variant: they show its sales price, a struck-through original price when it
 * differs, and a rounded discount percentage when it is positive. Each card's click is handed to
 * RelatedProductClickListener along with the whole model, the position and the context.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.prilefen.marketplace.R;
import com.prilefen.marketplace.model.relatedproduct.Datum;
import com.prilefen.marketplace.model.relatedproduct.Document;
import com.prilefen.marketplace.model.relatedproduct.Image;
import com.prilefen.marketplace.model.relatedproduct.RelatedProductModel;
import com.prilefen.marketplace.model.relatedproduct.Variant;

import app.auth.AppUtils;
import ui.helpers.LiveDataHelper;
import app.product.adapter.RelatedProductClickListener;
import app.product.adapter.RelatedProductViewHolder;
import kotlin.jvm.internal.Intrinsics;

import java.text.DecimalFormat;
import java.util.List;

public final class RelatedProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    
    public Context context;
    public RelatedProductModel relatedProductModel;
    
    public RelatedProductAdapter(Context ctx, RelatedProductModel relatedProductModel) {
        this.relatedProductModel = relatedProductModel;
        this.context = ctx;
    }
    
    /**
     * Gives 0 rows when the model or its data list is null, so nothing is bound before data
     * arrives.
     */
    @Override
    public int getItemCount() {
        RelatedProductModel relatedProductModel = this.relatedProductModel;
        if (relatedProductModel != null) {
            List<Datum> relatedProductList = relatedProductModel.getData();
            if (relatedProductList != null) {
                return relatedProductList.size();
            }
        }
        return 0;
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context1 = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context1);
        View view = inflater.inflate(R.layout.layout_related_product, parent, false);
        return new RelatedProductViewHolder(view);
    }
    
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Binding needs a non-null context and model; Intrinsics.checkNotNull throws a
        // NullPointerException if either is null.
        Context context1 = this.context;
        Intrinsics.checkNotNull(context1);
        RelatedProductViewHolder viewHolder = (RelatedProductViewHolder) holder;
        RelatedProductModel relatedProductModel = this.relatedProductModel;
        Intrinsics.checkNotNull(relatedProductModel);
        List<Datum> relatedProductList = relatedProductModel.getData();
        Variant variant = null;
        Datum datum;
        if (relatedProductList != null) {
            datum = relatedProductList.get(position);
        } else {
            datum = null;
        }
        TextView nameText = viewHolder.tvTitle;
        if (nameText != null) {
            nameText.setText(datum != null ? datum.getName() : null);
        }
        // Used as the fallback text when building the single-price label below.
        String emptyText = "";
        try {
            List<Image> images;
            Image image;
            Document document;
            String path;
            // The short-circuit chain falls back to an empty path when any link is missing. An
            // empty image list instead makes get(0) throw, and that exception is handled by the
            // catch below.
            if (datum == null || (images = datum.getImage()) == null || (image = images.get(0)) == null
                    || (document = image.getDocument()) == null || (path = document.getPath()) == null) {
                path = "";
            }
            String imageUrl = AppUtils.companion.buildImageUrl(400, 400, path);
            // While loading, the image view shows ic_default_placeholder; if the load fails, it
            // shows ic_placeholder.
            RequestBuilder<Drawable> optionsBuilder = Glide.with(context1).asDrawable().load(imageUrl)
                    .placeholder(R.drawable.ic_default_placeholder).error(R.drawable.ic_placeholder);
            ImageView imageView = viewHolder.ivThumbnail;
            Intrinsics.checkNotNull(imageView);
            optionsBuilder.into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
            RequestBuilder<Drawable> fallbackBuilder = Glide.with(context1).load(R.drawable.ic_placeholder);
            ImageView imageView = viewHolder.ivThumbnail;
            Intrinsics.checkNotNull(imageView);
            fallbackBuilder.into(imageView);
        }
        // A null flag or a null datum is treated as a single-variation product.
        Boolean multipleVariation;
        boolean isMultipleVariation;
        if (datum != null && (multipleVariation = datum.isMultipleVariation()) != null) {
            isMultipleVariation = multipleVariation;
        } else {
            isMultipleVariation = false;
        }
        // Stays "0" when the maximum sales price is missing, so parseDouble below always gets a
        // number string.
        String maxPriceText = "0";
        TextView discountText;
        if (isMultipleVariation) {
            // Products with several variations show a min - max price range
            Number minSalesPrice;
            String minPriceText;
            // A missing minimum sales price likewise becomes "0" before parsing and formatting.
            if (datum == null || (minSalesPrice = datum.getMinSalesPrice()) == null
                    || (minPriceText = minSalesPrice.toString()) == null) {
                minPriceText = "0";
            }
            String minPrice = LiveDataHelper.newDecimalFormat(minPriceText, "amount", "###,###,##0.00").format(Double.parseDouble(minPriceText));
            if (datum != null) {
                Number maxSalesPrice = datum.getMaxSalesPrice();
                if (maxSalesPrice != null) {
                    String value = maxSalesPrice.toString();
                    if (value != null) {
                        maxPriceText = value;
                    }
                }
            }
            String maxPrice = LiveDataHelper.newDecimalFormat(maxPriceText, "amount", "###,###,##0.00").format(Double.parseDouble(maxPriceText));
            String priceRange = "Rs." + minPrice + " - Rs." + maxPrice;
            // When min and max format to the same text, the range collapses to a single "Rs."
            // price instead of showing "Rs.x - Rs.x".
            if (minPrice.equalsIgnoreCase(maxPrice)) {
                priceRange = LiveDataHelper.newBuilderFromString("Rs.").append(minPrice != null ? minPrice : emptyText).toString();
            }
            TextView priceText = viewHolder.tvPrice;
            if (priceText != null) {
                priceText.setText(String.valueOf(priceRange));
            }
            // Range cards never show a discount or an original price, so both views are hidden
            // here.
            discountText = viewHolder.tvDiscountPercent;
            if (discountText != null) {
                discountText.setVisibility(View.GONE);
            }
            if (viewHolder.tvActualPrice != null) {
                viewHolder.tvActualPrice.setVisibility(View.GONE);
            }
        } else {
            // Only the first variant is priced. A null or empty variant list leaves variant null,
            // so both prices become 0.
            if (datum != null) {
                List<Variant> variants = datum.getVariant();
                if (variants != null && !variants.isEmpty()) {
                    variant = variants.get(0);
                }
            }
            Number price;
            double priceValue;
            if (variant != null && (price = variant.getPrice()) != null) {
                priceValue = price.doubleValue();
            } else {
                priceValue = 0;
            }
            Number salesPrice;
            double salesPriceValue;
            if (variant != null && (salesPrice = variant.getSalesPrice()) != null) {
                salesPriceValue = salesPrice.doubleValue();
            } else {
                salesPriceValue = 0;
            }
            // String.valueOf(double) gives text such as "1000.0", which the float parsing below
            // reads back.
            String actualAmt = String.valueOf(priceValue);
            String discountedAmt = String.valueOf(salesPriceValue);
            String discountPercent;
            try {
                Float.parseFloat(actualAmt);
                Float.parseFloat(discountedAmt);
                // For example, price 1000 and sales price 750 give (1000 - 750) / 1000 * 100 = 25,
                // which is formatted as "25". A price of 0 gives 0, which avoids dividing by zero.
                // DecimalFormat("#") rounds half-even, so 12.5 becomes "12".
                float percent = Float.parseFloat(actualAmt) > 0 ? (Float.parseFloat(actualAmt) - Float.parseFloat(discountedAmt))
                        / Float.parseFloat(actualAmt) * 100 : 0;
                discountPercent = new DecimalFormat("#").format(Float.valueOf(percent));
            } catch (Exception e) {
                e.printStackTrace();
                // On a parse failure the percent text falls back to "0.0".
                discountPercent = "0.0";
            }
            TextView priceText = viewHolder.tvPrice;
            if (priceText != null) {
                StringBuilder builder = LiveDataHelper.newBuilderFromString("Rs. ");
                String amount = String.valueOf(salesPriceValue);
                LiveDataHelper.setFormattedText(amount, LiveDataHelper.newDecimalFormat(amount, "amount", "###,###,##0.00"), builder, priceText);
            }
            TextView actualPriceText = viewHolder.tvActualPrice;
            if (actualPriceText != null) {
                StringBuilder builder = LiveDataHelper.newBuilderFromString("Rs. ");
                String amount = String.valueOf(priceValue);
                LiveDataHelper.setFormattedText(amount, LiveDataHelper.newDecimalFormat(amount, "amount", "###,###,##0.00"), builder, actualPriceText);
            }
            // The flag is ORed in so that the view's other paint flags are kept; it is set on
            // every bind, even when the view is then hidden.
            TextView strikeText = viewHolder.tvActualPrice;
            if (strikeText != null) {
                // strike-through flag
                strikeText.setPaintFlags(strikeText.getPaintFlags() | 0x10);
            }
            // Visibility is set explicitly in both cases because a reused holder may still carry
            // GONE from an earlier card.
            if (salesPriceValue == priceValue) {
                TextView hiddenPriceText = viewHolder.tvActualPrice;
                if (hiddenPriceText != null) {
                    hiddenPriceText.setVisibility(View.GONE);
                }
            } else if (viewHolder.tvActualPrice != null) {
                viewHolder.tvActualPrice.setVisibility(View.VISIBLE);
            }
            // This is a string comparison: "25" sorts after "0" and shows the label, while "0" and
            // negatives such as "-20" (since '-' sorts before '0') hide it.
            if (discountPercent.compareTo("0") > 0) {
                TextView shownDiscountText = viewHolder.tvDiscountPercent;
                if (shownDiscountText != null) {
                    shownDiscountText.setVisibility(View.VISIBLE);
                }
                TextView labelDiscountText = viewHolder.tvDiscountPercent;
                if (labelDiscountText != null) {
                    labelDiscountText.setText(discountPercent + "% off");
                }
            } else {
                discountText = viewHolder.tvDiscountPercent;
                if (discountText != null) {
                    discountText.setVisibility(View.GONE);
                }
            }
        }
        RelativeLayout itemLayout = viewHolder.container;
        if (itemLayout != null) {
            // The listener receives the whole model and the position, not just this row's datum.
            itemLayout.setOnClickListener(new RelatedProductClickListener(relatedProductModel, position, context1));
        }
    }
    
}
