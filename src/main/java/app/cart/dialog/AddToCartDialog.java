/*
 * Shows a bottom-docked add-to-cart sheet for the product held by a ProductDetailViewModel, with
 * its name, prices, discount badge, stock state, quantity and variant chips. onCreate must run
 * first: it builds the window, looks up the views, stores the context and wires the decrease,
 * increase and action buttons to AddToCartClickListener. bindProductDetails then fills the views
 * from the view model's selected variant and calls updateStockStatus. updateStockStatus decides
 * from availability, inventory tracking and stock figures whether the action card is enabled. Most
 * view writes are skipped when the view is absent, but colour lookups and several checkNotNull
 * calls throw when the context or product data are missing.
 */
package app.cart.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import app.auth.PurchaseMode;
import app.productdetail.observers.VariantChipBuilder;
import app.viewmodel.CartActionListener;
import app.viewmodel.ProductDetailViewModel;

import com.prilefen.marketplace.R;
import com.prilefen.marketplace.model.productdetail.Data;
import com.prilefen.marketplace.model.productdetail.ProductDetailModel;
import com.prilefen.marketplace.model.productdetail.StockStatus;
import com.prilefen.marketplace.model.productdetail.Variant;

import java.text.DecimalFormat;

import kotlin.jvm.internal.Intrinsics;

public final class AddToCartDialog extends Dialog {
    public ProductDetailViewModel contentViewModel;
    /**
     * Variant read only by updateStockStatus, separate from contentViewModel.selectedVariant,
     * which bindProductDetails uses for prices. While this is null, the product is shown as out of
     * stock.
     */
    public Variant selectedVariant;
    public CartActionListener dashboardViewModel;
    /**
     * The dialog's own context, assigned in onCreate. It is null until then, and updateStockStatus
     * needs it for every colour lookup.
     */
    public Context context;
    public PurchaseMode pricingHelper;
    public TextView productName;
    public ImageView decreaseButton;
    public TextView cartCount;
    public ImageView increaseButton;
    public LinearLayout variantContainer;
    public VariantChipBuilder variantController;
    public TextView discountedPrice;
    public TextView actualPrice;
    public TextView discountPercent;
    public CardView actionCard;
    public TextView stockStatusText;
    /**
     * Result of the last updateStockStatus: the variant's availability flag, or false when the
     * variant or the flag is null.
     */
    public boolean isAvailable;
    /**
     * Product-level flag from the view model's detail data. When true, the variant's numeric
     * inventory decides stock; when false, its stock status name does.
     */
    public boolean trackableInventory;
    public TextView transactionType;

    /**
     * The context argument only feeds the themed Dialog constructor and is not stored; the context
     * field is filled in onCreate. Each checkNotNullParameter throws if its argument is null.
     */
    public AddToCartDialog(Context context, ProductDetailViewModel contentDetailViewModel, CartActionListener dashboardViewModel) {
        super(context, R.style.AppTheme_CustomDialogtheme);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(contentDetailViewModel, "contentDetailViewModel");
        Intrinsics.checkNotNullParameter(dashboardViewModel, "dashboardViewModel");
        this.contentViewModel = contentDetailViewModel;
        this.dashboardViewModel = dashboardViewModel;
    }

    /**
     * Ends in one of two states. In stock shows green stock_available text and a colorPrimary,
     * clickable card, then returns early. Every out-of-stock outcome shows red stock_empty_note
     * text, makes the card unclickable and falls through to the grey background at the end.
     */
    public final void updateStockStatus() {
        Boolean isAvailable;
        isAvailable = this.selectedVariant != null ? this.selectedVariant.getIsAvailable() : null;
        this.isAvailable = isAvailable != null ? isAvailable : false;
        ProductDetailModel productDetail = contentViewModel.productDetail;
        Data data = productDetail != null ? productDetail.getData() : null;
        Boolean isDataAvailable = data != null ? data.isTrackableInventory() : null;
        // Product detail, its data and the trackable-inventory flag must all be present, or this
        // throws before any view is touched.
        Intrinsics.checkNotNull(isDataAvailable);
        this.trackableInventory = isDataAvailable;
        // An unavailable variant skips the inventory and status checks and goes straight to the
        // out-of-stock branch at the bottom.
        if (this.isAvailable) {
            boolean isTrackable = this.trackableInventory;
            if (isTrackable) {
                Integer inventory;
                inventory = this.selectedVariant != null ? this.selectedVariant.getInventory() : null;
                // With tracking on, the variant must carry an inventory count or this throws.
                Intrinsics.checkNotNull(inventory);
                // For example, an inventory of 3 counts as in stock, while 0 or any negative count
                // takes the out-of-stock branch.
                if (inventory > 0) {
                    if (stockStatusText != null) {
                        Context mContext;
                        mContext = this.context;
                        stockStatusText.setText(mContext != null ? mContext.getString(R.string.stock_available) : null);
                    }
                    if (stockStatusText != null) {
                        Context mContext;
                        mContext = this.context;
                        Intrinsics.checkNotNull(mContext);
                        stockStatusText.setTextColor(ContextCompat.getColor(mContext, R.color.green_600));
                    }
                    if (actionCard != null) {
                        Context mContext;
                        mContext = this.context;
                        Intrinsics.checkNotNull(mContext);
                        actionCard.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                    }
                    if (actionCard != null) {
                        actionCard.setClickable(true);
                    }
                    // Returning here keeps the grey background applied at the end from replacing
                    // the primary colour.
                    return;
                } else {
                    if (stockStatusText != null) {
                        Context mContext;
                        mContext = this.context;
                        stockStatusText.setText(mContext != null ? mContext.getString(R.string.stock_empty_note) : null);
                    }
                    if (stockStatusText != null) {
                        Context mContext;
                        mContext = this.context;
                        Intrinsics.checkNotNull(mContext);
                        stockStatusText.setTextColor(ContextCompat.getColor(mContext, R.color.red_500));
                    }
                    if (actionCard != null) {
                        actionCard.setClickable(false);
                    }
                }
            } else {
                // Without inventory tracking, stock is judged from the variant's status name
                // instead of a count.
                String stockStatusName = null;
                Boolean bool = false;
                StockStatus status = this.selectedVariant != null ? this.selectedVariant.getStockStatus() : null;
                if (status != null) {
                    stockStatusName = status.getStockStatusName();
                }
                // A null status name leaves bool false, so that variant counts as in stock.
                // Otherwise the name is compared with the localized empty-stock string and with
                // the literal "Out Of Stock", and either match means out of stock.
                if (stockStatusName != null) {
                    Context mContext;
                    mContext = this.context;
                    bool = stockStatusName.equals(mContext != null ? mContext.getString(R.string.stock_empty_note) : null);
                }
                Intrinsics.checkNotNull(bool);
                if (bool.booleanValue() || "Out Of Stock".equals(stockStatusName)) {
                    if (stockStatusText != null) {
                        Context mContext;
                        mContext = this.context;
                        stockStatusText.setText(mContext != null ? mContext.getString(R.string.stock_empty_note) : null);
                    }
                    if (stockStatusText != null) {
                        Context mContext;
                        mContext = this.context;
                        Intrinsics.checkNotNull(mContext);
                        stockStatusText.setTextColor(ContextCompat.getColor(mContext, R.color.red_500));
                    }
                    if (actionCard != null) {
                        actionCard.setClickable(false);
                    }
                } else {
                    if (stockStatusText != null) {
                        Context mContext;
                        mContext = this.context;
                        stockStatusText.setText(mContext != null ? mContext.getString(R.string.stock_available) : null);
                    }
                    if (stockStatusText != null) {
                        Context mContext;
                        mContext = this.context;
                        Intrinsics.checkNotNull(mContext);
                        stockStatusText.setTextColor(ContextCompat.getColor(mContext, R.color.green_600));
                    }
                    if (actionCard != null) {
                        Context mContext;
                        mContext = this.context;
                        Intrinsics.checkNotNull(mContext);
                        actionCard.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                    }
                    if (actionCard != null) {
                        actionCard.setClickable(true);
                    }
                    return;
                }
            }
        } else {
            if (stockStatusText != null) {
                Context mContext;
                mContext = this.context;
                stockStatusText.setText(mContext != null ? mContext.getString(R.string.stock_empty_note) : null);
            }
            if (stockStatusText != null) {
                Context mContext;
                mContext = this.context;
                Intrinsics.checkNotNull(mContext);
                stockStatusText.setTextColor(ContextCompat.getColor(mContext, R.color.red_500));
            }
            if (actionCard != null) {
                actionCard.setClickable(false);
            }
        }
        // Only out-of-stock outcomes reach this point, because both in-stock outcomes return. The
        // grey card therefore always pairs with setClickable(false).
        if (actionCard != null) {
            Context mContext = this.context;
            Intrinsics.checkNotNull(mContext);
            actionCard.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.grey_500));
        }
    }

    /**
     * Fills prices, discount badge, name and count from contentViewModel. A missing price
     * (discountedAmount) or sales price (actualAmount) is treated as 0. The view fields are null
     * before onCreate, so their writes are skipped until then.
     */
    public final void bindProductDetails() {
        Variant variant = contentViewModel != null ? contentViewModel.selectedVariant : null;
        Integer discountedAmount = variant != null ? variant.getPrice() : null;
        if (discountedAmount == null) {
            discountedAmount = 0;
        }
        Integer actualAmount = variant != null ? variant.getSalesPrice() : null;
        if (actualAmount == null) {
            actualAmount = 0;
        }
        // Stock state comes from the dialog's own selectedVariant, not the view model's variant
        // used for the prices above.
        updateStockStatus();
        if (actualPrice != null) {
            StringBuilder stringBuilder = new StringBuilder("Rs. ");
            String str = String.valueOf(actualAmount);
            // The integer goes through String and double only to reach DecimalFormat, which groups
            // by three and keeps two decimals. For example, 125000 shows as "Rs. 125,000.00"; the
            // discounted price below gets no "Rs. " prefix.
            stringBuilder.append(new DecimalFormat("###,###,##0.00").format(Double.parseDouble(str)));
            actualPrice.setText(stringBuilder.toString());
        }
        if (discountedPrice != null) {
            String discountedText = String.valueOf(discountedAmount);
            String format = new DecimalFormat("###,###,##0.00").format(Double.parseDouble(discountedText));
            discountedPrice.setText(format);
        }

        if (discountedPrice != null) {
            TextView actualView = actualPrice;
            Integer paintFlags = actualView != null ? actualView.getPaintFlags() : null;
            Intrinsics.checkNotNull(paintFlags);
            // 16 is the strike-through paint flag. It is ORed into actualPrice's current flags and
            // the result is set on discountedPrice, so actualPrice must exist here or checkNotNull
            // throws.
            discountedPrice.setPaintFlags(paintFlags | 16);
        }

        String discountText = "0.0";
        // Integer.equals compares values. Equal amounts mean no discount: actualPrice stays
        // visible (0 is VISIBLE), the discounted price and badge are hidden (8 is GONE), and
        // discountText is emptied.
        if (discountedAmount.equals(actualAmount)) {
            if (actualPrice != null) {
                actualPrice.setVisibility(0);
            }

            if (discountedPrice != null) {
                discountedPrice.setVisibility(8);
            }

            if (discountPercent != null) {
                discountPercent.setVisibility(8);
            }

            discountText = "";
        } else {
            if (actualPrice != null) {
                actualPrice.setVisibility(0);
            }

            if (discountPercent != null) {
                discountPercent.setVisibility(0);
            }

            // The percentage is the absolute difference divided by discountedAmount. For example,
            // price 800 and sales price 1000 give 200 / 800 * 100 = 25, which the "#" pattern
            // formats as "25". A discountedAmount of 0 is a float division by zero, which yields
            // infinity rather than throwing.
            String actualAmt = String.valueOf(actualAmount);
            String discountedAmt = String.valueOf(discountedAmount);
            Intrinsics.checkNotNullParameter(actualAmt, "actualAmt");
            Intrinsics.checkNotNullParameter(discountedAmt, "discountedAmt");

            try {
                Float.parseFloat(actualAmt);
                Float.parseFloat(discountedAmt);
                float difference = Float.parseFloat(actualAmt) > Float.parseFloat(discountedAmt)
                        ? Float.parseFloat(actualAmt) - Float.parseFloat(discountedAmt)
                        : Float.parseFloat(discountedAmt) - Float.parseFloat(actualAmt);

                float percent = difference / Float.parseFloat(discountedAmt) * (float) 100;
                DecimalFormat formatter = new DecimalFormat("#");
                String formatted = formatter.format(percent);
                Intrinsics.checkNotNullExpressionValue(formatted, "formatter.format(discountPercent)");
                discountText = formatted;
            } catch (Exception exception) {
                // If parsing fails before the assignment, discountText keeps its starting value
                // "0.0".
                exception.printStackTrace();
            }
        }

        boolean isEmpty;
        if (discountText.length() == 0) {
            isEmpty = true;
        } else {
            isEmpty = false;
        }

        // Only the equal-amounts branch empties discountText, so the badge is hidden here only in
        // that case.
        if (isEmpty && discountPercent != null) {
            discountPercent.setVisibility(8);
        }

        String actualAmt = String.valueOf(actualAmount);
        String discountedAmt = String.valueOf(discountedAmount);
        Intrinsics.checkNotNullParameter(actualAmt, "actualAmt");
        Intrinsics.checkNotNullParameter(discountedAmt, "discountedAmt");

        try {
            Float.parseFloat(actualAmt);
            Float.parseFloat(discountedAmt);
            float difference = Float.parseFloat(actualAmt) > Float.parseFloat(discountedAmt)
                    ? Float.parseFloat(actualAmt) - Float.parseFloat(discountedAmt)
                    : Float.parseFloat(discountedAmt) - Float.parseFloat(actualAmt);
            float percent = difference / Float.parseFloat(actualAmt) * (float) 100;
            DecimalFormat formatter = new DecimalFormat("#");
            String formatted = formatter.format(percent);
            Intrinsics.checkNotNullExpressionValue(formatted, "formatter.format(discountPercent)");

        } catch (Exception exception) {
            exception.printStackTrace();
        }

        // The badge reads discountText plus " %Off", for example "25 %Off". With no discount, the
        // badge still gets " %Off" but stays hidden.
        if (discountPercent != null) {
            StringBuilder percentText = new StringBuilder();
            percentText.append(discountText);
            percentText.append(" %Off");
            discountPercent.setText(percentText.toString());
        }

        // If the detail model or its data is missing, name stays null and the name view shows no
        // text.
        if (productName != null) {
            String name = null;
            ProductDetailModel contentModel = contentViewModel != null ? contentViewModel.productDetail : null;
            Data data = null;
            if (contentModel != null) {
                data = contentModel.getData();
            }

            if (data != null) {
                name = data.getName();
            }

            productName.setText(name);
        }

        if (cartCount != null) {
            // The quantity shown comes from the view model's pageNumber field.
            Integer count = contentViewModel != null ? Integer.valueOf(contentViewModel.pageNumber) : null;
            String countText = String.valueOf(count.intValue());
            TextView countView = cartCount;
            if (countText == null) {
                countText = "1";
            }

            countView.setText(countText);
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 1 is FEATURE_NO_TITLE, which has to be requested before setContentView.
        this.requestWindowFeature(1);
        this.context = this.getContext();
        this.setContentView(R.layout.activity_addtocart_verification);
        this.setCancelable(true);
        Window window = this.getWindow();
        // attributes is the window's own LayoutParams object. Gravity and dimAmount are edited on
        // it below and applied by setAttributes at the end.
        WindowManager.LayoutParams attributes = window != null ? window.getAttributes() : null;
        Window currentWindow = this.getWindow();
        if (currentWindow != null) {
            // -1 and -2 mean MATCH_PARENT width and WRAP_CONTENT height.
            currentWindow.setLayout(-1, -2);
        }

        currentWindow = this.getWindow();
        if (currentWindow != null) {
            // Colour 0 is fully transparent, so only the layout's own backgrounds are drawn.
            currentWindow.setBackgroundDrawable(new ColorDrawable(0));
        }

        currentWindow = this.getWindow();
        if (currentWindow != null) {
            currentWindow.setWindowAnimations(R.style.ItemViewDialog);
        }

        if (attributes != null) {
            attributes.gravity = Gravity.BOTTOM;
        }

        if (attributes != null) {
            attributes.dimAmount = 0.5F;
        }

        currentWindow = this.getWindow();
        if (currentWindow != null) {
            // 2 is FLAG_DIM_BEHIND, which makes the 0.5 dimAmount darken the screen behind the
            // sheet.
            currentWindow.addFlags(2);
        }

        if (window != null) {
            window.setAttributes(attributes);
        }

        this.productName = (TextView) this.findViewById(R.id.tv_productdetail_addtocart);
        this.cartCount = (TextView) this.findViewById(R.id.tv_cartcount_addtocart);
        this.decreaseButton = (ImageView) this.findViewById(R.id.iv_decrease_cartcount);
        this.increaseButton = (ImageView) this.findViewById(R.id.iv_increase_cartcount);
        this.variantContainer = (LinearLayout) this.findViewById(R.id.container_variant_addtocart);
        this.discountPercent = (TextView) this.findViewById(R.id.tv_product_detail_discountprcnt);
        this.discountedPrice = (TextView) this.findViewById(R.id.tv_product_detail_discountedamt);
        this.actualPrice = (TextView) this.findViewById(R.id.tv_product_detail_actualamt);
        this.transactionType = (TextView) this.findViewById(R.id.tv_transaction_type);
        this.actionCard = (CardView) this.findViewById(R.id.cv_action_addtocartverification);
        this.stockStatusText = (TextView) this.findViewById(R.id.tv_product_detail_stockstatus);
        Context dialogContext = this.context;
        Intrinsics.checkNotNull(dialogContext);
        LinearLayout container = this.variantContainer;
        Intrinsics.checkNotNull(container);
        // Variant chips are built into the container using the view model. Both the context and
        // the container must exist, or checkNotNull throws.
        this.variantController = new VariantChipBuilder(dialogContext, container, this.contentViewModel);

        // the shared listener picks its action by the id passed first
        ImageView decrease = this.decreaseButton;
        if (decrease != null) {
            // The ids 0, 1 and 2 stand for decrease, increase and the action card respectively.
            decrease.setOnClickListener(new AddToCartClickListener(0, this));
        }

        ImageView increase = this.increaseButton;
        if (increase != null) {
            increase.setOnClickListener(new AddToCartClickListener(1, this));
        }

        CardView action = this.actionCard;
        if (action != null) {
            action.setOnClickListener(new AddToCartClickListener(2, this));
        }
    }
}
