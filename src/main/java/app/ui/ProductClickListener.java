/*
 * Opens the destination behind the home banner when it is clicked, using values
 * ProductDetailObserver stored on the HomeFragment. A single product opens ContentDetailActivity
 * with that product's url key and payment method name; otherwise ProductByCategoryDetailActivity
 * opens with the category key.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.auth.AppConstants;

import com.prilefen.marketplace.activity.ProductByCategoryDetailActivity;
import com.prilefen.marketplace.activity.productdetail.ContentDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ProductClickListener implements View.OnClickListener {
    public final ProductDetailObserver observer;

    public ProductClickListener(ProductDetailObserver observer) {
        this.observer = observer;
    }

    @Override
    public final void onClick(View it) {
        Intent intent;
        Integer selectedIndex = this.observer.fragment.selectedIndex;
        // selectedIndex holds the count of product ids, so null, 0 or 3 all take the category
        // branch, and only exactly 1 opens the product page.
        if (selectedIndex == null || selectedIndex.intValue() != 1) {
            intent = new Intent(this.observer.fragment.getContext(), (Class<?>) ProductByCategoryDetailActivity.class);
            intent.putExtra(AppConstants.CATEGORY_ID, this.observer.fragment.pendingKey);
        } else {
            Context context = this.observer.fragment.getContext();
            Intrinsics.checkNotNull(context);
            intent = new Intent(context, ContentDetailActivity.class);
            intent.putExtra(AppConstants.PRODUCT_ID, this.observer.fragment.userKey);
            intent.putExtra("method_name_offer", this.observer.fragment.lastQuery);
        }
        this.observer.fragment.startActivity(intent);
    }
}
