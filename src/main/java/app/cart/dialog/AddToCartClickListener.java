/*
 * Click listener of AddToCartDialog, one mode a view: 0 lowers the quantity (not below 1), 1 raises
 * it, 2 sends the selected variant with that quantity to the cart and closes the dialog. In Buy
 * mode the product screen then opens the checkout once the cart answers (pendingCheckout).
 */
package app.cart.dialog;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import app.auth.PurchaseMode;
import app.productdetail.observers.CartInsertCallback;
import app.viewmodel.ProductDetailViewModel;

import com.prilefen.marketplace.activity.productdetail.ContentDetailActivity;

public final class AddToCartClickListener implements View.OnClickListener {
    public final int mode;
    public final AddToCartDialog dialog;

    public AddToCartClickListener(int mode, AddToCartDialog dialog) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        ProductDetailViewModel viewModel = dialog.contentViewModel;
        if (mode == 0 || mode == 1) {
            if (mode == 0 && viewModel.pageNumber <= 1) return;
            viewModel.pageNumber += mode == 0 ? -1 : 1;
            if (dialog.cartCount != null) dialog.cartCount.setText(String.valueOf(viewModel.pageNumber));
            return;
        }
        // The dialog's context wraps the product screen in its theme.
        Context context = dialog.getContext();
        while (!(context instanceof ContentDetailActivity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        ContentDetailActivity activity = (ContentDetailActivity) context;
        activity.pendingCheckout = dialog.pricingHelper == PurchaseMode.Buy;
        dialog.dashboardViewModel.addProductToCart(viewModel.productDetail, dialog.selectedVariant, viewModel.pageNumber, new CartInsertCallback(activity));
        dialog.dismiss();
    }
}
