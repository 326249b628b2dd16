/*
 * Handles a tap on a child row of the category list by finding that row's menu in the fragment's
 * category tree and opening its product list.
 */
package app.ui;

import android.view.View;
import android.widget.ExpandableListView;

import com.prilefen.marketplace.model.categorymodel.ChildMenu;

import java.util.List;

public final class CategoryChildClickListener implements ExpandableListView.OnChildClickListener {
    public final CategoryFragment fragment;

    public CategoryChildClickListener(CategoryFragment categoryFragment) {
        this.fragment = categoryFragment;
    }

    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i2, long j) {
        List<ChildMenu> childMenu;
        try {
            ChildMenu category = this.fragment.category;
            ChildMenu childMenu2 = null;
            // Group position i indexes the category's menus, and i2 indexes that group's menus. A
            // null at any level yields no url, and the click returns false.
            ChildMenu group = (category == null || (childMenu = category.getChildMenu()) == null) ? null : childMenu.get(i);
            List<ChildMenu> childMenu3 = group == null ? null : group.getChildMenu();
            if (childMenu3 != null) {
                childMenu2 = childMenu3.get(i2);
            }
            String url = childMenu2 == null ? null : childMenu2.getUrl();
            if (url == null) {
                return false;
            }
            // A url of "/category/shoes" becomes "shoes". replace removes every occurrence, not
            // only the prefix.
            if (url != null && url.startsWith("/category/")) {
                url = url.replace("/category/", "");
            }
            CategoryFragment.openProductList(this.fragment, url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }
}
