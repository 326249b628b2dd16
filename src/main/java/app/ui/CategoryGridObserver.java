/*
 * Drives the categories grid from one observed stream that carries three kinds of value: a Long
 * marks a load in progress, a CategorizedModel carries the result, and a Throwable reports a
 * failure. Progress hides any error and starts the shimmer. A result stops the shimmer and builds
 * the grid adapter once; later results replace the adapter's model in place. A failure stops the
 * shimmer and shows the error view, and values of any other type are ignored.
 */
package app.ui;

import androidx.lifecycle.Observer;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CategoryAdapter;
import app.cart.dialog.ErrorViewHelper;
import app.cart.dialog.ShimmerHelper;

import com.prilefen.marketplace.model.categorymodel.CategorizedModel;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryGridObserver implements Observer<Object> {
    public final CategoriesFragment fragment;

    public CategoryGridObserver(CategoriesFragment categoriesFragment) {
        this.fragment = categoriesFragment;
    }

    @Override
    public void onChanged(Object obj) {
        // Only the type of the value matters here; the Long itself is not read.
        if (obj instanceof Long) {
            ErrorViewHelper errorViewHelper = this.fragment.errorViewHelper;
            if (errorViewHelper != null) {
                errorViewHelper.hide();
            }
            ShimmerHelper shimmerHelper = this.fragment.shimmerHelper;
            if (shimmerHelper != null) {
                shimmerHelper.startShimmer();
            }
        } else if (obj instanceof CategorizedModel) {
            ErrorViewHelper errorViewHelper2 = this.fragment.errorViewHelper;
            if (errorViewHelper2 != null) {
                errorViewHelper2.hide();
            }
            ShimmerHelper shimmerHelper2 = this.fragment.shimmerHelper;
            if (shimmerHelper2 != null) {
                shimmerHelper2.stopShimmer();
            }
            CategorizedModel categorizedModel = (CategorizedModel) obj;
            CategoriesFragment categoriesFragment = this.fragment;
            try {
                // The first result creates the adapter, passing the fragment as its third
                // argument, and attaches it with a three-column grid. If the recycler view is
                // null, the adapter is still stored, so later results only update its model and
                // the list is never attached.
                if (categoriesFragment.adapter == null) {
                    Context context = categoriesFragment.getContext();
                    Intrinsics.checkNotNull(context);
                    Intrinsics.checkNotNullExpressionValue(context, "context!!");
                    categoriesFragment.adapter = new CategoryAdapter(context, categorizedModel, categoriesFragment);
                    RecyclerView recyclerView = categoriesFragment.recyclerView;
                    if (recyclerView != null) {
                        Context context2 = categoriesFragment.getContext();
                        Intrinsics.checkNotNull(context2);
                        recyclerView.setLayoutManager(new GridLayoutManager(context2, 3));
                        recyclerView.setAdapter(categoriesFragment.adapter);
                        return;
                    }
                    return;
                }
                // Later results swap the model on the existing adapter, and notifyDataSetChanged
                // redraws every item.
                CategoryAdapter categoryAdapter = categoriesFragment.adapter;
                if (categoryAdapter != null) {
                    Intrinsics.checkNotNullParameter(categorizedModel, "t");
                    categoryAdapter.categoryModel = categorizedModel;
                    categoryAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
                ErrorViewHelper errorViewHelper3 = categoriesFragment.errorViewHelper;
                if (errorViewHelper3 != null) {
                    ErrorViewHelper.showError$default(errorViewHelper3, e, 0, 2);
                }
            }
        } else if (obj instanceof Throwable) {
            ShimmerHelper shimmerHelper3 = this.fragment.shimmerHelper;
            if (shimmerHelper3 != null) {
                shimmerHelper3.stopShimmer();
            }
            ErrorViewHelper errorViewHelper4 = this.fragment.errorViewHelper;
            if (errorViewHelper4 != null) {
                ErrorViewHelper.showError$default(errorViewHelper4, (Throwable) obj, 0, 2);
            }
        }
    }
}
