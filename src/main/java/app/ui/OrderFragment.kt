/*
 * Shows one list of the buyer's orders. The relative endpoint path and the OrderStatus for the
 * list both arrive as fragment arguments. ProfileViewModel does the loading, and three LiveData
 * observers created in onCreateView report orders, review results and cancel results back to this
 * fragment. The companion updateOrders builds the RecyclerView adapter on the first non-empty
 * result and refreshes it after that. Row clicks come back through onItemAction, and the dialog
 * and review callbacks forward their results to the view model.
 */
package app.ui

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.OrderListAdapter
import app.auth.AppConstants
import app.auth.OrderStatus
import app.cart.dialog.CancelOrderDialog
import app.cart.dialog.ErrorViewHelper
import app.cart.dialog.ItemActionCallback
import app.cart.dialog.OrderCancelListener
import app.cart.dialog.OrderItemActions
import app.cart.dialog.ProgressDialogHelper
import app.cart.dialog.ShimmerHelper
import app.viewmodel.ProfileViewModel
import com.prilefen.marketplace.R
import com.prilefen.marketplace.model.orderlist.Datum
import com.prilefen.marketplace.model.orderlist.OrderListModel
import io.supercharge.shimmerlayout.ShimmerLayout

class OrderFragment : Fragment(), ItemActionCallback, OrderCancelListener {

    /**
     * Created lazily by updateOrders; null until the first non-empty order list arrives for the
     * current view.
     */
    private var adapter: OrderListAdapter? = null

    @JvmField var url: String? = "cart/buyer/order?&find_type=active"
    private var rootView: View? = null
    private var errorLayout: RelativeLayout? = null
    private var ordersList: RecyclerView? = null
    private var shimmerLayout: ShimmerLayout? = null
    private var status: OrderStatus? = null
    @JvmField var orderList: OrderListModel? = null


    @JvmField var errorView: ErrorViewHelper? = null
    @JvmField var loadingDialog: ProgressDialogHelper? = null
    @JvmField var loadingHelper: ShimmerHelper? = null
    private var actionHelper: OrderItemActions? = null
    private var cancelDialog: CancelOrderDialog? = null
    @JvmField var viewModel: ProfileViewModel? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the key is missing, the active-orders path is used, which is also the field's
        // initial value.
        url = arguments?.getString(AppConstants.KEY_ARG, "cart/buyer/order?&find_type=active")
        // Later read by updateOrders, which hands it to the adapter.
        status = arguments?.getSerializable(AppConstants.KEY_STATUS) as? OrderStatus
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_order_page, container, false)
        // This fragment is passed as the listener to each helper, so their actions come back to
        // its callback methods.
        actionHelper = OrderItemActions(this.context!!, this)
        cancelDialog = CancelOrderDialog(this.context!!, this)
        loadingDialog = ProgressDialogHelper(this.context!!, "")

        errorLayout = rootView?.findViewById(R.id.container_error_layout)
        shimmerLayout = rootView?.findViewById(R.id.shimmercontainer_search)
        ordersList = rootView?.findViewById(R.id.rv_myorders_lists)
        loadingHelper = ShimmerHelper(this.context!!, shimmerLayout, ordersList)
        errorView = ErrorViewHelper(this.context!!, errorLayout as View, ordersList)

        // Each observer gets this fragment so it can act on its views, and the fragment's view is
        // the lifecycle owner, so updates stop with the view's lifecycle.
        viewModel = ViewModelProviders.of(this).get(ProfileViewModel::class.java)
        viewModel?.let { it.orders!!.observe(viewLifecycleOwner, OrderListObserver(this)) }

        viewModel?.let { it.reviewStatus!!.observe(viewLifecycleOwner, SuccessMessageObserver(this)) }

        viewModel?.let { it.cancelStatus!!.observe(viewLifecycleOwner, OrderCancelObserver(this)) }
        return rootView
    }

    override fun onItemAction(model: Any, position: Int, view: View?) {
        when (view?.id) {
            R.id.container_orderitem -> {
                // In this branch the model is the whole OrderListModel and position indexes its
                // data. The review and cancel branches receive the Datum itself and ignore any
                // other type.
                val data = (model as OrderListModel).data?.get(position)
                actionHelper?.openOrder(data as Datum, 2)
            }
            R.id.container_itemorder_review -> {
                if (model is Datum)
                    actionHelper?.openOrder(model)
            }
            R.id.container_itemorder_cancel -> {
                if (model is Datum) {
                    cancelDialog?.apply {
                        // The dialog instance is reused, so storing this order and clearing the
                        // reason box keeps a previous order's text from carrying over.
                        this.datum = model
                        reasonInput?.setText("")
                        show()
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null

    }

    /**
     * Reloads with the selected position and this fragment's path, passing false as the first
     * flag.
     */
    override fun onPositionSelected(position: Int) {
        viewModel?.loadOrders(false, position, url!!)
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible)
            // Loading waits 100 ms after the fragment is marked visible. The first flag is true
            // while orderList is still null.
            Handler().postDelayed({
                viewModel?.loadOrders(orderList == null, -1, url!!)
            }, 100)
    }

    override fun onOrderSelected(reviewItem: Datum) {
        viewModel?.submitReview(reviewItem)
    }


    override fun onCancelOrder(cancellationItem: Datum, message: String) {
        viewModel?.cancelOrder(cancellationItem, message)
    }


    companion object {

        @JvmStatic
        fun updateOrders(
            context_: OrderFragment,
            d: OrderListModel?
        ) {

            // A null model or null data counts as zero orders and shows the empty message, for
            // example size 0 goes to the else branch.
            val size = d?.data?.size ?: 0

            if (size > 0) {
                // The adapter and a vertical layout manager are created once. Later results go
                // through updateList so the same adapter is reused.
                if (context_.adapter == null) {
                    context_.adapter =
                        OrderListAdapter(
                            context_.context!!,
                            d!!, context_, context_.status ?: OrderStatus.Order_Active
                        )
                    context_.ordersList?.let {
                        it.layoutManager = LinearLayoutManager(context_.context!!, RecyclerView.VERTICAL, false)
                        it.adapter = context_.adapter
                    }
                } else {
                    context_.adapter?.orderListModel = d!!
                    context_.adapter?.notifyDataSetChanged()
                }

            } else {
                context_.errorView?.showMessage("No Orders Available.", R.drawable.ic_order)
            }
        }
    }

    /**
     * Puts the path and status under the same AppConstants keys that onCreate reads back.
     */
    fun newInstance(url: String, status: OrderStatus): Fragment {
        val fragment = OrderFragment()
        val args = Bundle()
        args.putString(AppConstants.KEY_ARG, url)
        args.putSerializable(AppConstants.KEY_STATUS, status)
        fragment.arguments = args
        return fragment
    }


}
