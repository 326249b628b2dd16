package app.productdetail.observers;

import com.prilefen.marketplace.activity.productdetail.ContentDetailActivity;
import com.prilefen.marketplace.model.productdetail.ProductDetailModel;

import app.cart.dialog.AddToCartDialog;
import app.viewmodel.ProductDetailViewModel;

import w.p.p;

import z.r.c.j;

public final class ProductRefreshObserver implements p {
    public final ContentDetailActivity activity;

    public ProductRefreshObserver(ContentDetailActivity contentDetailActivity) {
        this.activity = contentDetailActivity;
    }

    @Override
    public void a(Object obj) {
        Integer num = (Integer) obj;
        ContentDetailActivity.bindProductDetails(this.activity);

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
                j.c(productDetailModel);
                variantChipBuilder2.buildVariantChips(productDetailModel);
            }
            addToCartDialog.updateStockStatus();
            addToCartDialog.bindProductDetails();
        }
    }
}
