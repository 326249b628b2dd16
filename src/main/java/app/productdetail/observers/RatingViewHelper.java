/*
 * Holds the rating and review views of the product detail screen, which are looked up once from
 * the activity. It also holds state that other classes fill in later, such as the review adapter.
 * ReviewObserver reads these fields directly and replaces reviewAdapter, so the fields stay public
 * and mutable. The view model passed to the constructor is only checked for null; it is not kept.
 */
package app.productdetail.observers;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;

import com.prilefen.marketplace.R;
import com.prilefen.marketplace.activity.productdetail.ContentDetailActivity;

import app.adapter.ProductReviewAdapter;
import app.viewmodel.ProductDetailViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class RatingViewHelper {
    public TextView ratingLabel1;
    public TextView ratingLabel2;
    public TextView ratingLabel3;
    public TextView ratingLabel4;
    public TextView ratingLabel5;
    public TextView averageRatingValue;
    public AppCompatRatingBar averageRatingBar;
    public TextView ratingCountText;
    public TextView noReviewsText;
    public TextView reviewsText;
    public ContentDetailActivity activity;
    public ProductReviewAdapter reviewAdapter;
    public float averageStars;
    public int reviewTotal;
    public RecyclerView reviewsRecyclerView;


    /**
     * Any view id that is absent from the activity's current layout leaves its field null, which
     * is why code using these fields checks for null first; the activity's content view must
     * already be set when this runs.
     */
    public RatingViewHelper(ProductDetailViewModel viewModel, ContentDetailActivity activity) {
        Intrinsics.checkNotNullParameter(viewModel, "viewmodel");
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.ratingLabel1 = this.activity.findViewById(R.id.rating_view_contentdetail1);
        this.ratingLabel2 = this.activity.findViewById(R.id.rating_view_contentdetail2);
        this.ratingLabel3 = this.activity.findViewById(R.id.rating_view_contentdetail3);
        this.ratingLabel4 = this.activity.findViewById(R.id.rating_view_contentdetail4);
        this.ratingLabel5 = this.activity.findViewById(R.id.rating_view_contentdetail5);
        this.averageRatingValue = this.activity.findViewById(R.id.tv_contentdetail_avgratingvalue);
        this.reviewsText = activity.findViewById(R.id.tv_contentdetail_reviewstext);
        this.noReviewsText = this.activity.findViewById(R.id.tv_noreviews);
        this.averageRatingBar = this.activity.findViewById(R.id.ratingbar_contentdetail_avg);
        this.ratingCountText = this.activity.findViewById(R.id.tv_contentdetail_ratingcountc);
        this.reviewsRecyclerView = activity.findViewById(R.id.rv_product_detail_reviews);
    }

    // The product's average rating: shown at once, and again by RatingObserver when the rating counts arrive.
    public void setRatingValue(String rating) {
        // Throws NumberFormatException for text that is not a number, and NullPointerException for
        // null, before any view changes. "4.5" gives the label "4.5/5", while "4" shows as "4.0/5"
        // because a float is concatenated.
        this.averageStars = Float.parseFloat(rating);
        if (averageRatingValue != null) averageRatingValue.setText(averageStars + "/5");
        if (averageRatingBar != null) averageRatingBar.setRating(averageStars);
    }

}
