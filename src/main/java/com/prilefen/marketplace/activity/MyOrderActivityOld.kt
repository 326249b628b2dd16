/*
 * Shows the user's orders in a list, loading them through ProfileViewModel and reacting to its
 * orders, review and cancel LiveData through separate observer classes that are handed this
 * activity. Those observers can reach populateOrders and the shimmer helper through the companion
 * functions. Row taps arrive in onItemAction, which opens an order or shows the single reused
 * cancel dialog. The listener callbacks forward reviews, cancellations and position changes to the
 * view model.
 */
package com.prilefen.marketplace.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prilefen.marketplace.R
import app.adapter.OrderListAdapter
import app.auth.OrderStatus
import app.checkout.payment.CancelOrderObserver
import app.checkout.payment.MyOrderOldCloseListener
import app.checkout.payment.MyOrderOldObserver
import app.checkout.payment.OrderActionObserver
import com.prilefen.marketplace.model.orderlist.Datum
import com.prilefen.marketplace.model.orderlist.OrderListModel
import app.cart.dialog.CancelOrderDialog
import app.cart.dialog.ErrorViewHelper
import app.cart.dialog.ItemActionCallback
import app.cart.dialog.OrderCancelListener
import app.cart.dialog.OrderItemActions
import app.cart.dialog.ProgressDialogHelper
import app.cart.dialog.ShimmerHelper
import app.viewmodel.ProfileViewModel
import io.supercharge.shimmerlayout.ShimmerLayout

class MyOrderActivityOld : AppCompatActivity(), ItemActionCallback, OrderCancelListener {
    companion object {
        /**
         * Exposes the private skeletonLoader as a static call; reading it before onCreate assigns
         * it throws, because the field is lateinit.
         */
        @JvmStatic fun getShimmerHelper(activity: MyOrderActivityOld) = activity.skeletonLoader
        @JvmStatic fun updateOrderList(activity: MyOrderActivityOld, model: OrderListModel?) = activity.populateOrders(model)
    }

    private var toolbar: Toolbar? = null
    private var recyclerView: RecyclerView? = null
    @JvmField var profileViewModel: ProfileViewModel? = null
    private var orderContainer: LinearLayout? = null
    private var errorLayout: RelativeLayout? = null
    private var shimmerLayout: ShimmerLayout? = null
    private lateinit var skeletonLoader: ShimmerHelper
    lateinit var errorViewHelper: ErrorViewHelper
    private var adapter: OrderListAdapter? = null
    @JvmField var orderListModel: OrderListModel? = null

    private var itemActions: OrderItemActions? = null
    @JvmField var activity: Activity? = null
    @JvmField var progressHelper: ProgressDialogHelper? = null
    private var cancelDialog: CancelOrderDialog? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_myorder_old)

        activity = this
        // Created with an empty message.
        progressHelper = ProgressDialogHelper(this, "")
        itemActions = OrderItemActions(this, this)
        // This one dialog instance is kept and reused for every cancel request in onItemAction.
        cancelDialog = CancelOrderDialog(this, this)

        // Initialize ViewModel
        profileViewModel = ViewModelProvider(this).get(ProfileViewModel::class.java)

        // Initialize views
        toolbar = findViewById(R.id.toolbar_orders)
        recyclerView = findViewById(R.id.rv_myorders)
        orderContainer = findViewById(R.id.container_orders)
        errorLayout = findViewById(R.id.container_error_layout)
        shimmerLayout = findViewById(R.id.shimmercontainer_search)

        // Load orders
        profileViewModel?.loadOrders(true, -1, "")

        // Setup toolbar navigation
        toolbar?.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        toolbar?.setNavigationOnClickListener(MyOrderOldCloseListener(this))

        // Initialize helpers
        skeletonLoader = ShimmerHelper(this, shimmerLayout, orderContainer as View?)
        errorViewHelper = ErrorViewHelper(this, errorLayout!!, orderContainer as View?, true)

        // Observe LiveData
        profileViewModel?.let { it.orders!!.observe(this, MyOrderOldObserver(this)) }
        profileViewModel?.let { it.reviewStatus!!.observe(this, OrderActionObserver(this)) }
        profileViewModel?.let { it.cancelStatus!!.observe(this, CancelOrderObserver(this)) }
    }

    fun getSkeletonLoader(): ShimmerHelper {
        return skeletonLoader
    }

    /**
     * Creates the adapter only for the first non-empty result, with status Order_Active, and
     * attaches it to the RecyclerView with a vertical layout. Later non-empty results swap the
     * model into the same adapter and redraw every row. For example, a first call with 3 orders
     * builds the adapter, and a second call with 5 orders only replaces its model. A null model,
     * null data or an empty list shows the error view instead and leaves any existing adapter as
     * it is.
     */
    fun populateOrders(orderListModel: OrderListModel?) {
        val data = orderListModel?.getData()

        // Check for null or empty data
        if (orderListModel != null && data != null && data.isNotEmpty()) {
            val currentAdapter = adapter
            if (currentAdapter == null) {
                // Initialize adapter if it is null
                adapter = OrderListAdapter(this, orderListModel, this,
                    OrderStatus.Order_Active
                )
                val list = recyclerView
                if (list != null) {
                    list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                    list.adapter = adapter
                }
            } else {
                // Update existing adapter data
                currentAdapter.orderListModel = orderListModel
                currentAdapter.notifyDataSetChanged()
            }
        } else {
            // Show error view if no data available
            errorViewHelper.showError("No Orders Available.", R.drawable.ic_order)
        }
    }



    /**
     * Branches on the tapped view's id. A tap on the whole row passes the full OrderListModel, so
     * the Datum is looked up by position and opened with the extra argument 2. The review and
     * cancel buttons pass the Datum itself and are ignored for any other model type. A null view
     * or an unmatched id does nothing.
     */
    override fun onItemAction(model: Any, position: Int, view: View?) {
        val id = view?.id
        if (id == R.id.container_orderitem) {
            val datum = (model as OrderListModel).getData()?.get(position)
            itemActions?.openOrder(datum as Datum, 2)
        } else if (id == R.id.container_itemorder_review) {
            if (model is Datum) {
                itemActions?.openOrder(model)
            }
        } else if (id == R.id.container_itemorder_cancel) {
            if (model is Datum) {
                val dialog = cancelDialog
                if (dialog != null) {
                    dialog.datum = model
                    // The reason text is cleared because the same dialog is reused, so text typed
                    // for an earlier order would otherwise still be there.
                    dialog.reasonInput?.setText("")
                    dialog.show()
                }
            }
        }
    }



    /**
     * Hands the chosen order to the view model's submitReview.
     */
    override fun onOrderSelected(reviewItem: Datum) {
        profileViewModel?.submitReview(reviewItem)
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onPositionSelected(selectedPosition: Int) {
        // Reloads orders for the selected position, passing false where the first load passed
        // true.
        profileViewModel?.loadOrders(false, selectedPosition, "")
    }

    /**
     * Passes the order and the typed cancellation message straight to the view model.
     */
    override fun onCancelOrder(cancellationItem: Datum, msg: String) {
        profileViewModel?.cancelOrder(cancellationItem, msg)
    }
}
