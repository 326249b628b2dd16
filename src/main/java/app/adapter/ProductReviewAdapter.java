/*
 * Feeds product reviews from a ProductReviewModel into a RecyclerView as one row per review, and
 * adds a trailing loader row on the list screen. getItemCount and getItemViewType together decide
 * whether there is a footer and where it goes. onCreateViewHolder inflates either a review row or
 * the footer for that type. onBindViewHolder fills review rows or hands the footer to
 * FooterLoaderViewHolder.bindFooter, which asks the listener for the next page. In any other
 * ScreenMode the adapter shows at most four reviews and no footer.
 */
package app.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prilefen.marketplace.R;
import com.prilefen.marketplace.model.productreview.Datum;
import com.prilefen.marketplace.model.productreview.ProductReviewModel;

import app.auth.AppConstants;
import app.auth.AppUtils;
import app.auth.ScreenMode;
import app.cart.dialog.ItemActionCallback;
import app.product.adapter.FooterLoaderViewHolder;
import kotlin.jvm.internal.Intrinsics;
import ui.helpers.LiveDataHelper;

import java.util.Objects;

public final class ProductReviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ProductReviewModel reviewModel;
    public ScreenMode mode;
    public ItemActionCallback listener;
    /**
     * View type codes that only need to differ, since onCreateViewHolder treats every code other
     * than typeItem as the footer.
     */
    public final int typeItem = 1;
    public final int typeFooter = 2;

    /**
     * A null listener is allowed; the footer then never requests a page and only hides itself once
     * no pages remain.
     */
    public ProductReviewAdapter(Context context, ProductReviewModel model, ScreenMode mode, ItemActionCallback listener) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(mode, "mode");
        this.context = context;
        this.reviewModel = model;
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null model or null data list counts as zero reviews, so the list stays empty rather
        // than failing.
        int itemCount = 0;
        if (reviewModel != null && reviewModel.getData() != null) {
            itemCount = reviewModel.getData().size();
        }
        if (mode == ScreenMode.List) {
            if (itemCount == 0) {
                return itemCount;
            }
            // One extra slot for the footer loader, placed after the last review; an empty list
            // gets no footer. Example: 10 reviews give 11 rows, and row 10 is the footer.
            itemCount = (itemCount + 1);
        } else {
            // outside the list screen at most four reviews are shown
            if (itemCount < 5) {
                return itemCount;
            }
            // Example: 7 reviews outside the list screen give 4 rows, and 3 reviews give 3.
            itemCount = 4;
        }
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        int type = typeItem;
        if (mode == ScreenMode.List) {
            // Only in List mode is the last position the footer, matching the extra slot that
            // getItemCount adds there.
            if ((position + 1) == getItemCount()) {
                type = typeFooter;
            }
        } else {
            type = typeItem;
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (viewType == typeItem) {
            View v = LiveDataHelper.inflateView(
                    parent,
                    R.layout.layout_item_review,
                    parent,
                    false
            );
            // requireNonNull makes an inflate that returns null fail here instead of inside
            // ReviewHolder.
            return new ReviewHolder(Objects.requireNonNull(v));
        }
        View v = (View) LiveDataHelper.inflateView(
                parent,
                R.layout.layout_item_footer_loader,
                parent,
                false
        );
        Intrinsics.checkNotNullExpressionValue(v, "layout");
        return new FooterLoaderViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof ReviewHolder) {
            // Review rows come first, so position indexes straight into the data list; the footer
            // position never reaches this branch.
            Datum model = (reviewModel != null && reviewModel.getData() != null) ? reviewModel.getData().get(position) : null;
            // the trailing 2 is the default-argument mask: the second parameter takes its default
            String date = AppUtils.Companion.formatDate$default(AppUtils.companion,
                    (model != null && model.getAddedAt() != null) ? model.getAddedAt() : "",
                    null,
                    AppConstants.DATE_FORMAT,
                    true,
                    2);
            // Reviews without a user fall back to the localized anonymous string.
            String name = (model != null && model.getUserId() != null) ? model.getUserId().getName() : context.getString(R.string.anonymous);
            // The name is wrapped in bold markup that Html.fromHtml turns into styled text below.
            name = TextUtils.htmlEncode(name);
            String desc = "By <b>" + name + "</b> (" + date + ")";
            ReviewHolder v = (ReviewHolder) holder;
            if (v.tvBy != null) {
                CharSequence result;
                if (desc == null) {
                    result = new SpannableString("");
                } else {
                    // The flag overload of Html.fromHtml exists from API 24 (N); older devices use
                    // the single-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        result = (CharSequence) Html.fromHtml(desc, Html.FROM_HTML_MODE_LEGACY);
                    } else {
                        result = (CharSequence) Html.fromHtml(desc);
                    }
                }
                v.tvBy.setText(result);
            }
            if (v.tvReview != null)
                v.tvReview.setText((model != null) ? model.getReview() : null);
            Integer rating = model != null ? model.getRating() : null;
            // A missing rating shows as zero stars; the integer is widened to the float that
            // RatingBar takes.
            float ratingValue = rating != null ? rating.intValue() : 0.0F;
            if (v.ratingBar != null)
                v.ratingBar.setRating(ratingValue);
        } else if (holder instanceof FooterLoaderViewHolder) {
            // The footer only exists when the data list is non-empty, so reviewModel is non-null
            // here, as bindFooter's null check requires.
            FooterLoaderViewHolder.bindFooter((FooterLoaderViewHolder) holder, (Object) this.reviewModel, this.listener);
        }
    }

    /**
     * Holds the three views of a review row; any lookup may be null if the layout lacks its id,
     * which onBindViewHolder checks before each use.
     */
    public final class ReviewHolder extends RecyclerView.ViewHolder {
        public TextView tvBy, tvReview;
        public RatingBar ratingBar;

        public ReviewHolder(@NonNull View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            tvBy = view.findViewById(R.id.tv_reviewitem_by);
            tvReview = view.findViewById(R.id.tv_reviewitem_description);
            ratingBar = view.findViewById(R.id.ratingbar_review_item);
        }
    }
}
