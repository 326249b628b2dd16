/*
 * Binds a list of products into RecyclerView cards, each showing an image loaded with Glide, the
 * name, a sale price, a struck-through original price, a percent-off label and rating widgets. The
 * constructor picks its list and list type using bits of a mask. getItemCount yields rows only
 * while viewType equals the product list view type. onBindViewHolder fills a ProductViewHolder in
 * three guarded stages: image and title, then prices, then click handlers and ratings; a failure
 * in a stage hides part or all of the card. Taps go through ProductClickListener, which reads this
 * adapter's products and navigator when clicked.
 */
package app.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.prilefen.marketplace.R;
import com.prilefen.marketplace.model.home.Document;
import com.prilefen.marketplace.model.home.Image;
import com.prilefen.marketplace.model.home.Product;
import com.prilefen.marketplace.model.home.Variant;

import app.auth.AppConstants;
import app.auth.AppUtils;
import app.auth.ItemNavigator;
import app.auth.OptionViewType;
import app.auth.ProductType;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public LayoutInflater inflater;
    /**
     * Shared with ProductClickListener, which reads this field and products on every tap rather
     * than capturing them at bind time.
     */
    public ItemNavigator navigator;
    /**
     * Becomes null when bit 2 of the constructor mask is set, so every reader here and in
     * ProductClickListener checks it for null before indexing.
     */
    public List<Product> products = new ArrayList<>();
    /**
     * Compared in onBindViewHolder against the horizontal_scroll option to decide whether the card
     * is resized.
     */
    public String listType = "";
    /**
     * getItemCount returns zero unless this equals PRODUCT_LIST_VIEW_TYPE, so another value shows
     * an empty list even with products present.
     */
    public Integer viewType = AppConstants.PRODUCT_LIST_VIEW_TYPE;

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    // Bit 2 of defaultsMask drops the product list, bit 8 falls back to an empty list type.
    public ProductAdapter(int viewType, List<Product> product, Context context, String listType, int defaultsMask) {
        super();
        List<Product> productList;
        String resolvedListType;

        // Worked example: a mask of 10 (2 | 8) gives a null list and an empty list type, while a
        // mask of 0 keeps both arguments unchanged.
        if ((defaultsMask & 2) != 0) {
            productList = null;
        } else {
            productList = product;
        }

        if ((defaultsMask & 8) != 0) {
            resolvedListType = "";
        } else {
            resolvedListType = listType;
        }
        // The checks run after the mask is applied, so a list type replaced by "" passes, while a
        // null list type with bit 8 clear throws here before any field is set.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(resolvedListType, "viewType");

        this.products = productList;
        this.viewType = viewType;
        this.context = context;
        this.listType = resolvedListType;
        // Kept for onCreateViewHolder, which inflates every row from it.
        this.inflater = LayoutInflater.from(this.context);
        Context context1 = this.context;
        Intrinsics.checkNotNull(context1);
        // One navigator per adapter, reused by every click listener this adapter creates.
        this.navigator = new ItemNavigator(context1);
    }

    @Override
    public int getItemCount() {
        // Worked example: with viewType equal to PRODUCT_LIST_VIEW_TYPE and seven products the
        // count is 7; with any other viewType, or a null list, it is 0.
        int i = 0;
        Integer type = this.viewType;
        boolean isListType = false;
        if (type != null && type.intValue() == AppConstants.PRODUCT_LIST_VIEW_TYPE) {
            isListType = true;
        }
        if (!isListType) {
            return 0;
        }
        List<Product> product = this.products;
        if (product != null) {
            i = product.size();
        }
        return i;
    }


    @Override
    public int getItemViewType(int position) {
        // Every row reports the same type, so onCreateViewHolder always takes its first branch.
        return AppConstants.PRODUCT_ITEM_VIEW_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Both branches inflate the same layout, so the view type does not change the row's look.
        if (viewType == AppConstants.PRODUCT_ITEM_VIEW_TYPE) {
            LayoutInflater layoutInflater = this.inflater;
            if (layoutInflater == null) {
                view = null;
            } else {
                view = layoutInflater.inflate(R.layout.layout_product_s, parent, false);
            }
        } else {
            LayoutInflater layoutInflater = this.inflater;
            if (layoutInflater == null) {
                view = null;
            } else {
                view = layoutInflater.inflate(R.layout.layout_product_s, parent, false);
            }
        }
        // A null inflater leaves view null, and this check throws instead of building a holder
        // around a missing view.
        Intrinsics.checkNotNull(view);
        return new ProductViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductType defaultType = ProductType.DEFAULT;
        RecyclerView.ViewHolder viewHolder = holder;
        // Prepended to both formatted prices below.
        String pricePrefix = "Rs.";
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        if (viewHolder instanceof ProductViewHolder) {
            Product bannerItem;
            String emptyText;
            // First stage: any exception here, for instance from get(0) on an empty image list,
            // hides the whole card and returns so the price and rating stages never run.
            try {
                List<Product> product = this.products;
                if (product == null) {
                    bannerItem = null;
                } else {
                    bannerItem = product.get(position);
                }
                String productType = defaultType.toString();
                emptyText = "";
                List<Image> images;
                Image firstImage;
                Document document;
                String imagePath;
                // The chain stops at the first null link and falls back to an empty path, so a
                // product without a usable image still gets a URL built.
                if (bannerItem == null || (images = bannerItem.getImage()) == null || (firstImage = images.get(0)) == null
                        || (document = firstImage.getDocument()) == null || (imagePath = document.getPath()) == null) {
                    imagePath = "";
                }
                String productImageUrl = AppUtils.companion.buildImageUrl(510, 432, imagePath);
                Context context = this.context;
                Intrinsics.checkNotNull(context);
                // Glide caches the decoded resource on disk, shows ic_default_placeholder while
                // loading and ic_placeholder if the load fails.
                Glide.with(context).asDrawable().load(productImageUrl).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(R.drawable.ic_default_placeholder).error(R.drawable.ic_placeholder).into(((ProductViewHolder) viewHolder).imageView);
                TextView titleText = ((ProductViewHolder) viewHolder).titleText;
                if (titleText != null) {
                    // A null product sets the title to null text, clearing any name left from a
                    // recycled row.
                    titleText.setText(bannerItem == null ? null : bannerItem.getName());
                }
                if (this.listType.equals(OptionViewType.horizontal_scroll.toString()) && !productType.equals(defaultType.toString())) {
                    // -2 is WRAP_CONTENT, and the 30 is a right margin in pixels between
                    // neighbouring cards.
                    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(-2, -2);
                    params1.setMargins(0, 0, 30, 0);
                    LinearLayout container = ((ProductViewHolder) viewHolder).container;
                    if (container != null) {
                        container.setLayoutParams(params1);
                    }
                    Context densityContext = this.context;
                    Intrinsics.checkNotNull(densityContext);
                    // Converts 120 dp to pixels; at a density of 2.0 the detail area is 240 px
                    // high, at full width (-1 is MATCH_PARENT).
                    int dpValue = (int) (densityContext.getResources().getDisplayMetrics().density * 120.0f);
                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(-1, dpValue);
                    LinearLayout detailContainer = ((ProductViewHolder) viewHolder).detailContainer;
                    if (detailContainer != null) {
                        detailContainer.setLayoutParams(params2);
                    }
                }
            } catch (Exception e) {
                LinearLayout container = ((ProductViewHolder) viewHolder).container;
                if (container != null) {
                    container.setVisibility(8);
                }
                return;
            }
            // Second stage: the discounted price is bound first; an exception here skips the whole
            // nested original-price block and is handled at the outer catch.
            try {
                String discountedAmt;
                List<Variant> salesVariants;
                Variant salesVariant;
                Number actualSalesPrice;
                // Missing variants or price fall back to "0"; an empty variant list throws from
                // get(0) instead and lands in the outer catch.
                if (bannerItem == null || (salesVariants = bannerItem.getVariant()) == null
                        || (salesVariant = salesVariants.get(0)) == null
                        || (actualSalesPrice = salesVariant.getActualSalesPrice()) == null
                        || (discountedAmt = actualSalesPrice.toString()) == null) {
                    discountedAmt = "0";
                }
                TextView discountedPriceText = ((ProductViewHolder) viewHolder).discountedPriceText;
                if (discountedPriceText != null) {
                    Intrinsics.checkNotNullParameter(discountedAmt, "amount");
                    DecimalFormat decimalFormat = new DecimalFormat("###,###,##0.00");
                    // Worked example: "1234.5" becomes "Rs.1,234.50"; a string Double.parseDouble
                    // cannot read throws and hides this text in the outer catch.
                    String format = pricePrefix + decimalFormat.format(Double.parseDouble(discountedAmt));
                    discountedPriceText.setText(format != null ? format : emptyText);
                    discountedPriceText.setVisibility(0);
                }
                try {
                    String actualAmt;
                    List<Variant> priceVariants;
                    Variant priceVariant;
                    Number actualPrice;
                    if (bannerItem == null || (priceVariants = bannerItem.getVariant()) == null
                            || (priceVariant = priceVariants.get(0)) == null
                            || (actualPrice = priceVariant.getActualPrice()) == null
                            || (actualAmt = actualPrice.toString()) == null) {
                        actualAmt = "0";
                    }
                    // The length is of the raw number string, so "12999.0" (seven characters)
                    // switches to the text_xxsmall size, falling back to 9 when no resources are
                    // reachable.
                    if (actualAmt.length() > 5) {
                        TextView actualPriceText = ((ProductViewHolder) viewHolder).actualPriceText;
                        if (actualPriceText != null) {
                            Context context = this.context;
                            Resources resources;
                            float dimension;
                            if (context != null && (resources = context.getResources()) != null) {
                                dimension = resources.getDimension(R.dimen.text_xxsmall);
                            } else {
                                dimension = 9.0f;
                            }
                            // Unit 0 is pixels, matching the pixel value getDimension returns.
                            actualPriceText.setTextSize(0, dimension);
                        }
                    }
                    Intrinsics.checkNotNullParameter(actualAmt, "actualAmt");
                    Intrinsics.checkNotNullParameter(discountedAmt, "discountedAmt");
                    // Stays "0.0" if either amount fails to parse, since the catch below only
                    // logs.
                    String perc = "0.0";
                    try {
                        Float.parseFloat(actualAmt);
                        Float.parseFloat(discountedAmt);
                        if (Float.parseFloat(actualAmt) == 0.0f) {
                            perc = "0";
                        } else {
                            // Absolute difference over the original price, times 100, rounded to a
                            // whole number; original 1000 and sale 750 give "25", original 996
                            // against 1000 is 0.4 and gives "0".
                            perc = new DecimalFormat("#").format(Float.valueOf(((Float.parseFloat(actualAmt) > Float.parseFloat(discountedAmt) ? Float.parseFloat(actualAmt) - Float.parseFloat(discountedAmt) : Float.parseFloat(discountedAmt) - Float.parseFloat(actualAmt)) / Float.parseFloat(actualAmt)) * ((float) 100)));
                        }
                        Intrinsics.checkNotNullExpressionValue(perc, "formatter.format(discountPercent)");
                    } catch (Exception formatError) {
                        formatError.printStackTrace();
                    }
                    // Identical price strings hide the label; otherwise a percent that rounded to
                    // "0" hides it too, so a label shows only for a visible difference.
                    if (Intrinsics.areEqual((Object) actualAmt, (Object) discountedAmt)) {
                        TextView discountText = ((ProductViewHolder) viewHolder).discountText;
                        if (discountText != null) {
                            discountText.setVisibility(8);
                        }
                    } else if (!Intrinsics.areEqual((Object) perc, (Object) "0")) {
                        TextView discountText = ((ProductViewHolder) viewHolder).discountText;
                        if (discountText != null) {
                            discountText.setVisibility(0);
                        }
                        TextView discountLabel = ((ProductViewHolder) viewHolder).discountText;
                        if (discountLabel != null) {
                            // Worked example: a percent of "25" shows "25% off".
                            discountLabel.setText(perc + "% off");
                        }
                    } else {
                        TextView discountText = ((ProductViewHolder) viewHolder).discountText;
                        if (discountText != null) {
                            discountText.setVisibility(8);
                        }
                    }
                    TextView actualPriceText = ((ProductViewHolder) viewHolder).actualPriceText;
                    if (actualPriceText != null) {
                        Intrinsics.checkNotNullParameter(actualAmt, "amount");
                        DecimalFormat decimalFormat = new DecimalFormat("###,###,##0.00");
                        // Formatted the same way as the sale price, e.g. "1000" becomes
                        // "Rs.1,000.00".
                        String format = pricePrefix + decimalFormat.format(Double.parseDouble(actualAmt));
                        actualPriceText.setText(format != null ? format : "");
                        actualPriceText.setVisibility(0);
                    }
                    TextView strikeText = ((ProductViewHolder) viewHolder).actualPriceText;
                    if (strikeText != null) {
                        TextView flagsSource = ((ProductViewHolder) viewHolder).actualPriceText;
                        Integer paintFlags = flagsSource == null ? null : Integer.valueOf(flagsSource.getPaintFlags());
                        Intrinsics.checkNotNull(paintFlags);
                        // 16 is Paint.STRIKE_THRU_FLAG, OR-ed in so the view's existing paint
                        // flags are kept.
                        strikeText.setPaintFlags(paintFlags.intValue() | 16);
                    }
                    // The comparison is on text, so "100" and "100.0" count as different and the
                    // original price stays visible even though the values match.
                    if (StringsKt.equals(discountedAmt, actualAmt, true)) {
                        TextView samePriceText = ((ProductViewHolder) viewHolder).actualPriceText;
                        if (samePriceText != null) {
                            samePriceText.setVisibility(8);
                        }
                    }
                } catch (Exception actualPriceError) {
                    TextView actualPriceText = ((ProductViewHolder) viewHolder).actualPriceText;
                    if (actualPriceText != null) {
                        actualPriceText.setVisibility(8);
                    }
                }
            } catch (Exception priceError) {
                // Hides the sale price after a failure in the price stage; if even that throws,
                // the whole card is hidden and binding stops.
                try {
                    priceError.printStackTrace();
                    TextView discountedPriceText = ((ProductViewHolder) viewHolder).discountedPriceText;
                    if (discountedPriceText != null) {
                        discountedPriceText.setVisibility(8);
                    }
                } catch (Exception hideError) {
                    LinearLayout container = ((ProductViewHolder) viewHolder).container;
                    if (container != null) {
                        container.setVisibility(8);
                    }
                    return;
                }
            }
            // Third stage: click handlers and ratings; a failure here hides the card but nothing
            // after it needs to be skipped.
            try {
                CardView addToCartCard = ((ProductViewHolder) viewHolder).addToCartCard;
                if (addToCartCard != null) {
                    // Both listeners capture the position at bind time and look the product up
                    // again when tapped.
                    addToCartCard.setOnClickListener(new ProductClickListener(0, position, this));
                }
                LinearLayout container = ((ProductViewHolder) viewHolder).container;
                if (container != null) {
                    // Made visible again because a recycled holder may carry a card hidden by an
                    // earlier failed bind.
                    container.setVisibility(0);
                }
                LinearLayout clickContainer = ((ProductViewHolder) viewHolder).container;
                if (clickContainer != null) {
                    clickContainer.setOnClickListener(new ProductClickListener(1, position, this));
                }
                Number averageRating;
                // Missing rating values default to zero, which the checks below treat as "no
                // rating".
                if (bannerItem == null || (averageRating = bannerItem.getAverageRating()) == null) {
                    averageRating = Float.valueOf(0.0f);
                }
                Number countRating;
                if (bannerItem == null || (countRating = bannerItem.getCountRating()) == null) {
                    countRating = Float.valueOf(0.0f);
                }
                if (countRating.floatValue() == 0.0f) {
                    TextView ratingCountText = ((ProductViewHolder) viewHolder).ratingCountText;
                    if (ratingCountText != null) {
                        ratingCountText.setVisibility(8);
                    }
                } else {
                    TextView ratingCountText = ((ProductViewHolder) viewHolder).ratingCountText;
                    if (ratingCountText != null) {
                        // The count prints through Number.toString, so an Integer 12 shows "(12)"
                        // while a Float 12 shows "(12.0)".
                        ratingCountText.setText("(" + countRating + ")");
                        ratingCountText.setVisibility(0);
                    }
                }
                // A zero average hides the bar rather than showing empty stars.
                if (averageRating.floatValue() == 0.0f) {
                    RatingBar ratingBar = ((ProductViewHolder) viewHolder).ratingBar;
                    if (ratingBar != null) {
                        ratingBar.setVisibility(8);
                    }
                } else {
                    RatingBar ratingBar = ((ProductViewHolder) viewHolder).ratingBar;
                    if (ratingBar != null) {
                        ratingBar.setVisibility(0);
                    }
                    RatingBar ratingBarValue = ((ProductViewHolder) viewHolder).ratingBar;
                    if (ratingBarValue != null) {
                        ratingBarValue.setRating(averageRating.floatValue());
                    }
                }
            } catch (Exception ratingError) {
                // A failure while wiring clicks or ratings hides the whole card.
                LinearLayout container = ((ProductViewHolder) viewHolder).container;
                if (container != null) {
                    container.setVisibility(8);
                }
            }
        }
    }


    /**
     * Looks up every child view once per inflated row; an id absent from the layout leaves its
     * field null, and the binding code checks each field before use.
     */
    public static final class ProductViewHolder extends RecyclerView.ViewHolder {

        public TextView discountText;
        public TextView actualPriceText;
        public RatingBar ratingBar;
        public TextView titleText;
        public TextView discountedPriceText;
        public ImageView imageView;
        public LinearLayout container;
        public LinearLayout detailContainer;
        public TextView ratingCountText;
        public CardView addToCartCard;

        public ProductViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.discountText = (TextView) view.findViewById(R.id.layout_item_product_discount);
            this.actualPriceText = (TextView) view.findViewById(R.id.layout_item_product_price_actual);
            this.ratingBar = (RatingBar) view.findViewById(R.id.layout_item_product_ratingbar);
            this.titleText = (TextView) view.findViewById(R.id.layout_item_product_title);
            this.discountedPriceText = (TextView) view.findViewById(R.id.layout_item_tv_product_price_discounted);
            CardView cardPriceContainer = (CardView) view.findViewById(R.id.layout_item_cv_product_price);
            this.imageView = (ImageView) view.findViewById(R.id.layout_item_product_image);
            this.container = (LinearLayout) view.findViewById(R.id.layout_item_product_container);
            this.detailContainer = (LinearLayout) view.findViewById(R.id.container_detail_view);
            this.ratingCountText = (TextView) view.findViewById(R.id.layout_item_product_ratingcount);
            this.addToCartCard = (CardView) view.findViewById(R.id.card_product_r_add_to_cart);
        }
    }
}
