/*
 * Shows the tabbed view for one child category picked in the grid. It inflates the toolbar, tabs
 * and pager and sets up shimmer and error helpers over the category data container. It also reads
 * the ChildMenu that CategoriesFragment stored under KEY_ARG. Category data arrives through
 * CategoryViewModel's categoryLiveData and is handled by CategoryTabsObserver.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import app.adapter.CategoryPagerAdapter
import app.auth.AppConstants
import app.cart.dialog.ErrorViewHelper
import app.cart.dialog.ShimmerHelper
import app.viewmodel.CategoryViewModel
import com.google.android.material.tabs.TabLayout
import com.prilefen.marketplace.R
import com.prilefen.marketplace.model.categorymodel.ChildMenu
import io.supercharge.shimmerlayout.ShimmerLayout

class CategoryTabsFragment : Fragment() {

    private var rootView: View? = null
    private var toolbar: Toolbar? = null
    @JvmField var tabLayout: TabLayout? = null
    @JvmField var viewPager: ViewPager? = null
    private var viewModel: CategoryViewModel? = null
    @JvmField var shimmerHelper: ShimmerHelper? = null
    private var shimmerLayout: ShimmerLayout? = null
    private var categoryData: LinearLayout? = null
    @JvmField var pagerAdapter: CategoryPagerAdapter? = null
    private var errorLayout: RelativeLayout? = null
    @JvmField var errorViewHelper: ErrorViewHelper? = null
    @JvmField var selectedMenu: ChildMenu? = null
    @JvmField var selectedIndex = -1
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_categories, container, false)
        viewModel = ViewModelProviders.of(this)
            .get(CategoryViewModel::class.java)

        toolbar = rootView?.findViewById(R.id.toolbar_categories)
        tabLayout = rootView?.findViewById(R.id.tablayout_categories)
        viewPager = rootView?.findViewById(R.id.view_pager_categories)
        shimmerLayout = rootView?.findViewById(R.id.shimmercontainer_search)
        categoryData = rootView?.findViewById(R.id.container_category_data)
        errorLayout = rootView?.findViewById(R.id.container_error_layout)

        // Both helpers receive categoryData as the content view alongside their own layout. The
        // non-null assertions make a layout without those views fail at this point.
        errorViewHelper = ErrorViewHelper(this.context!!, errorLayout!!, categoryData)
        shimmerHelper = ShimmerHelper(this.context!!, shimmerLayout!!, categoryData)

        toolbar?.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        // Tapping the back arrow is handled by BackPressListener with this fragment.
        toolbar?.setNavigationOnClickListener(BackPressListener(this))

        // The argument is required, because the non-null cast throws when it is missing.
        selectedMenu = arguments?.getSerializable(AppConstants.KEY_ARG) as ChildMenu


        return rootView
    }

    override fun onResume() {
        super.onResume()
        // The observer is attached before restoreCategoriesFromPrefs runs, so the restored value
        // reaches CategoryTabsObserver.
        viewModel?.categoryLiveData?.removeObservers(this)
        viewModel?.categoryLiveData?.observe(this, CategoryTabsObserver(this))
        viewModel?.restoreCategoriesFromPrefs()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }
}
