package com.prilefen.marketplace.activity

import androidx.lifecycle.ViewModelProviders
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ProductReviewAdapter
import app.auth.AppConstants
import app.cart.dialog.ErrorViewHelper
import app.cart.dialog.ItemActionCallback
import app.cart.dialog.ShimmerHelper
import app.checkout.payment.ProductReviewsCallback
import app.checkout.payment.ProductReviewsCloseListener
import app.viewmodel.ProductDetailViewModel
import com.prilefen.marketplace.R
import com.prilefen.marketplace.model.productreview.ProductReviewModel
import io.supercharge.shimmerlayout.ShimmerLayout

class ProductReviewsActivity : AppCompatActivity(), ItemActionCallback {

    var productId: String? = null
    lateinit var rvReviews: RecyclerView
    var reviewsAdapter: ProductReviewAdapter? = null
    var viewModel: ProductDetailViewModel? = null
    var reviewModel: ProductReviewModel? = null
    lateinit var toolbar:Toolbar
    var shimmerLayout: ShimmerLayout? = null
    var errorLayout: RelativeLayout? = null
    lateinit var shimmerController: ShimmerHelper
    lateinit var errorController: ErrorViewHelper
    lateinit var activity: Activity
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_reviews)
        activity = this
        productId=this.intent?.getStringExtra(AppConstants.EXTRA_DATA)

        toolbar=findViewById(R.id.toolbar_default)
        toolbar.setTitle("Reviews")
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener(ProductReviewsCloseListener(this))

        rvReviews = findViewById(R.id.rv_reviews_lists)

        viewModel =
            ViewModelProviders.of(this).get(ProductDetailViewModel::class.java)
        errorLayout=findViewById(R.id.container_error_layout)
        shimmerLayout=findViewById(R.id.shimmer_product_reviews)

        shimmerController= ShimmerHelper(this,shimmerLayout,rvReviews)
        errorController= ErrorViewHelper(this,errorLayout as View,rvReviews)
        viewModel?.let { it.reviewsLiveData!!.observe(this, ProductReviewsCallback(this)) }
        viewModel?.loadReviews(productId?:"",-1,true)
    }
    override fun onPositionSelected(position: Int) {
        viewModel?.loadReviews(productId!!,position,false)
    }
    override fun onItemAction(model: Any, position: Int, view: View?) {

    }

}
