/*
 * Handles the buttons of the search screen held in target: 3 clears the search field, 2 closes the
 * screen, 1 fills the filter dialog and 0 switches results between grid and list. The switch
 * updates the screen's viewType, the toggle icon, the RecyclerView's layout manager and the
 * adapter's layoutMode together, so that they stay in step.
 */
package unnamed;

import android.text.Editable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.prilefen.marketplace.R;
import com.prilefen.marketplace.activity.SearchActivity;

import app.adapter.PagedSearchResultAdapter;
import app.auth.FilterDialog;
import app.auth.ListMode;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener of the search screen; {@code action} selects which button is handled.
 */
public final class SearchClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public SearchClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        PagedSearchResultAdapter productDetailAdapter;
        ListMode newViewMode;
        switch (this.action) {
            case 3: {
                Editable editable = SearchActivity.getEtsearchView((SearchActivity) this.target).getText();
                // The text is cleared in place, keeping the same Editable; a field with no text
                // object is left alone.
                if (editable != null) {
                    editable.clear();
                }
                return;
            }
            case 2: {
                ((SearchActivity) this.target).finish();
                return;
            }
            case 1: {
                FilterDialog filterDialog = ((SearchActivity) this.target).searchHelper;
                // With no filter dialog created yet, the tap does nothing.
                if (filterDialog != null) {
                    filterDialog.populate();
                }
                return;
            }
            case 0: {
                // toggles the results between grid and list layout
                if (((SearchActivity) this.target).viewType == ListMode.grid) {
                    ((SearchActivity) this.target).viewType = ListMode.list;
                    ImageView ivViewType = ((SearchActivity) this.target).ivViewType;
                    // ivViewType must be set before the toggle is used; otherwise the thrown
                    // exception names it.
                    if (ivViewType == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ivViewType");
                        throw null;
                    }
                    ivViewType.setImageResource(R.drawable.ic_grid);
                    // A new LinearLayoutManager is made on each switch to list, while the grid
                    // case reuses the activity's gridLayoutManager.
                    SearchActivity.getRvSearchResults((SearchActivity) this.target).setLayoutManager(new LinearLayoutManager((SearchActivity) this.target));
                    productDetailAdapter = ((SearchActivity) this.target).productDetailAdapter;
                    if (productDetailAdapter != null) {
                        newViewMode = ListMode.list;
                        Intrinsics.checkNotNullParameter(newViewMode, "type");
                        productDetailAdapter.layoutMode = newViewMode;
                        // notifyDataSetChanged rebinds every row so items take the new layoutMode;
                        // a missing adapter only skips this step.
                        productDetailAdapter.notifyDataSetChanged();
                    }
                } else {
                    ((SearchActivity) this.target).viewType = ListMode.grid;
                    // Any viewType other than grid, including null, lands here and becomes grid.
                    ImageView ivViewType = ((SearchActivity) this.target).ivViewType;
                    if (ivViewType == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ivViewType");
                        throw null;
                    }
                    ivViewType.setImageResource(R.drawable.ic_view_list);
                    SearchActivity.getRvSearchResults((SearchActivity) this.target).setLayoutManager(((SearchActivity) this.target).gridLayoutManager);
                    productDetailAdapter = ((SearchActivity) this.target).productDetailAdapter;
                    if (productDetailAdapter != null) {
                        newViewMode = ListMode.grid;
                        Intrinsics.checkNotNullParameter(newViewMode, "type");
                        productDetailAdapter.layoutMode = newViewMode;
                        productDetailAdapter.notifyDataSetChanged();
                    }
                }
                return;
            }
            default:
                // Unknown actions throw a NullPointerException.
                throw null;
        }
    }
}
