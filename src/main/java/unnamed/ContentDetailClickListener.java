/*
 * Handles the buttons of the product detail screen, with action choosing the branch: 0 closes the
 * screen, 1 adds the product to the cart for an offer, 2 opens the add-to-cart dialog, 3 opens the
 * cart and 4 opens the reviews. Every branch casts target to ContentDetailActivity and reads or
 * writes that activity's fields, so its state decides the outcome. Branch 1 keeps a "method_name"
 * entry in the "kotlinsharedpreference" file: it stores it first and removes it again on the paths
 * where the offer is refused. The add itself is handed to the activity's CartActionListener with a
 * callback bound to the activity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.prilefen.marketplace.R;
import com.prilefen.marketplace.activity.CartActivity;
import com.prilefen.marketplace.activity.ProductReviewsActivity;
import com.prilefen.marketplace.activity.productdetail.ContentDetailActivity;
import com.prilefen.marketplace.model.cart.CartModel;
import com.prilefen.marketplace.model.productdetail.Data;
import com.prilefen.marketplace.model.productdetail.ProductDetailModel;
import com.prilefen.marketplace.model.productdetail.Variant;

import app.cart.dialog.AddToCartDialog;
import app.productdetail.observers.CartInsertCallback;
import app.productdetail.observers.CartInsertCallbackAlt;
import app.productdetail.observers.VariantChipBuilder;
import app.auth.AppConstants;
import app.auth.PurchaseMode;
import app.viewmodel.CartActionListener;
import app.viewmodel.ProductDetailViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener of the product detail screen; {@code action} selects which button is handled.
 */
public final class ContentDetailClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value outside 0 to 4 throws a NullPointerException when
     * clicked.
     */
    public final int action;
    /**
     * Must be a ContentDetailActivity; every branch casts it without a check.
     */
    public final Object target;

    public ContentDetailClickListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 4: {
                // Passes the activity's productId under AppConstants.EXTRA_ID to the reviews
                // screen.
                Intent intent = new Intent((ContentDetailActivity) this.target, ProductReviewsActivity.class);
                intent.putExtra(AppConstants.EXTRA_ID, ((ContentDetailActivity) this.target).productId);
                ((ContentDetailActivity) this.target).startActivity(intent);
                return;
            }
            case 3: {
                ContentDetailActivity activity = (ContentDetailActivity) this.target;
                // A pendingCount of 0 shows the empty-cart message instead of opening the cart;
                // any other count opens CartActivity.
                if (activity.pendingCount == 0) {
                    Toast.makeText(activity, activity.getString(R.string.empty_cart_message2), Toast.LENGTH_LONG).show();
                } else {
                    activity.startActivity(new Intent((ContentDetailActivity) this.target, CartActivity.class));
                }
                return;
            }
            case 2: {
                // Cart mode is handed to the dialog and later compared to pick its button label.
                PurchaseMode type = PurchaseMode.Cart;
                TextView stockStatusView = ((ContentDetailActivity) this.target).tvStockStatus;
                // The stock label must be set before this click; otherwise an
                // UninitializedPropertyAccessException naming tvStockStatus is thrown.
                if (stockStatusView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvStockStatus");
                    throw null;
                }
                String stockStatus = stockStatusView.getText().toString();
                // Both the inStock flag and the label text are checked: the dialog opens only when
                // inStock is true and the label is neither "Out Of Stock" nor the stock_empty_note
                // string. inStock true with an out-of-stock label falls through to the stock_empty
                // toast, as does inStock false with such a label, while inStock false with any
                // other label does nothing.
                if (((ContentDetailActivity) this.target).inStock) {
                    if (!stockStatus.equals("Out Of Stock") && !stockStatus.equals(((ContentDetailActivity) this.target).getString(R.string.stock_empty_note))) {
                        AddToCartDialog contentHelper = ((ContentDetailActivity) this.target).contentHelper;
                        if (contentHelper != null) {
                            Intrinsics.checkNotNullParameter(type, "type");
                            contentHelper.pricingHelper = type;
                            // The dialog is shown first and then filled: the selected variant is
                            // copied from the view model, the name set, the variant chips rebuilt,
                            // and the label and details bound.
                            contentHelper.show();
                            ProductDetailViewModel helperViewModel = contentHelper.contentViewModel;
                            contentHelper.selectedVariant = helperViewModel != null ? helperViewModel.selectedVariant : null;
                            TextView productNameView = contentHelper.productName;
                            if (productNameView != null) {
                                String productName = null;
                                ProductDetailViewModel nameViewModel = contentHelper.contentViewModel;
                                if (nameViewModel != null) {
                                    ProductDetailModel nameDetail = nameViewModel.productDetail;
                                    if (nameDetail != null) {
                                        Data nameData = nameDetail.getData();
                                        if (nameData != null) {
                                            productName = nameData.getName();
                                        }
                                    }
                                }
                                // A product without a name, or with no loaded detail, shows an
                                // empty title rather than null.
                                String shownName = productName;
                                if (productName == null) {
                                    shownName = "";
                                }

                                productNameView.setText(shownName);
                            }

                            VariantChipBuilder chipBuilder = contentHelper.variantController;
                            if (chipBuilder != null) {
                                // Removes the chips of any earlier opening before new ones are
                                // built from the current detail.
                                chipBuilder.clearViews();
                            }

                            chipBuilder = contentHelper.variantController;
                            if (chipBuilder != null) {
                                ProductDetailModel chipDetail = null;
                                ProductDetailViewModel chipViewModel = contentHelper.contentViewModel;
                                if (chipViewModel != null) {
                                    chipDetail = chipViewModel.productDetail;
                                }

                                // Rebuilding needs the product detail; with no view model or no
                                // loaded detail this throws instead of building chips.
                                Intrinsics.checkNotNull(chipDetail);
                                chipBuilder.buildVariantChips(chipDetail);
                            }

                            // pricingHelper was set to Cart above, so the label reads "Add To
                            // Cart" unless a call in between changed the mode; any other mode
                            // gives "Buy Now".
                            String transactionTypeText = contentHelper.pricingHelper == type ? "Add To Cart" : "Buy Now";

                            TextView transactionType = contentHelper.transactionType;
                            if (transactionType != null) {
                                transactionType.setText(transactionTypeText);
                            }

                            contentHelper.bindProductDetails();
                        }

                        return;
                    }
                } else if (!stockStatus.equals("Out Of Stock") && !stockStatus.equals(((ContentDetailActivity) this.target).getString(R.string.stock_empty_note))) {
                    return;
                }
                Toast.makeText((Context) this.target, ((ContentDetailActivity) this.target).getString(R.string.stock_empty), Toast.LENGTH_LONG).show();

                break;
            }
            case 1: {
                // Stores offerMethod under "method_name" before anything else; the refusal paths
                // below remove it again, while the add-to-cart paths leave it in place.
                SharedPreferences preferences = ((ContentDetailActivity) this.target).getSharedPreferences("kotlinsharedpreference", 0);
                Intrinsics.checkNotNull(preferences);
                SharedPreferences.Editor editor = preferences.edit();
                Intrinsics.checkNotNullExpressionValue(editor, "sharedPreferences!!.edit()");
                editor.putString("method_name", ((ContentDetailActivity) this.target).offerMethod);
                editor.apply();
                editor.commit();

                // 409 means the offer cannot be taken; its message is shown instead
                if (((ContentDetailActivity) this.target).pendingCartCount == null || ((ContentDetailActivity) this.target).pendingCartCount != 409) {
                    Intrinsics.checkNotNullParameter((Context) this.target, "context");
                    Intrinsics.checkNotNullParameter("auth", "key");
                    // A missing "auth" entry reads as a single space, the value compared against
                    // below to detect no stored login.
                    String auth = PreferenceManager.getDefaultSharedPreferences((Context) this.target).getString("auth", " ");
                    // When pendingFlag is anything but TRUE, including null, the product is added
                    // without looking at the login; only a TRUE pendingFlag requires a stored auth
                    // value.
                    if (!Intrinsics.areEqual(((ContentDetailActivity) this.target).pendingFlag, Boolean.TRUE)) {
                        ContentDetailActivity activity = (ContentDetailActivity) this.target;
                        // pendingCheckout becomes TRUE before the add, even when the method
                        // returns early below because no CartActionListener is present.
                        activity.pendingCheckout = Boolean.TRUE;
                        Context cartContext = activity.context;
                        Intrinsics.checkNotNull(cartContext);
                        Intrinsics.checkNotNullParameter(cartContext, "context");
                        Intrinsics.checkNotNullParameter("PREF_CART_DETAILS", "key");
                        String cartJson = PreferenceManager.getDefaultSharedPreferences(cartContext).getString("PREF_CART_DETAILS", "");
                        boolean noCart = cartJson == null || cartJson.length() == 0;
                        if (!noCart) {
                            CartModel cart = new Gson().fromJson(cartJson, CartModel.class);
                            ProductDetailModel detail = ((ContentDetailActivity) this.target).productDetail;
                            if (detail != null) {
                                Data detailData = detail.getData();
                                if (detailData != null) {
                                    detailData.getId();
                                }
                            }

                            if (cart != null) {
                                com.prilefen.marketplace.model.cart.Data data = cart.getData();
                                if (data != null) {
                                    data.getCartItems();
                                }
                            }
                        }

                        // Without a cart action listener the click ends here, leaving method_name
                        // stored and the festive flag unchanged.
                        CartActionListener cartAction = activity.userCartViewModel;
                        if (cartAction == null) {
                            return;
                        }

                        ProductDetailModel productData = activity.productDetail;
                        Intrinsics.checkNotNull(productData);
                        Variant selectedVariant = null;
                        ProductDetailViewModel viewModel = ((ContentDetailActivity) this.target).productViewModel;
                        if (viewModel != null) {
                            selectedVariant = viewModel.selectedVariant;
                        }

                        // The selected variant must exist; with no view model or no selection this
                        // throws before addToCart.
                        Intrinsics.checkNotNull(selectedVariant);
                        // Adds a quantity of 1 with the CartInsertCallbackAlt bound to the
                        // activity, whereas the logged-in path below passes CartInsertCallback.
                        cartAction.addToCart(productData, selectedVariant, 1, (CartInsertCallbackAlt) (new CartInsertCallbackAlt((ContentDetailActivity) this.target)));
                        return;
                    } else if (!Intrinsics.areEqual(auth, " ")) {
                        ContentDetailActivity activity = (ContentDetailActivity) this.target;
                        activity.pendingCheckout = Boolean.TRUE;
                        CartActionListener cartAction = activity.userCartViewModel;
                        if (cartAction == null) {
                            return;
                        }

                        ProductDetailModel productData = activity.productDetail;
                        Intrinsics.checkNotNull(productData);

                        Variant selectedVariant = null;
                        ProductDetailViewModel viewModel = ((ContentDetailActivity) this.target).productViewModel;
                        if (viewModel != null) {
                            selectedVariant = viewModel.selectedVariant;
                        }

                        Intrinsics.checkNotNull(selectedVariant);

                        cartAction.addToCart(productData, selectedVariant, 1, (CartInsertCallback) (new CartInsertCallback((ContentDetailActivity) this.target)));
                        return;
                    } else {

                        // No login: the offer method is removed and an error dialog says that
                        // login is required.
                        SharedPreferences loginPreferences = ((ContentDetailActivity) this.target).getSharedPreferences("kotlinsharedpreference", Context.MODE_PRIVATE);
                        Intrinsics.checkNotNullExpressionValue(loginPreferences, "getSharedPreferences(\"ko\u2026e\", Context.MODE_PRIVATE)");
                        loginPreferences.edit().remove("method_name").apply();
                        String message = "You must first be logged in to participate in this offer.";
                        ContentDetailActivity.showMessageDialog((ContentDetailActivity) this.target, message, "Error", null, 4);
                    }
                } else {
                    // Shows the activity's pendingAction text as the reason, then removes the
                    // offer method.
                    Toast.makeText((Context) this.target, ((ContentDetailActivity) this.target).pendingAction, Toast.LENGTH_LONG).show();

                    SharedPreferences preferences2 = ((ContentDetailActivity) this.target).getSharedPreferences("kotlinsharedpreference", 0);
                    Intrinsics.checkNotNullExpressionValue(preferences2, "getSharedPreferences(\n  \u2026PRIVATE\n                )");
                    preferences2.edit().remove("method_name").apply();
                }
                // Reached only from the login-error and 409 paths, since both add-to-cart paths
                // return earlier; it resets PREF_FESTIVE_CONDITION to "false" in the default
                // preferences.
                Context context = ((ContentDetailActivity) this.target).getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter("PREF_FESTIVE_CONDITION", "key");
                PreferenceManager.getDefaultSharedPreferences(context).edit().putString("PREF_FESTIVE_CONDITION", "false").apply();
                return;
            }
            case 0: {
                ((ContentDetailActivity) this.target).finish();
                return;
            }
            default:
                // Unknown actions throw a NullPointerException on click.
                throw null;
        }
    }
}
