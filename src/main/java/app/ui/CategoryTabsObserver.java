/*
 * Builds the category tabs screen from an observed stream of Long, CategorizedModel or Throwable
 * values. A Long hides the error and starts the shimmer, a model stops the shimmer and populates
 * the screen, and a Throwable stops the shimmer and shows the error. The pager adapter is built
 * only for the first model; after that, models change nothing but the shimmer and error views. On
 * that first build, the tabs are linked to the view pager. If no tab has been chosen yet, the
 * pager then moves to the tab whose id matches the fragment's selected menu.
 */
package app.ui;

import androidx.lifecycle.Observer;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import app.adapter.CategoryPagerAdapter;
import app.cart.dialog.ErrorViewHelper;
import app.cart.dialog.ShimmerHelper;

import com.google.android.material.tabs.TabLayout;
import com.prilefen.marketplace.model.categorymodel.CategorizedModel;
import com.prilefen.marketplace.model.categorymodel.Child;
import com.prilefen.marketplace.model.categorymodel.ChildMenu;
import com.prilefen.marketplace.model.categorymodel.Data;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryTabsObserver implements Observer<Object> {
    public final CategoryTabsFragment fragment;

    public CategoryTabsObserver(CategoryTabsFragment categoryTabsFragment) {
        this.fragment = categoryTabsFragment;
    }

    @Override
    public void onChanged(Object obj) {
        List<ChildMenu> list;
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
            try {
                // The pages get the child fragment manager, so the page fragments are nested under
                // this fragment rather than under the activity.
                if (this.fragment.pagerAdapter == null) {
                    CategoryTabsFragment categoryTabsFragment = this.fragment;
                    androidx.fragment.app.FragmentManager childFragmentManager = categoryTabsFragment.getChildFragmentManager();
                    Intrinsics.checkNotNull(childFragmentManager);
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager!!");
                    CategorizedModel categorizedModel = (CategorizedModel) obj;
                    Context context = this.fragment.getContext();
                    Intrinsics.checkNotNull(context);
                    Intrinsics.checkNotNullExpressionValue(context, "context!!");
                    categoryTabsFragment.pagerAdapter = new CategoryPagerAdapter(childFragmentManager, categorizedModel, context);
                    ViewPager viewPager = this.fragment.viewPager;
                    if (viewPager != null) {
                        viewPager.setAdapter(this.fragment.pagerAdapter);
                    }
                    // Linking the tab strip to the pager keeps tab taps and page swipes in step.
                    TabLayout tabLayout = this.fragment.tabLayout;
                    if (tabLayout != null) {
                        tabLayout.setupWithViewPager(this.fragment.viewPager);
                    }
                    // A negative selectedIndex means no tab has been picked yet, and only then is
                    // the starting tab searched for.
                    if (this.fragment.selectedIndex < 0) {
                        CategorizedModel categorizedModel2 = (CategorizedModel) obj;
                        Data data = categorizedModel2.getData();
                        List<Child> children;
                        Child firstChild;
                        // Tabs are matched against the menus of the first top-level child. An
                        // empty child list makes get(0) throw, and a null menu list fails
                        // checkNotNull; both end in the catch below, which shows the error view.
                        if (data != null && (children = data.getChild()) != null && (firstChild = children.get(0)) != null) {
                            list = firstChild.getChildMenu();
                        } else {
                            list = null;
                        }
                        Intrinsics.checkNotNull(list);
                        CategoryTabsFragment categoryTabsFragment2 = this.fragment;
                        // Linear search for the menu whose id equals the selected menu's id,
                        // ignoring case; for example, ids "a", "B", "c" with a selected id "b"
                        // give index 1. When nothing matches, the index falls back to 0. Two null
                        // ids also count as equal, so with no selected menu the first entry with a
                        // null id wins.
                        int i = 0;
                        int size = list.size();
                        while (true) {
                            if (i >= size) {
                                i = 0;
                                break;
                            }
                            ChildMenu menu = list.get(i);
                            ChildMenu selectedMenu = categoryTabsFragment2.selectedMenu;
                            if (kotlin.text.StringsKt.equals(menu != null ? menu.getId() : null, selectedMenu != null ? selectedMenu.getId() : null, true)) {
                                break;
                            }
                            i++;
                        }
                        // The result is written back to the fragment before the pager scrolls
                        // there with animation.
                        categoryTabsFragment2.selectedIndex = i;
                        ViewPager viewPager2 = this.fragment.viewPager;
                        if (viewPager2 != null) {
                            viewPager2.setCurrentItem(this.fragment.selectedIndex, true);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                ErrorViewHelper errorViewHelper3 = this.fragment.errorViewHelper;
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
