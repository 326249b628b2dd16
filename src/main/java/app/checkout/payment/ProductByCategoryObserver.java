/*
 * Feeds the category product screen from a stream of load states and pages. A Long hides the error
 * view and starts the skeleton shimmer, and a Throwable stops the shimmer and shows the error. A
 * whole ProductDetailByCategoryModel is bound directly. A List is treated as the next page: it
 * bumps the stored model's page, appends the items to that model's data and binds the merged model
 * again. errorViewHelper and skeletonLoader must be set before a Long or Throwable arrives, or an
 * uninitialized-property exception is thrown.
 */
package app.checkout.payment;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

import com.prilefen.marketplace.activity.ProductByCategoryDetailActivity;
import com.prilefen.marketplace.model.productbycategorymodel.ProductDetailByCategoryModel;

import java.util.ArrayList;
import java.util.List;

import app.cart.dialog.ErrorViewHelper;
import app.cart.dialog.ShimmerHelper;

public final class ProductByCategoryObserver implements Observer<Object> {
    public final ProductByCategoryDetailActivity activity;

    public ProductByCategoryObserver(ProductByCategoryDetailActivity productByCategoryDetailActivity) {
        this.activity = productByCategoryDetailActivity;
    }

    @Override
    public void onChanged(Object obj) {
        if (obj instanceof Long) {
            ErrorViewHelper access$getErrorViewHelper$p = this.activity.errorViewHelper;
            if (access$getErrorViewHelper$p != null) {
                // The error is hidden before the shimmer starts, so a retry after a failure shows
                // only the placeholder.
                access$getErrorViewHelper$p.hideError();
                ShimmerHelper access$getSkeletonLoader$p = this.activity.skeletonLoader;
                if (access$getSkeletonLoader$p != null) {
                    access$getSkeletonLoader$p.startShimmer();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("skeletonLoader");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("errorViewHelper");
                throw null;
            }
        } else if (obj instanceof Throwable) {
            ShimmerHelper access$getSkeletonLoader$p2 = this.activity.skeletonLoader;
            if (access$getSkeletonLoader$p2 != null) {
                // The shimmer stops first so the error view is not shown under a running
                // placeholder.
                access$getSkeletonLoader$p2.stopShimmer();
                ErrorViewHelper access$getErrorViewHelper$p2 = this.activity.errorViewHelper;
                if (access$getErrorViewHelper$p2 != null) {
                    ErrorViewHelper.showError$default(access$getErrorViewHelper$p2, (Throwable) obj, 0, 2);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("errorViewHelper");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("skeletonLoader");
                throw null;
            }
        } else if (obj instanceof ProductDetailByCategoryModel) {
            // A full model replaces what is shown; how it is drawn is left to the activity.
            ProductByCategoryDetailActivity.access$bindProducts(this.activity, (ProductDetailByCategoryModel) obj);
        } else if (obj instanceof List) {
            // Worked example: a stored page of 2 becomes 3; a missing page counts as 0, so the
            // first appended list sets page 1.
            int i = 0;
            ProductDetailByCategoryModel model = ProductByCategoryDetailActivity.access$getProductByCategoryModel(this.activity);
            if (model != null) {
                Integer page = model.getPage();
                if (page != null) {
                    i = page;
                }
            }
            i++;
            // From here on the stored model is used without a null check, so a List must only
            // arrive after a full model has been bound.
            ProductByCategoryDetailActivity.access$getProductByCategoryModel(this.activity).setPage(i);
            ArrayList data = ProductByCategoryDetailActivity.access$getProductByCategoryModel(this.activity).getData();
            // Items are appended in place, so the bound model keeps earlier pages; with a null
            // data list the page still advances and no items are added.
            if (data != null) {
                data.addAll((List) obj);
            }
            ProductByCategoryDetailActivity productByCategoryDetailActivity = this.activity;
            ProductDetailByCategoryModel productByCategoryModel = ProductByCategoryDetailActivity.access$getProductByCategoryModel(productByCategoryDetailActivity);
            Intrinsics.checkNotNull(productByCategoryModel);
            // The merged model is bound again as a whole, the same way a fresh model is.
            ProductByCategoryDetailActivity.access$bindProducts(productByCategoryDetailActivity, productByCategoryModel);
        }
    }
}
