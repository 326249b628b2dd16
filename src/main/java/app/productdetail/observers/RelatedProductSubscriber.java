/*
 * Drives the same-seller products card from a LiveData that emits a loading marker, a Throwable or
 * a RelatedProductModel. The marker starts the same-seller shimmer, and an error stops it without
 * touching the card. A model stops the shimmer, then hides the card when it has no items or shows
 * it otherwise. The first non-empty model creates the adapter and stores it in the activity's
 * cartItemAdapter, and later models are pushed into that same adapter.
 */
package app.productdetail.observers;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilefen.marketplace.activity.productdetail.ContentDetailActivity;
import com.prilefen.marketplace.model.relatedproduct.Datum;
import com.prilefen.marketplace.model.relatedproduct.RelatedProductModel;

import app.adapter.RelatedProductAdapter;
import app.auth.AppConstants;
import app.cart.dialog.ShimmerHelper;

import java.util.List;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class RelatedProductSubscriber implements Observer<Object> {
    public final ContentDetailActivity activity;

    public RelatedProductSubscriber(ContentDetailActivity contentDetailActivity) {
        this.activity = contentDetailActivity;
    }

    @Override
    public void onChanged(Object obj) {
        boolean isEmpty;
        if (obj instanceof RelatedProductModel) {
            ShimmerHelper shimmerHelper = this.activity.sameSellerHelper;
            if (shimmerHelper != null) {
                shimmerHelper.stopShimmer();
            }
            RelatedProductModel relatedProductModel = (RelatedProductModel) obj;
            // Starts true and is cleared when the activity already holds an adapter, choosing
            // between first setup and in-place update.
            boolean needsAdapter = true;
            List<Datum> data = relatedProductModel.getData();
            // Null data counts as empty.
            if ((data != null ? data.size() : 0) == 0) {
                isEmpty = true;
            } else {
                isEmpty = false;
            }
            if (isEmpty) {
                FrameLayout frameLayout = this.activity.sameSellerCard;
                if (frameLayout != null) {
                    // 8 is View.GONE; the early return skips all adapter work.
                    frameLayout.setVisibility(8);
                    return;
                }
                return;
            }
            FrameLayout frameLayout2 = this.activity.sameSellerCard;
            if (frameLayout2 != null) {
                frameLayout2.setVisibility(0);
            }
            ContentDetailActivity contentDetailActivity = this.activity;
            RelatedProductAdapter relatedProductAdapter = contentDetailActivity.cartItemAdapter;
            if (relatedProductAdapter != null) {
                needsAdapter = false;
            }
            if (needsAdapter) {
                Context context = this.activity.context;
                Intrinsics.checkNotNull(context);
                ContentDetailActivity contentDetailActivity2 = this.activity;
                // Stored on the activity before the recycler is checked. A missing recycler still
                // leaves the adapter cached, so later models take the update route.
                contentDetailActivity2.cartItemAdapter = new RelatedProductAdapter(context, relatedProductModel);
                RecyclerView recyclerView = contentDetailActivity2.sellerProductsRecycler;
                if (recyclerView != null) {
                    Intrinsics.checkNotNull(contentDetailActivity2.context);
                    recyclerView.setLayoutManager(new LinearLayoutManager(contentDetailActivity2.context, 0, false));
                    recyclerView.setAdapter(this.activity.cartItemAdapter);
                    return;
                }
                return;
            }
            if (relatedProductAdapter != null) {
                // Swapping the model and calling notifyDataSetChanged redraws the whole list,
                // keeping the layout manager set on first use.
                relatedProductAdapter.relatedProductModel = relatedProductModel;
                relatedProductAdapter.notifyDataSetChanged();
            }
        } else if (obj instanceof Long) {
            AppConstants.getInstance();
            // sentinel value that is posted when loading starts
            if (Intrinsics.areEqual(obj, AppConstants.LOADING_MARKER)) {
                ShimmerHelper shimmerHelper2 = this.activity.sameSellerHelper;
                if (shimmerHelper2 != null) {
                    shimmerHelper2.startShimmer();
                }
            }
        } else if (obj instanceof Throwable) {
            // On error the card's visibility is left as it was.
            ShimmerHelper shimmerHelper3 = this.activity.sameSellerHelper;
            if (shimmerHelper3 != null) {
                shimmerHelper3.stopShimmer();
            }
        }
    }
}
