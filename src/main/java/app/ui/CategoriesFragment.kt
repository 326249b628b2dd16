/*
 * Shows the category grid on the dashboard. Loading starts only when the fragment is shown again
 * after being hidden. It uses the model cached on DashboardActivity when one exists, and otherwise
 * fetches categories on an IO thread into CategoryViewModel's LiveData. onResume attaches
 * CategoryGridObserver to that LiveData. Tapping a menu opens CategoryTabsFragment on top of the
 * grid.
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
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CategoryAdapter
import app.adapter.CategoryClickListener
import app.auth.AppConstants
import app.cart.dialog.ErrorViewHelper
import app.cart.dialog.ShimmerHelper
import app.viewmodel.CategoryObserver
import app.viewmodel.CategoryViewModel
import com.prilefen.marketplace.R
import com.prilefen.marketplace.activity.DashboardActivity
import com.prilefen.marketplace.model.categorymodel.ChildMenu
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.supercharge.shimmerlayout.ShimmerLayout
import ui.helpers.LiveDataHelper

class CategoriesFragment : Fragment(), CategoryClickListener {

    private var rootView: View? = null
    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    lateinit var categoryData: LinearLayout
    private var viewModel: CategoryViewModel? = null
    @JvmField var adapter: CategoryAdapter? = null
    @JvmField var recyclerView: RecyclerView? = null
    @JvmField var shimmerHelper: ShimmerHelper? = null
    private var shimmerLayout: ShimmerLayout? = null
    private var errorLayout: RelativeLayout? = null
    @JvmField var errorViewHelper: ErrorViewHelper? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_category_grid, container, false)
        viewModel = ViewModelProviders.of(this)
            .get(CategoryViewModel::class.java)

        // fails fast when the layout has no toolbar
        (rootView?.findViewById(R.id.toolbar_categories_grid) as Toolbar)

        shimmerLayout = rootView?.findViewById(R.id.shimmercontainer_search)
        // Both helpers are built on this container as their content view.
        categoryData = rootView?.findViewById(R.id.container_category_data) as LinearLayout
        recyclerView = rootView?.findViewById(R.id.rv_category_grid)
        errorLayout = rootView?.findViewById(R.id.container_error_layout)

        errorViewHelper = ErrorViewHelper(this.context!!, errorLayout!!, categoryData)
        shimmerHelper = ShimmerHelper(this.context!!, shimmerLayout!!, categoryData)

        return rootView
    }


    /**
     * onHiddenChanged fires on hide and show changes, not on the first add, so loading is tied to
     * the fragment becoming visible again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden)
            viewModel?.apply {
                // A cached model is set directly on the LiveData, so no request is made.
                if (DashboardActivity.categorizedModel != null)
                    categoryLiveData?.value = DashboardActivity.categorizedModel
                else {
                    val api = categoryWebService?.fetchCategories("menu/detailforuser/categories?mobile=true")
                    categoryLiveData?.let {
                        // A fixed Long is posted into the same LiveData before the request is
                        // subscribed, so observers receive it ahead of the result.
                        LiveDataHelper.postLong(AppConstants.LOADING_MARKER, it)
                    }
                    // Inside apply, this is the view model, so CategoryObserver gets it. The
                    // request runs on the IO scheduler and results are delivered on the main
                    // thread.
                    api?.subscribeOn(Schedulers.io())?.unsubscribeOn(Schedulers.io())
                        ?.observeOn(AndroidSchedulers.mainThread())
                        ?.subscribeWith(CategoryObserver(this))
                }
            }

    }

    override fun onResume() {
        super.onResume()

        // The fragment is the lifecycle owner, so grid updates reach CategoryGridObserver only
        // while its lifecycle allows.
        viewModel?.categoryLiveData?.removeObservers(this)
        viewModel?.categoryLiveData?.observe(this, CategoryGridObserver(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onMenuClick(menu: ChildMenu?) {
        menu?.let {
            // Inside apply, `it` is still the tapped menu from let, stored as the argument that
            // CategoryTabsFragment casts back.
            val tabFrgm = CategoryTabsFragment().apply {
                val args = Bundle()
                args.putSerializable(AppConstants.KEY_ARG, it)
                arguments = args
            }
            ((context as DashboardActivity).supportFragmentManager)
                .beginTransaction().add(R.id.dashboard_container, tabFrgm)
                .addToBackStack(tabFrgm.tag).commit()
        }
    }
}
