/*
 * LiveData observer that turns a review response into the review section of the product screen.
 * Long and Throwable values are accepted but do nothing, and so does any other unmatched type. A
 * JsonObject is parsed with Gson into ProductReviewModel, which then drives the views held by the
 * activity's RatingViewHelper: the no-reviews message, the count in the reviews heading and the
 * list adapter.
 */
package app.productdetail.observers;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilefen.marketplace.R;
import com.prilefen.marketplace.activity.productdetail.ContentDetailActivity;
import com.prilefen.marketplace.model.productreview.ProductReviewModel;

import app.adapter.ProductReviewAdapter;
import app.auth.ScreenMode;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class ReviewObserver implements Observer<Object> {
    public final ContentDetailActivity activity;

    public ReviewObserver(ContentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object result) {
        if (result instanceof Long) {

        } else if (result instanceof JsonObject) {
            // The activity's ratingViewHelper must be assigned before a JsonObject arrives;
            // otherwise Kotlin's uninitialized-property exception is thrown.
            RatingViewHelper ratingViewHelper = this.activity.ratingViewHelper;
            if (ratingViewHelper == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ratingViewHelper");
                throw null;
            }
            JsonObject jsonObject = (JsonObject) result;

            Intrinsics.checkNotNullParameter(jsonObject, "reviewData");
            // Gson maps the object onto ProductReviewModel, and the check below treats a null
            // model the same as a null or empty data list.
            ProductReviewModel productReviewModel = new Gson().fromJson(jsonObject, ProductReviewModel.class);

            // The empty case only shows the no-reviews text; the heading count and any list set up
            // by an earlier response stay as they were.
            if ((productReviewModel != null ? productReviewModel.getData() : null) == null ? true : productReviewModel.getData().size() == 0) {
                TextView textView = ratingViewHelper.noReviewsText;
                if (textView != null) {
                    textView.setVisibility(View.VISIBLE);
                }
            } else {

                // The count comes from totaldata, not from the size of the data list, and a
                // missing value counts as 0, which leaves the heading unchanged. With 12, the
                // heading becomes the reviews string followed by " (12)".
                int total = productReviewModel != null && productReviewModel.getTotaldata() != null ? productReviewModel.getTotaldata().intValue() : 0;

                if (total > 0) {
                    TextView textView = ratingViewHelper.reviewsText;
                    if (textView != null) {
                        textView.setText(ratingViewHelper.activity.getString(R.string.reviews) + " (" + total + ")");
                    }
                }
                TextView textView2 = ratingViewHelper.noReviewsText;
                if (textView2 != null) {
                    textView2.setVisibility(View.GONE);
                }
                // On the first response, build the adapter in Briefing mode and attach a
                // LinearLayoutManager, which is vertical by default, so the RecyclerView can lay
                // out its rows.
                if (ratingViewHelper.reviewAdapter == null) {

                    Intrinsics.checkNotNullExpressionValue(productReviewModel, "productReviewModel");
                    ratingViewHelper.reviewAdapter = new ProductReviewAdapter(ratingViewHelper.activity, productReviewModel, ScreenMode.Briefing, null);
                    RecyclerView recyclerView = ratingViewHelper.reviewsRecyclerView;
                    if (recyclerView != null) {
                        recyclerView.setLayoutManager(new
                                LinearLayoutManager(ratingViewHelper.activity));
                    }
                    RecyclerView recyclerView2 = ratingViewHelper.reviewsRecyclerView;
                    if (recyclerView2 != null) {
                        recyclerView2.setAdapter(ratingViewHelper.reviewAdapter);
                    }
                } else {
                    // Later responses swap in a fresh adapter built from the new model; the layout
                    // manager set the first time stays attached.
                    ratingViewHelper.reviewAdapter = new ProductReviewAdapter(ratingViewHelper.activity, productReviewModel, ScreenMode.Briefing, null);
                    RecyclerView recyclerView3 = ratingViewHelper.reviewsRecyclerView;
                    if (recyclerView3 != null) {
                        recyclerView3.setAdapter(ratingViewHelper.reviewAdapter);
                    }
                }
            }
        } else if (result instanceof Throwable) {

        }
    }

}
