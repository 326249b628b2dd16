/*
 * Refreshes the product page and its add-to-cart dialog whenever the observed LiveData emits. The
 * activity is rebound first. If the dialog exists, its selected variant is copied from the
 * dialog's view model. Its variant chips are then cleared and rebuilt from that view model's
 * product detail, and its stock status and details are redrawn.
 */
package app.productdetail.observers;

import com.prilefen.marketplace.activity.productdetail.ContentDetailActivity;
import com.prilefen.marketplace.model.productdetail.ProductDetailModel;

import app.cart.dialog.AddToCartDialog;
import app.viewmodel.ProductDetailViewModel;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ProductRefreshObserver implements Observer<Object> {
    public final ContentDetailActivity activity;

    public ProductRefreshObserver(ContentDetailActivity contentDetailActivity) {
        this.activity = contentDetailActivity;
    }

    @Override
    public void onChanged(Object obj) {
        // The value must be an Integer or the cast throws; the number itself is not used.
        Integer num = (Integer) obj;
        this.activity.bindProductDetails();

        AddToCartDialog addToCartDialog = this.activity.contentHelper;
        if (addToCartDialog != null) {
            ProductDetailViewModel productDetailViewModel = addToCartDialog.contentViewModel;
            ProductDetailModel productDetailModel = null;
            addToCartDialog.selectedVariant = productDetailViewModel != null ? productDetailViewModel.selectedVariant : null;
            VariantChipBuilder variantChipBuilder = addToCartDialog.variantController;
            if (variantChipBuilder != null) {
                variantChipBuilder.clearViews();
            }
            VariantChipBuilder variantChipBuilder2 = addToCartDialog.variantController;
            if (variantChipBuilder2 != null) {
                ProductDetailViewModel productDetailViewModel2 = addToCartDialog.contentViewModel;
                if (productDetailViewModel2 != null) {
                    productDetailModel = productDetailViewModel2.productDetail;
                }
                // Throws if the chip builder exists but the view model or its productDetail is
                // null.
                Intrinsics.checkNotNull(productDetailModel);
                variantChipBuilder2.buildVariantChips(productDetailModel);
            }
            addToCartDialog.updateStockStatus();
            addToCartDialog.bindProductDetails();
        }
    }
}
