/*
 * Lists the reviews for one product whose id arrives as a string extra under EXTRA_DATA.
 * ProductDetailViewModel loads reviews into reviewsLiveData, which ProductReviewsCallback
 * observes, and ShimmerHelper and ErrorViewHelper are built around the RecyclerView. The first
 * load passes -1 and true. Each later onPositionSelected call from ItemActionCallback reloads with
 * the chosen position and false.
 */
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

    @JvmField var productId: String? = null
    lateinit var reviewsList: RecyclerView
    @JvmField var reviewsAdapter: ProductReviewAdapter? = null
    @JvmField var viewModel: ProductDetailViewModel? = null
    @JvmField var reviewModel: ProductReviewModel? = null
    lateinit var toolbar:Toolbar
    @JvmField var shimmerLayout: ShimmerLayout? = null
    @JvmField var errorLayout: RelativeLayout? = null
    lateinit var shimmerController: ShimmerHelper
    lateinit var errorController: ErrorViewHelper
    lateinit var activity: Activity
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_reviews)
        activity = this
        // Null when the extra is missing; the first load then falls back to an empty id.
        productId=this.intent?.getStringExtra(AppConstants.EXTRA_DATA)

        toolbar=findViewById(R.id.toolbar_default)
        toolbar.setTitle("Reviews")
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener(ProductReviewsCloseListener(this))

        reviewsList = findViewById(R.id.rv_reviews_lists)

        viewModel =
            ViewModelProviders.of(this).get(ProductDetailViewModel::class.java)
        errorLayout=findViewById(R.id.container_error_layout)
        shimmerLayout=findViewById(R.id.shimmer_product_reviews)

        shimmerController= ShimmerHelper(this,shimmerLayout,reviewsList)
        // errorLayout is cast to View, so the layout must contain container_error_layout.
        errorController= ErrorViewHelper(this,errorLayout as View,reviewsList)
        viewModel?.let { it.reviewsLiveData!!.observe(this, ProductReviewsCallback(this)) }
        // Requested after the observer is attached, so the callback is in place for the result.
        viewModel?.loadReviews(productId?:"",-1,true)
    }
    override fun onPositionSelected(position: Int) {
        // Unlike the first load, this one force-unwraps productId, so it needs the extra to have
        // been present.
        viewModel?.loadReviews(productId!!,position,false)
    }
    override fun onItemAction(model: Any, position: Int, view: View?) {

    }

}
