/*
 * Shows the child categories of one ChildMenu in an expandable list, or an error view when there
 * are none. onCreate reads the category from the fragment arguments, and onCreateView builds the
 * list and registers group and child click listeners that hold this fragment. openProductList
 * starts ProductByCategoryDetailActivity for a result with this fragment's request code. A
 * RESULT_OK reply then makes the hosting DashboardActivity show fragment 0. getReferalCode builds
 * a fresh instance that carries a category in its arguments.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import app.adapter.ExpandableMenuAdapter
import app.auth.AppConstants
import app.cart.dialog.ErrorViewHelper
import com.prilefen.marketplace.R
import com.prilefen.marketplace.activity.DashboardActivity
import com.prilefen.marketplace.activity.ProductByCategoryDetailActivity
import com.prilefen.marketplace.model.categorymodel.ChildMenu

class CategoryFragment : Fragment(){

    /**
     * openProductList and onActivityResult both use 999, so only replies from the product screen
     * are matched.
     */
    private val requestCode = 999
    @JvmField var category : ChildMenu? = null
    private var rootView : View? = null
    private var expandableList : ExpandableListView? = null
    private var errorContainer : RelativeLayout? = null
    private var adapter: ExpandableMenuAdapter? = null
    private lateinit var errorViewHelper: ErrorViewHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the arguments or the extra are missing, casting null to ChildMenu throws; the catch
        // leaves category null, and onCreateView then shows the error view.
        try {
            category = (arguments?.getSerializable(AppConstants.EXTRA_DATA) as ChildMenu)
        } catch (e: Exception){ e.printStackTrace() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.layout_fragment_page_item, container, false)
        expandableList = rootView?.findViewById<ExpandableListView>(R.id.expandablelist_category) as ExpandableListView
        errorContainer = rootView?.findViewById(R.id.container_error_layout)
        // errorViewHelper is lateinit and must be set here, before the branches below call
        // showError or hideError.
        errorViewHelper = ErrorViewHelper(context!!, errorContainer!!, expandableList)
        expandableList?.setOnGroupClickListener(CategoryGroupClickListener(this))
        expandableList?.setOnChildClickListener(CategoryChildClickListener(this))
        if(category != null){
            // The elvis turns a null childMenu into 0, so a null list and an empty list both reach
            // the error branch.
            if(category?.childMenu?.size?:0 > 0) {
                adapter = ExpandableMenuAdapter(context!!, category?.childMenu!!)
                expandableList?.setAdapter(adapter)
                errorViewHelper.hideError()
            } else {
                errorViewHelper.showError("No Categories Available", R.drawable.navigation_home_categories)
            }
        } else {
            errorViewHelper.showError("No Categories Available", R.drawable.navigation_home_categories)
        }
        return rootView
    }

    companion object{
        @JvmStatic
        fun openProductList(fragment: CategoryFragment, urlKey: String){
            val intent = Intent(fragment.context, ProductByCategoryDetailActivity::class.java)
            intent.putExtra(AppConstants.EXTRA_DATA, urlKey)
            intent.putExtra(AppConstants.EXTRA_FROM_CATEGORY, true)
            fragment.startActivityForResult(intent, fragment.requestCode)
        }
    }

    /**
     * A null category gives an instance with no arguments, which then shows the "No Categories
     * Available" view.
     */
    fun getReferalCode( category: ChildMenu?): CategoryFragment{
        if(category == null){
            return CategoryFragment()
        }
        return CategoryFragment().apply {
            arguments = Bundle().apply {
                putSerializable(AppConstants.EXTRA_DATA, category)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == this.requestCode) {
            // This cast requires the host to be a DashboardActivity.
            if (resultCode == Activity.RESULT_OK) {
                (context as DashboardActivity).showFragment(0, true)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
