/*
 * Observes the product review LiveData and applies each kind of value to the reviews activity.
 * Every update first stops the shimmer, and a Long starts it again as a loading signal. A
 * JsonObject is parsed into a ProductReviewModel that replaces the activity's stored model. It is
 * then shown as an empty state, bound to the existing adapter, or used to build a new adapter and
 * list layout. An incoming ProductReviewModel is merged into the stored one: its page, size and
 * msg overwrite the stored values and its reviews are appended. A Throwable goes to the error
 * view.
 */
package app.checkout.payment;

import android.app.Activity;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ProductReviewAdapter;
import app.auth.ScreenMode;
import app.cart.dialog.ErrorViewHelper;
import app.cart.dialog.ShimmerHelper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.prilefen.marketplace.R;
import com.prilefen.marketplace.activity.ProductReviewsActivity;
import com.prilefen.marketplace.model.productreview.Datum;
import com.prilefen.marketplace.model.productreview.ProductReviewModel;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ProductReviewsCallback implements Observer<Object> {
    public final ProductReviewsActivity activity;

    public ProductReviewsCallback(ProductReviewsActivity productReviewsActivity) {
        this.activity = productReviewsActivity;
    }

    @Override
    public void onChanged(Object obj) {
        List<Datum> data;
        List<Datum> data3;
        ShimmerHelper shimmerHelper = this.activity.shimmerController;
        if (shimmerHelper != null) {
            // The shimmer is stopped on every value, so a result or error never leaves the loading
            // animation running. The Long branch below turns it back on.
            shimmerHelper.stopShimmer();
        }
        if (obj instanceof Long) {
            ShimmerHelper shimmerHelper2 = this.activity.shimmerController;
            if (shimmerHelper2 != null) {
                shimmerHelper2.startShimmer();
            }
        } else if (obj instanceof JsonObject) {
            ProductReviewsActivity productReviewsActivity = this.activity;
            JsonObject jsonObject = (JsonObject) obj;
            Objects.requireNonNull(productReviewsActivity);
            try {
                // Gson maps the reply to ProductReviewModel. A shape Gson cannot map throws into
                // the catch below, which shows the error view.
                productReviewsActivity.reviewModel = (ProductReviewModel) new Gson().fromJson(jsonObject, ProductReviewModel.class);
                int i = 0;
                // The review count is 0 when parsing gave null or the model has no data list. That
                // case is shown as the empty state.
                if (!(productReviewsActivity.reviewModel == null || (data = productReviewsActivity.reviewModel.getData()) == null)) {
                    i = data.size();
                }
                if (i == 0) {
                    ErrorViewHelper errorViewHelper = productReviewsActivity.errorController;
                    if (errorViewHelper != null) {
                        String string = productReviewsActivity.getString(R.string.no_review_available);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.no_review_available)");
                        // The empty state is shown with the no_review_available text and the
                        // review icon. The adapter and list are not touched, so an existing
                        // adapter keeps its earlier model.
                        errorViewHelper.showEmptyState(string, R.drawable.ic_review);
                        return;
                    }
                    return;
                } else if (productReviewsActivity.reviewsAdapter != null) {
                    ProductReviewAdapter productReviewAdapter = productReviewsActivity.reviewsAdapter;
                    if (productReviewAdapter != null) {
                        ProductReviewModel productReviewModel = productReviewsActivity.reviewModel;
                        Intrinsics.checkNotNull(productReviewModel);
                        Intrinsics.checkNotNullParameter(productReviewModel, "data");
                        // The existing adapter gets the new model instance and a full refresh,
                        // because the whole list was replaced.
                        productReviewAdapter.reviewModel = productReviewModel;
                        productReviewAdapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                } else {
                    Activity activity2 = productReviewsActivity.activity;
                    Intrinsics.checkNotNull(activity2);
                    ProductReviewModel productReviewModel2 = productReviewsActivity.reviewModel;
                    Intrinsics.checkNotNull(productReviewModel2);
                    // On the first non-empty result, the adapter is created with List mode and the
                    // activity as its last argument. It is then attached with a vertical
                    // LinearLayoutManager; orientation 1 is VERTICAL.
                    productReviewsActivity.reviewsAdapter = new ProductReviewAdapter(activity2, productReviewModel2, ScreenMode.List, productReviewsActivity);
                    RecyclerView recyclerView = productReviewsActivity.reviewsList;
                    if (recyclerView != null) {
                        Intrinsics.checkNotNull(productReviewsActivity.activity);
                        recyclerView.setLayoutManager(new LinearLayoutManager(productReviewsActivity.activity, 1, false));
                        recyclerView.setAdapter(productReviewsActivity.reviewsAdapter);
                        return;
                    }
                    // A null reviewsList throws Kotlin's uninitialized-property error naming
                    // rvReviews. That RuntimeException is caught below and reported through the
                    // error view.
                    Intrinsics.throwUninitializedPropertyAccessException("rvReviews");
                    throw null;
                }
            } catch (Exception e) {
                // Any parse or binding failure is printed and then shown in the error view, if
                // that helper exists.
                e.printStackTrace();
                ErrorViewHelper errorViewHelper2 = productReviewsActivity.errorController;
                if (errorViewHelper2 != null) {
                    ErrorViewHelper.showError$default(errorViewHelper2, e, 0, 2);
                }
            }
        } else if (obj instanceof ProductReviewModel) {
            // Paging fields are copied one at a time from the incoming model. Each copy is skipped
            // when no model has been stored yet.
            ProductReviewModel productReviewModel3 = this.activity.reviewModel;
            if (productReviewModel3 != null) {
                productReviewModel3.setPage(((ProductReviewModel) obj).getPage());
            }
            ProductReviewModel productReviewModel4 = this.activity.reviewModel;
            if (productReviewModel4 != null) {
                productReviewModel4.setSize(((ProductReviewModel) obj).getSize());
            }
            ProductReviewModel productReviewModel5 = this.activity.reviewModel;
            if (productReviewModel5 != null) {
                productReviewModel5.setMsg(((ProductReviewModel) obj).getMsg());
            }
            ProductReviewModel productReviewModel6 = this.activity.reviewModel;
            // Incoming reviews are appended to the stored list; for example, 10 held plus 10 new
            // gives 20. Nothing is appended when no model or list is stored. A null incoming list
            // throws from the Kotlin null check.
            if (!(productReviewModel6 == null || (data3 = productReviewModel6.getData()) == null)) {
                List<Datum> data6 = ((ProductReviewModel) obj).getData();
                Intrinsics.checkNotNullExpressionValue(data6, "t?.data");
                data3.addAll(data6);
            }
            ProductReviewsActivity productReviewsActivity2 = this.activity;
            ProductReviewAdapter productReviewAdapter2 = productReviewsActivity2.reviewsAdapter;
            if (productReviewAdapter2 != null) {
                ProductReviewModel productReviewModel8 = productReviewsActivity2.reviewModel;
                Intrinsics.checkNotNull(productReviewModel8);
                Intrinsics.checkNotNullParameter(productReviewModel8, "data");
                // The merged model is given back to the adapter and every row is rebound,
                // including the appended ones.
                productReviewAdapter2.reviewModel = productReviewModel8;
                productReviewAdapter2.notifyDataSetChanged();
            }
        } else if (obj instanceof Throwable) {
            // The error is shown only if the error helper exists. The shimmer was already stopped
            // at the top.
            ErrorViewHelper errorViewHelper3 = this.activity.errorController;
            if (errorViewHelper3 != null) {
                ErrorViewHelper.showError$default(errorViewHelper3, (Throwable) obj, 0, 2);
            }
        }
    }
}
