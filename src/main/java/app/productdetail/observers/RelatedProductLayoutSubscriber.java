/*
 * Drives the related-products card from a LiveData that emits a loading marker, a Throwable or a
 * RelatedProductModel. A model with at least one item shows the card and installs a fresh adapter
 * on a horizontal list each time. An empty or null item list, the loading marker and any error all
 * hide the card instead. Other values, including Long values other than the marker, change
 * nothing.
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

public final class RelatedProductLayoutSubscriber implements Observer<Object> {
    public final ContentDetailActivity activity;

    public RelatedProductLayoutSubscriber(ContentDetailActivity contentDetailActivity) {
        this.activity = contentDetailActivity;
    }

    @Override
    public void onChanged(Object obj) {
        boolean isEmpty;
        if (obj instanceof RelatedProductModel) {
            // The shimmer stopped here is the activity's same-seller one.
            ShimmerHelper shimmerHelper = this.activity.sameSellerHelper;
            if (shimmerHelper != null) {
                shimmerHelper.stopShimmer();
            }
            RelatedProductModel relatedProductModel = (RelatedProductModel) obj;
            List<Datum> data = relatedProductModel.getData();
            // A null data list is treated as size 0, so it takes the hide branch.
            if ((data != null ? data.size() : 0) == 0) {
                isEmpty = true;
            } else {
                isEmpty = false;
            }
            if (!isEmpty) {
                FrameLayout frameLayout = this.activity.relatedProductCard;
                if (frameLayout != null) {
                    // 0 is View.VISIBLE.
                    frameLayout.setVisibility(0);
                }
                Context context = this.activity.context;
                Intrinsics.checkNotNull(context);
                // A new adapter is built on every non-empty emission rather than updating an
                // existing one; throws if the activity context is unset.
                RelatedProductAdapter relatedProductAdapter = new RelatedProductAdapter(context, relatedProductModel);
                ContentDetailActivity contentDetailActivity = this.activity;
                RecyclerView recyclerView = contentDetailActivity.relatedProductsRecycler;
                if (recyclerView != null) {
                    Intrinsics.checkNotNull(contentDetailActivity.context);
                    // Orientation 0 is horizontal, and false means items are not laid out in
                    // reverse.
                    recyclerView.setLayoutManager(new LinearLayoutManager(contentDetailActivity.context, 0, false));
                    recyclerView.setAdapter(relatedProductAdapter);
                    return;
                }
                return;
            }
            FrameLayout frameLayout2 = this.activity.relatedProductCard;
            if (frameLayout2 != null) {
                frameLayout2.setVisibility(8);
            }
        } else {
            boolean isLong = obj instanceof Long;
            if (isLong) {
                AppConstants.getInstance();
                // sentinel value that is posted when loading starts
                if (Intrinsics.areEqual(obj, AppConstants.LOADING_MARKER)) {
                    // While loading, the card stays hidden; no shimmer is started for it here.
                    FrameLayout frameLayout3 = this.activity.relatedProductCard;
                    if (frameLayout3 != null) {
                        frameLayout3.setVisibility(8);
                    }
                } else {
                    return;
                }
            } else if (obj instanceof Throwable) {
                FrameLayout frameLayout4 = this.activity.relatedProductCard;
                if (frameLayout4 != null) {
                    frameLayout4.setVisibility(8);
                }
            } else {
                return;
            }
        }

    }
}
