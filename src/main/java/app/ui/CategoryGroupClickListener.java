/*
 * Handles a tap on a group header of the category list. A group with no child menus opens its own
 * product list directly; a group with children is left to the list view to expand.
 */
package app.ui;

import android.view.View;
import android.widget.ExpandableListView;

import com.prilefen.marketplace.model.categorymodel.ChildMenu;

import java.util.List;

public final class CategoryGroupClickListener implements ExpandableListView.OnGroupClickListener {
    public final CategoryFragment fragment;

    public CategoryGroupClickListener(CategoryFragment categoryFragment) {
        this.fragment = categoryFragment;
    }

    @Override
    public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long j) {
        List<ChildMenu> childMenu;
        try {
            CategoryFragment categoryFragment = this.fragment;
            ChildMenu category = categoryFragment.category;
            ChildMenu childMenu3 = (category == null || (childMenu = category.getChildMenu()) == null) ? null : childMenu.get(i);
            // A null group or a null child list counts as zero children, so a missing group still
            // calls openProductList with a null url.
            if (((childMenu3 == null ? null : childMenu3.getChildMenu()) == null ? 0 : childMenu3.getChildMenu().size()) == 0) {
                String url = childMenu3 == null ? null : childMenu3.getUrl();
                if (url != null && url.startsWith("/category/")) {
                    url = url.replace("/category/", "");
                }
                CategoryFragment.openProductList(categoryFragment, url);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returning false lets the list view toggle the group. This also happens after an
        // exception.
        return false;
    }
}
