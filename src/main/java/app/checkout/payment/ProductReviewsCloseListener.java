/*
 * Click handler that finishes the product reviews activity when its view is tapped, closing the
 * screen directly instead of through back handling.
 */
package app.checkout.payment;

import android.view.View;

import com.prilefen.marketplace.activity.ProductReviewsActivity;

public final class ProductReviewsCloseListener implements View.OnClickListener {
    public final ProductReviewsActivity activity;

    public ProductReviewsCloseListener(ProductReviewsActivity productReviewsActivity) {
        this.activity = productReviewsActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
