/*
 * Shows the details of one order. The order passed in the intent under EXTRA_DATA supplies the id,
 * ProfileViewModel loads the details, and OrderDetailsObserver receives them through the view
 * model's rewardHistory LiveData. ShimmerHelper and ErrorViewHelper are each given dataContainer
 * along with their own layout. The observer is registered before loadOrderDetails is called.
 */
package com.prilefen.marketplace.activity

import androidx.lifecycle.ViewModelProviders
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CartItemsAdapter
import app.auth.AppConstants
import app.cart.dialog.ErrorViewHelper
import app.cart.dialog.ShimmerHelper
import app.checkout.payment.OrderDetailsCloseListener
import app.checkout.payment.OrderDetailsObserver
import app.viewmodel.ProfileViewModel
import com.prilefen.marketplace.R
import com.prilefen.marketplace.model.orderlist.Datum
import io.supercharge.shimmerlayout.ShimmerLayout

class OrderDetailsActivity : AppCompatActivity() {
    @JvmField var viewModel: ProfileViewModel? = null
    @JvmField var order: Datum? = null
    @JvmField var rvOrderDetails: RecyclerView? = null
    @JvmField var cartItemsAdapter: CartItemsAdapter? = null
    lateinit var shimmerController: ShimmerHelper
    lateinit var errorController: ErrorViewHelper
    @JvmField var shimmerLayout: ShimmerLayout? = null
    @JvmField var errorLayout: RelativeLayout? = null
    @JvmField var dataContainer: LinearLayout? = null
    @JvmField var toolbar: Toolbar? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_orderdetail)
        // The extra must hold a serialized Datum; its id drives the load at the end of onCreate.
        order = this.intent?.getSerializableExtra(AppConstants.EXTRA_DATA) as Datum
        order?.id
        viewModel = ViewModelProviders.of(this).get(ProfileViewModel::class.java)
        shimmerLayout = findViewById(R.id.shimmer_productbycategory)
        errorLayout = findViewById(R.id.container_error_layout)
        dataContainer = findViewById(R.id.container_orderdetail_data)

        val shippingAddress = findViewById<LinearLayout>(R.id.container_orderdetail_shippingaddress)
        val billingAddress = findViewById<LinearLayout>(R.id.container_orderdetail_billingaddress)
        val subtotal = findViewById<LinearLayout>(R.id.container_orderdetail_subtotal)
        val subtotalWithDisc = findViewById<LinearLayout>(R.id.container_orderdetail_subtotalwithdisc)
        val shippingHeader = findViewById<TextView>(R.id.tv_orderdetail_shipping_header)
        val shippingDetail = findViewById<TextView>(R.id.tv_orderdetail_shipping_detail)
        val billingHeader = findViewById<TextView>(R.id.tv_orderdetail_billing_header)
        val billingDetail = findViewById<TextView>(R.id.tv_orderdetail_billing_detail)
        val orderId = findViewById<TextView>(R.id.tv_orderddetail_orderid)
        val orderDate = findViewById<TextView>(R.id.tv_orderdetail_orderdate)
        val totalItems = findViewById<TextView>(R.id.tv_orderdetail_totalItems)
        rvOrderDetails = findViewById(R.id.rv_orderdetails)
        toolbar=findViewById(R.id.toolbar_orderdetails);
        toolbar?.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        toolbar?.setNavigationOnClickListener(OrderDetailsCloseListener(this))
        shimmerController= ShimmerHelper(this,shimmerLayout,dataContainer)
        // errorLayout is force-unwrapped here, so the layout must contain container_error_layout.
        errorController=ErrorViewHelper(this,errorLayout!!,dataContainer,true)

        // rewardHistory must be non-null once the view model exists. Observing it before the load
        // is requested means the observer is already attached when results are posted.
        viewModel?.let { it.rewardHistory!!.observe(this, OrderDetailsObserver(this)) }
        // No load is requested if the order or its id is null.
        order?.id?.let { viewModel?.loadOrderDetails(it) }


    }
}
