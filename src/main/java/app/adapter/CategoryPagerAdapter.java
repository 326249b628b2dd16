/*
 * Supplies one pager page per menu in the first child of the model's data, with the menu's title
 * as the tab label. Each lookup repeats the same null-guarded path and treats any exception as
 * absent data, giving zero pages, an empty title, or a page built from a null menu. Pages come
 * from CategoryFragment.getReferalCode, and with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the
 * current page is resumed.
 */
package app.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.ui.CategoryFragment;

import com.prilefen.marketplace.model.categorymodel.CategorizedModel;
import com.prilefen.marketplace.model.categorymodel.ChildMenu;

public final class CategoryPagerAdapter extends FragmentPagerAdapter {

    public CategorizedModel categoryModel;

    /**
     * Returns 0 for any missing level, or for an exception such as an empty child list failing
     * get(0).
     */
    public int getCount() {
        int count;
        try {
            int emptyCount = 0;
            count = (this.categoryModel != null ? (
                    this.categoryModel.getData() != null ? (
                            this.categoryModel.getData().getChild() != null ? (
                                    this.categoryModel.getData().getChild().get(0) != null ? (
                                            this.categoryModel.getData().getChild().get(0).getChildMenu() != null ?
                                                    this.categoryModel.getData().getChild().get(0).getChildMenu().size() : emptyCount)
                                            : emptyCount) : emptyCount) : emptyCount) : emptyCount);
        } catch (Exception e) {
            count = 0;
        }
        return count;
    }

    public Fragment getItem(int position) {
        try {
            // A missing level gives a null menu rather than throwing, and a page is still built
            // for it.
            ChildMenu menu =
                    (this.categoryModel != null ?
                            (this.categoryModel.getData() != null ?
                                    (this.categoryModel.getData().getChild() != null ?
                                            (this.categoryModel.getData().getChild().get(0) != null ?
                                                    (this.categoryModel.getData().getChild().get(0).getChildMenu() != null ?
                                                            this.categoryModel.getData().getChild().get(0).getChildMenu().get(position) : null
                                                    ) : null) : null) : null) : null);

            CategoryFragment fragment = new CategoryFragment();
            // The page is whatever getReferalCode returns for this menu on a fresh
            // CategoryFragment.
            return fragment.getReferalCode(menu);
        } catch (Exception ex) {
            // On any lookup exception the page is built the same way with a null menu, so a failed
            // lookup still yields a page.
            return new CategoryFragment().getReferalCode(null);
        }
    }

    public CharSequence getPageTitle(int position) {
        String title;
        try {
            title = (this.categoryModel != null ?
                    (this.categoryModel.getData() != null ?
                            (this.categoryModel.getData().getChild() != null ?
                                    (this.categoryModel.getData().getChild().get(0) != null ?
                                            (this.categoryModel.getData().getChild().get(0).getChildMenu() != null ?
                                                    (this.categoryModel.getData().getChild().get(0).getChildMenu().get(position) != null ?
                                                            this.categoryModel.getData().getChild().get(0).getChildMenu().get(position).getTitle() : null) : null) : null) : null) : null) : null);
            // A null menu or a null title becomes an empty label.
            if (title == null) {
                title = "";
            }
        } catch (Exception e) {
            title = "";
        }
        return title;
    }

    public CategoryPagerAdapter(FragmentManager fm, CategorizedModel categoryModel, Context context) {
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.categoryModel = categoryModel;
    }

}
