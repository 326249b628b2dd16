/*
 * Shows one product's detail page. It reads the product id and offer extras from the launching
 * intent. It then sends detail, favourite, rating and review requests through the view model's web
 * service on an IO thread, and lets separate observer classes push the results back into this
 * screen. Views, helpers and view models are all wired in onCreate before any request starts,
 * because the helpers and observers take them as non-null references. bindProductDetails turns the
 * selected variant and the stored product into price, stock, variant, description, rating and
 * detail-chip views. Favourite toggles from the options menu go through the same LiveData, with a
 * loading marker set first.
 */
package com.prilefen.marketplace.activity.productdetail

import app.cart.dialog.showDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.prilefen.marketplace.R
import com.prilefen.marketplace.activity.CheckOutActivity
import com.prilefen.marketplace.model.cart.CartModel
import com.prilefen.marketplace.model.productdetail.ProductDetailModel
import com.prilefen.marketplace.model.usermodel.UserModel
import com.prilefen.marketplace.repository.RepositoryInterface.CartProductWebService
import com.smarteist.autoimageslider.SliderView
import io.supercharge.shimmerlayout.ShimmerLayout
import java.text.DecimalFormat
import app.adapter.RelatedProductAdapter
import app.adapter.ProductDetailAdapter
import app.adapter.ImageSliderAdapter
import app.productdetail.observers.AppBarOffsetListener
import app.productdetail.observers.ProductDetailObserver
import app.productdetail.observers.RelatedProductSubscriber
import app.productdetail.observers.RelatedProductLayoutSubscriber
import app.productdetail.observers.ProductRefreshObserver
import app.productdetail.observers.CartObserver
import app.productdetail.observers.FavoriteObserver
import app.productdetail.observers.RatingObserver
import app.productdetail.observers.ReviewObserver
import app.productdetail.observers.VariantChipBuilder
import app.productdetail.observers.RatingViewHelper
import app.productdetail.observers.TagsViewHolder
import app.cart.dialog.AddToCartDialog
import app.cart.dialog.CustomDialog
import app.cart.dialog.DialogActionListener
import app.cart.dialog.ErrorViewHelper
import app.cart.dialog.ProgressDialogHelper
import app.cart.dialog.ShimmerHelper
import app.auth.ApiClient
import app.auth.AppConstants
import app.auth.SnackbarHelper
import app.viewmodel.ProductDetailViewModel
import app.viewmodel.FavouriteObserver
import app.viewmodel.ProductDetailObserver as ResultConsumer
import app.viewmodel.ReviewDetailsObserver
import unnamed.ContentDetailClickListener
import app.viewmodel.WishlistToggleObserver
import app.viewmodel.RelatedProductViewModel
import app.viewmodel.CartActionListener
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Retrofit

class ContentDetailActivity : AppCompatActivity() {
    /**
     * Static bridges let callers outside Kotlin reach the instance methods. For the dialog, a null
     * type or action becomes an empty string, and the mask argument is not passed on.
     */
    companion object {
        @JvmStatic fun bindProductDetails(activity: ContentDetailActivity) = activity.bindProductDetails()
        @JvmStatic fun showMessageDialog(activity: ContentDetailActivity, message: Any?, type: String?, action: String?, mask: Int) =
            activity.showResultDialog(message, type ?: "", action ?: "")
    }
    @JvmField var pendingCartCount: Int? = null
    @JvmField var offerName: String? = null
    // State
    @JvmField var productDetail: ProductDetailModel? = null
    /**
     * Nullable, but onPrepareOptionsMenu only tests it with == true, so null is treated like
     * false.
     */
    @JvmField var isFavourite: Boolean? = false

    // UI
    private var toolbar: Toolbar? = null
    private lateinit var tagsHelper: TagsViewHolder
    @JvmField var imageSlider: SliderView? = null
    @JvmField var variantAdapter: ImageSliderAdapter? = null
    @JvmField var cartItemAdapter: RelatedProductAdapter? = null

    @JvmField var appBarLayout: AppBarLayout? = null

    private var coordinatorLayout: CoordinatorLayout? = null
    @JvmField var layoutHelper: ErrorViewHelper? = null

    private var titleView: TextView? = null
    private var actualAmountView: TextView? = null
    private var discountedAmountView: TextView? = null
    private var discountPercentView: TextView? = null

    private var favMenuItem: MenuItem? = null

    /**
     * Recomputed on every bindProductDetails call from the selected variant's isAvailable flag. A
     * missing variant gives false.
     */
    @JvmField var inStock: Boolean = false
    private var detailsAdapter: ProductDetailAdapter? = null

    private var specificationsCard: CardView? = null
    private var descWebView: WebView? = null

    @JvmField var ratingContainer: RelativeLayout? = null
    private var ratingBar: RatingBar? = null
    private lateinit var tvRatingValue: TextView
    /**
     * Built in onCreate from productViewModel. bindProductDetails passes it the formatted average
     * rating.
     */
    lateinit var ratingViewHelper: RatingViewHelper

    @JvmField var addToCartView: TextView? = null
    @JvmField var buyNowView: TextView? = null
    private var optionsMenu: Menu? = null
    /**
     * True only while onCreateOptionsMenu runs updateLoginMenu. It stops that call from requesting
     * another menu rebuild while the menu is still being built.
     */
    private var creatingMenu = false
    /**
     * Chooses which icon set onPrepareOptionsMenu applies. The favourite and share icons differ
     * between the true and false branches.
     */
    @JvmField var menuReady = true

    private var mainContainer: RelativeLayout? = null

    @JvmField var cartCountView: TextView? = null
    @JvmField var sameSellerCard: CardView? = null
    @JvmField var relatedProductCard: CardView? = null

    @JvmField var progressDialog: ProgressDialogHelper? = null

    private var skeletonLayout: ShimmerLayout? = null
    @JvmField var sameSellerHelper: ShimmerHelper? = null
    @JvmField var mainShimmerHelper: ShimmerHelper? = null

    @JvmField var cartIcon: ImageView? = null

    private var relatedShimmer: ShimmerLayout? = null

    @JvmField var sellerProductsRecycler: RecyclerView? = null
    @JvmField var relatedProductsRecycler: RecyclerView? = null

    private var detailsRecycler: RecyclerView? = null

    private var variantContainer: LinearLayout? = null
    private var variantCard: CardView? = null

    private var cartContainer: RelativeLayout? = null

    private var variantHelper: VariantChipBuilder? = null


    // Offer detail state
    @JvmField var offerMethod: String? = ""
    /**
     * Holds the "disable_button" intent extra. Only the exact string "true" hides the add-to-cart
     * view in updateLoginMenu.
     */
    private var disableButton: String? = ""
    @JvmField var productId:String?=null

    // ViewModels


    @JvmField var detailCartViewModel: RelatedProductViewModel? = null
    @JvmField var productViewModel: ProductDetailViewModel? = null
    @JvmField var loggedIn:Boolean?=null
    private var cartCount:Int? =null
    @JvmField var userCartViewModel: CartActionListener? = null
    @JvmField var contentHelper: AddToCartDialog? = null

    @JvmField var context: Context? = null

    @JvmField var productWebService: CartProductWebService? = null

    private var retrofit: Retrofit? = null
    /**
     * Passes the failure to SnackbarHelper with this activity as host, so the message appears on
     * this screen.
     */
    fun showLoadError(error: Throwable?) {
        SnackbarHelper.showError(this, error)
    }

    /**
     * Called once from onCreate and again from onCreateOptionsMenu. During the onCreate call
     * favMenuItem is still null, so the visibility is really applied on the second call.
     */
    fun updateLoginMenu(){
        if(disableButton == "true"){
            addToCartView?.visibility = View.GONE
        }
        // The user counts as logged in only if the stored "user_details" JSON exists and Gson
        // parses it into a UserModel. An empty or missing string skips parsing and leaves the user
        // logged out.
        var userModel: UserModel? = null
        try {
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
            val serializedObject = sharedPreferences.getString("user_details", "")

            if (!serializedObject.isNullOrEmpty()) {
                userModel = Gson().fromJson(serializedObject, UserModel::class.java)
            }
        } catch (e: Exception) {
            // Unreadable stored user details are treated as logged out
        }
        val isLoggedIn = userModel != null
        favMenuItem?.isVisible = isLoggedIn // Show only if logged in
        // Asks the framework to rebuild the menu so onPrepareOptionsMenu reapplies icons. This is
        // skipped while creatingMenu is set, which would otherwise re-enter menu creation from
        // inside it.
        if (!creatingMenu) invalidateOptionsMenu()
    }


    /**
     * Reloads the cart each time the screen returns to the foreground. The cart count shown stays
     * current after visiting the cart or checkout screens; CartObserver receives the result.
     */
    override fun onResume() {
        super.onResume()
        userCartViewModel?.loadCart(false)
    }

    /**
     * The order matters. Views are looked up first, then view models, then helpers that take those
     * views and view models with !!, then intent extras, and only then observers and requests. A
     * layout missing any id used with !! below makes onCreate throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_detail)
        context = this
        val client = ApiClient.getClient("https://shop.example/api/")
        retrofit = client
        // The Retrofit service is kept on the activity for classes that use it. The product
        // requests below go through productViewModel.webService instead.
        productWebService = client.create(CartProductWebService::class.java)
            // ---- Toolbar / basic views ----
            toolbar = findViewById(R.id.toolbar_product_detail)
            imageSlider = findViewById(R.id.imageslider_product_detail)
            mainContainer = findViewById(R.id.container_main_product_view)
            coordinatorLayout = findViewById(R.id.container_product_view)
            skeletonLayout = findViewById(R.id.skeletonLayout) // skeleton view placeholder
            discountPercentView = findViewById(R.id.tv_product_detail_discountprcnt)
            discountedAmountView = findViewById(R.id.tv_product_detail_discountedamt)
            actualAmountView = findViewById(R.id.tv_product_detail_actualamt)
            titleView = findViewById(R.id.tv_product_detail_title)
            tvStockStatus = findViewById(R.id.tv_stock_status)
            cartIcon = findViewById(R.id.iv_cart_productdetail)
            variantContainer = findViewById(R.id.container_product_detail_variant)
            specificationsCard = findViewById(R.id.container_product_detail_specifications)
            descWebView = findViewById(R.id.webView_product_description)
            sameSellerCard = findViewById(R.id.cv_productdetail_sameseller)
            sellerProductsRecycler = findViewById(R.id.rv_product_detail_productbyseller)
            variantCard = findViewById(R.id.cv_product_detail_variant)
            relatedShimmer = findViewById(R.id.skeletonLayout_relatedproduct)
            cartContainer = findViewById(R.id.container_productdetail_cart)
            cartCountView = findViewById(R.id.tv_productdetail_cart_count)
            detailsRecycler = findViewById(R.id.rv_product_detail_details)
            relatedProductCard = findViewById(R.id.cv_productdetail_relatedProduct)
            relatedProductsRecycler = findViewById(R.id.rv_product_detail_relatedproducts)
            appBarLayout = findViewById(R.id.appbarlayout_product_detail)
            buyNowView = findViewById(R.id.tv_productdetail_buynow)
            addToCartView = findViewById(R.id.tv_productdetail_addtocart)
            ratingContainer = findViewById(R.id.container_rating_lists)
            seeAllReviews= findViewById(R.id.tv_see_all_reviews)
            ratingBar = findViewById(R.id.ratingbar_contentdetail)
            tvRatingValue = findViewById(R.id.tv_rating_contentdetail_value)

            tagsHelper = TagsViewHolder(this)

            // One progress dialog instance is kept as a field so other classes can show and hide
            // it.
            progressDialog = ProgressDialogHelper(this, "Please wait..")

            // WebView config
            descWebView?.webViewClient = WebViewClient()
            // JavaScript is enabled because the product description is loaded as raw HTML into
            // this WebView.
            descWebView?.settings?.javaScriptEnabled = true
            descWebView?.settings?.javaScriptCanOpenWindowsAutomatically = true
            descWebView?.webChromeClient = WebChromeClient()
            context?.resources?.getDimensionPixelSize(R.dimen.text_xxsmall)
            descWebView?.settings?.defaultFontSize = 16

            setSupportActionBar(toolbar)
            toolbar?.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
            // Every clickable view shares one listener class. An integer code from 0 to 4 tells
            // the listener which view was tapped.
            toolbar?.setNavigationOnClickListener(ContentDetailClickListener(0, this))
            buyNowView?.setOnClickListener(ContentDetailClickListener(1, this))
            addToCartView?.setOnClickListener(ContentDetailClickListener(2, this))
            cartContainer?.setOnClickListener(ContentDetailClickListener(3, this))
            seeAllReviews?.setOnClickListener(ContentDetailClickListener(4, this))
            //------------------------------------------------------------
            detailCartViewModel = ViewModelProviders.of(this)
                .get(RelatedProductViewModel::class.java)
            productViewModel = ViewModelProviders.of(this).get(ProductDetailViewModel::class.java)
            userCartViewModel = ViewModelProviders.of(this).get(CartActionListener::class.java)
            // These helpers need productViewModel and userCartViewModel, so they must come after
            // the ViewModelProviders lookups.
            ratingViewHelper = RatingViewHelper(productViewModel!!, this)
            contentHelper = AddToCartDialog(this, productViewModel!!, userCartViewModel!!)
            //------------------------------------------------------------


        layoutHelper =  ErrorViewHelper(this, mainContainer!!, coordinatorLayout,true)

// ----------------- Shimmer for same-seller section -----------------
        sameSellerHelper = ShimmerHelper(
            context = this,
            shimmerLayout = relatedShimmer!!,
            container = sameSellerCard
        )


        // ----------------- Shimmer for mainContainer -----------------
        mainShimmerHelper = ShimmerHelper(
            context = this,
            shimmerLayout = skeletonLayout!!,
            container = coordinatorLayout
        )

            // Initialize helper
            variantHelper = VariantChipBuilder(this, variantContainer!!, productViewModel!!)

            // Every request below builds its cache key from this id. A missing extra becomes an
            // empty id, giving keys such as "product/".
            productId = getIntent()?.getStringExtra(AppConstants.PRODUCT_ID)

            getIntent()?.getStringExtra(AppConstants.PRODUCT_NAME)

            offerMethod =getIntent()?.getStringExtra("method_name_offer")
            disableButton =getIntent()?.getStringExtra("disable_button")

        // Runs after disableButton is read from the intent, so the add-to-cart view can be hidden
        // on the first pass.
        updateLoginMenu()
        appBarLayout?.addOnOffsetChangedListener(AppBarOffsetListener(this))

            // Observers are registered before the requests start. The loading marker and the final
            // result both reach the screen through these LiveData objects.
            productViewModel?.productDetailLiveData?.observe(this, ProductDetailObserver(this))
            // relatedProductLiveData must already exist on the view model because of the !! here.
            detailCartViewModel?.let { it.relatedProductLiveData!!.observe(this, RelatedProductSubscriber(this)) }
            detailCartViewModel?.relatedProductListLiveData?.observe(this, RelatedProductLayoutSubscriber(this))
            productViewModel?.let {
                val id = productId ?: ""
                val cacheKey = "product/$id"
                // Marker value while the request is running
                it.productDetailLiveData?.value = AppConstants.LOADING_MARKER
                // The request runs on the IO scheduler and its result is delivered on the main
                // thread. ResultConsumer writes it into the view model's LiveData rather than
                // touching views.
                it.webService?.getProductDetails(cacheKey)
                    ?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.unsubscribeOn(Schedulers.io())
                    ?.subscribe(ResultConsumer(it))
            }
            productViewModel?.let {
                val id = productId ?: ""
                try {
                    val cacheKey = "favourite/favourite/$id"
                    val token = it.authToken
                    // The favourite state is only requested when an auth token exists. With no
                    // token, favouriteLiveData keeps whatever value it already had.
                    if (!token.isNullOrEmpty()) {
                        it.webService?.getProductFavourite(token, cacheKey)
                            ?.subscribeOn(Schedulers.io())
                            ?.observeOn(AndroidSchedulers.mainThread())
                            ?.unsubscribeOn(Schedulers.io())
                            ?.subscribe(FavouriteObserver(it))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        productViewModel?.let {
            val id = productId ?: ""
            val cacheKey ="reviewProduct/$id"
            // Rating details share extraLiveData with RatingObserver. The marker tells it a load
            // is in progress.
            it.extraLiveData?.value = AppConstants.LOADING_MARKER
            it.webService?.getRatingDetails(cacheKey)?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.unsubscribeOn(Schedulers.io())?.subscribe(ReviewDetailsObserver(it))
        }

        productViewModel?.loadReviews(this.productId?:"",-1,true)
        // defVariantPosition must be non-null here. Each change fires ProductRefreshObserver,
        // which re-renders for the newly chosen variant.
        productViewModel?.let { it.defVariantPosition!!.observe(this, ProductRefreshObserver(this)) }
        userCartViewModel?.cartResult?.observe(this, CartObserver(this))
        productViewModel?.let { it.favouriteLiveData!!.observe(this, FavoriteObserver(this)) }
        productViewModel?.let { it.extraLiveData!!.observe(this, RatingObserver(this)) }
        productViewModel?.let { it.reviewsLiveData!!.observe(this, ReviewObserver(this)) }
    }




    @JvmField var pendingCheckout: Boolean? = false
    /**
     * Runs when a cart result arrives. Checkout opens only for a CartModel result while
     * pendingCheckout is true. Clearing the flag afterwards stops later cart updates from opening
     * checkout again.
     */
    fun openCheckoutIfPending(data: Any?) {
        if (data !is CartModel) return
        if (pendingCheckout != true) return

        startActivity(Intent(this, CheckOutActivity::class.java))
        pendingCheckout = false
    }



    /* ================= UI ================= */
    lateinit var tvStockStatus: TextView
    /**
     * Safe to call more than once. Prices, stock text and visibilities are reassigned each time,
     * and the detail chips reuse the existing adapter. Prices and stock come from
     * productViewModel.selectedVariant and tags from productViewModel.productDetail; name,
     * variants, description, rating and chips come from this activity's productDetail field.
     */
    fun bindProductDetails() {

        val variant = productViewModel
            ?.selectedVariant

        inStock = variant?.isAvailable == true

        // ---------- Tags ----------
        tagsHelper.setTags(
            productViewModel
                ?.productDetail
                ?.data
                ?.tags
                ?: arrayListOf()
        )

        // ---------------- Stock Status ----------------
        tvStockStatus.apply {

            // With pendingFlag true, the numeric inventory decides the text. Inventory 0 or less
            // shows the empty-stock note in red; any positive count shows the available text in
            // green. The variant's inventory must be non-null on this path.
            if (inStock && pendingFlag == true) {

                val qty = variant?.inventory!!
                if (qty <= 0) {
                    text = getString(R.string.stock_empty_note)
                    setTextColor(ContextCompat.getColor(this@ContentDetailActivity, R.color.red_500))
                } else {
                    text = getString(R.string.stock_available)
                    setTextColor(ContextCompat.getColor(this@ContentDetailActivity, R.color.green_600))
                }

            } else if (inStock) {

                // Without pendingFlag, the server's stock status name is shown as is. Only the
                // exact text "Out Of Stock" turns it red; any other status is green.
                val status = variant?.stockStatus?.stockStatusName
                if (status.equals("Out Of Stock")) {
                    text = status.toString()
                    setTextColor(ContextCompat.getColor(this@ContentDetailActivity, R.color.red_500))
                } else {
                    text = status.toString()
                    setTextColor(ContextCompat.getColor(this@ContentDetailActivity, R.color.green_600))
                }

            } else {
                text = getString(R.string.stock_empty_note)
                setTextColor(ContextCompat.getColor(this@ContentDetailActivity, R.color.red_500))
            }
        }

        // A missing variant or missing price falls back to 0 for both prices, which then count as
        // equal below.
        val actualPrice = variant
            ?.actual_price
            ?: 0

        val discountedPrice = variant
            ?.actual_sales_price
            ?: 0
        // actualAmountView shows the sales price. The grouping pattern formats 1234567.5 as "Rs.
        // 1,234,567.50".
        actualAmountView?.text =
            "Rs. ${java.text.DecimalFormat("###,###,##0.00")
                .format(discountedPrice.toString().toDouble())}"

        // ---------------- Original Price ----------------
        discountedAmountView?.apply {

            text =
                "Rs. ${java.text.DecimalFormat("###,###,##0.00")
                    .format(actualPrice.toString().toDouble())}"

            // The struck-through view shows actual_price. It copies actualAmountView's paint flags
            // and adds strike-through, so actualAmountView must exist at this point.
            paintFlags =
                actualAmountView?.paintFlags!! or
                        android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
        }
        val actualAmt = actualPrice
        val discountedAmt = discountedPrice


        // Equal prices hide the struck-through and percent views and give an empty string.
        // Otherwise the gap is taken relative to actual_price. For example, actual 1000 and sales
        // 800 give 200 / 1000 * 100 = 20, shown as "20 %Off" with no decimals.
        val discountPercent =
            if (actualAmt == discountedAmt) {
                discountedAmountView?.visibility = View.GONE
                discountPercentView?.visibility = View.GONE
                ""
            } else {
                actualAmountView?.visibility = View.VISIBLE
                discountPercentView?.visibility = View.VISIBLE
                discountedAmountView?.visibility = View.VISIBLE

                try {
                    var per1 = actualAmt.toString().toFloat()
                    var per2 = discountedAmt.toString().toFloat()
                    val percent = if (per1 > per2) {
                        var tempAmt = per1 - per2
                        (tempAmt / per1 * 100)

                    } else {
                        var tempAmt = per2 - per1
                        (tempAmt / per1 * 100)

                    }
                    DecimalFormat("#").format(percent).toString()

                } catch (e: Exception) {
                    // A price that cannot be parsed as a float prints the error and shows "0.0" as
                    // the percent.
                    e.printStackTrace()
                    "0.0"
                }
            }
        // The percent view is hidden for equal prices, but the text below is still set on it.
        if (discountPercent.isEmpty()) {
            discountPercentView?.visibility = View.GONE
        }
        discountPercentView?.setText("$discountPercent" + " %Off")

        titleView?.text = productDetail?.data?.name
        toolbar?.title = productDetail?.data?.name
        toolbar?.setTitleTextColor(ContextCompat.getColor(this, R.color.colorPrimary))

        // ---------------- Variants ----------------
        val variantCount = productDetail?.data?.variant?.size ?: 0

// Show only if more than 1 variant
        if (variantCount > 1) {
            variantCard?.visibility = View.VISIBLE
            variantContainer?.visibility = View.VISIBLE
            variantHelper?.clearViews()
            variantHelper?.buildVariantChips(productDetail!!)
        }
        // ---------------- Description ----------------
        val desc = productDetail?.data?.description.orEmpty()
        if (desc.isNotEmpty()) {
            specificationsCard?.visibility = View.VISIBLE
            // The description is treated as an HTML fragment with no base URL.
            descWebView?.loadDataWithBaseURL(null, desc, "text/html", "UTF-8", null)
        } else {
            specificationsCard?.visibility = View.GONE
        }

        // ---------- Rating ----------
        val list = ArrayList<Any>()
        // A null average hides the stars and value. A value of 0 is still formatted and passed to
        // ratingViewHelper as "0.0", then hidden. For example, 4.56 displays as "4.6".
        if (productDetail?.data?.average_rating != null) {
            ratingBar?.visibility = View.VISIBLE
            tvRatingValue.visibility = View.VISIBLE
            val rateFloat = productDetail?.data?.average_rating ?: 0f
            ratingBar?.rating = rateFloat
            val formattedRating = DecimalFormat("0.0").format(rateFloat)
            tvRatingValue.setText(formattedRating)
            ratingViewHelper.setRatingValue(formattedRating)
            if (rateFloat == 0f) {
                ratingBar?.visibility = View.GONE
                tvRatingValue.visibility = View.GONE
            }
        } else {
            ratingBar?.visibility = View.GONE
            tvRatingValue.visibility = View.GONE
        }



        // Detail chips come from brand, manufacturer and category in that order. Null entries are
        // skipped, so the list holds between zero and three items.
        productDetail?.data?.brand?.let { list.add(it) }

        productDetail?.data?.manufacturer?.let { list.add(it) }

        productDetail?.data?.category?.let { list.add(it) }

        // The first call creates the adapter with a horizontal layout manager. Later calls swap
        // the list into the same adapter and refresh it.
        if (detailsAdapter == null) {
            detailsAdapter = ProductDetailAdapter(this, list)

            detailsRecycler?.apply {
                layoutManager =
                    LinearLayoutManager(
                        this@ContentDetailActivity,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                adapter = detailsAdapter
            }

        } else {
            detailsAdapter?.values = list
            detailsAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Sets creatingMenu around updateLoginMenu so it can set favourite visibility on the new item
     * without requesting a second menu rebuild.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        optionsMenu = menu
        menuInflater.inflate(R.menu.menu_product_details, menu)
        favMenuItem = menu?.findItem(R.id.menu_product_detail_fav)
        optionsMenu?.findItem(R.id.menu_product_detail_share)
        creatingMenu = true
        updateLoginMenu()
        creatingMenu = false
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }

            // The current favourite state is read from favouriteLiveData. It may hold a Boolean or
            // a HashMap with an "is_fav" entry. Any other value, such as the loading marker,
            // counts as not favourite. For example, a map with is_fav=true sends
            // is_favourite=false.
            R.id.menu_product_detail_fav -> {
                productViewModel?.let { viewModel ->

                    val isFav = when (val data = viewModel.favouriteLiveData?.value) {
                        is Boolean -> data
                        is Map<*, *> -> (data as HashMap<*, *>)["is_fav"] as Boolean
                        else -> false
                    }
                    val newFavourite = !isFav
                    // The marker is set before the request so FavoriteObserver sees a loading
                    // state. WishlistToggleObserver later replaces it with the server's answer.
                    // The view model's productId must be set because of the !!.
                    viewModel.favouriteLiveData?.value = AppConstants.LOADING_MARKER
                    val gsonObject = JsonObject().apply {
                        addProperty("product_id", viewModel.productId!!)
                        addProperty("is_favourite", newFavourite)
                    }
                    viewModel.webService?.setProductfavourite(
                        viewModel.authToken ?: "",
                        gsonObject
                    )
                        ?.subscribeOn(Schedulers.io())
                        ?.observeOn(AndroidSchedulers.mainThread())
                        ?.unsubscribeOn(Schedulers.io())
                        ?.subscribe(WishlistToggleObserver(viewModel))
                }

            }

            // Shares the product name as subject and, as text, the name followed by a detail link
            // built from the product's urlKey.
            R.id.menu_product_detail_share -> {
                val shareIntent = Intent(android.content.Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                shareIntent.putExtra(
                    android.content.Intent.EXTRA_SUBJECT,
                    productDetail?.data?.name
                )
                shareIntent.putExtra(
                    android.content.Intent.EXTRA_TEXT,
                    "${productDetail?.data?.name} \n https://shop.example/detail/${productDetail?.data?.urlKey}"
                )
                startActivity(
                    Intent.createChooser(
                        shareIntent,
                        "Share"
                    )
                )
            }
        }
        // All items, including the handled ones, fall through to the superclass result.
        return super.onOptionsItemSelected(item)
    }

    @JvmField var pendingAction: String? = null
    @JvmField var pendingMessage: String? = null
    /**
     * Checked by bindProductDetails: only true switches stock text to the numeric inventory.
     */
    @JvmField var pendingFlag: Boolean? = null
    @JvmField var pendingCount = 0
    private var pendingType: String? = null

    /**
     * The title colour is red only for the exact type "Error"; any other type, including an empty
     * one, is green.
     */
    fun showResultDialog(
        message: Any?,
        type: String = "",
        action: String = ""
    ) {
        val whiteColor = ContextCompat.getColor(this, R.color.white)
        CustomDialog(
            activity = this,
            count = 2
        ).apply {
            val primaryColor = if (type == "Error") ContextCompat.getColor(this@ContentDetailActivity, R.color.red)
            else ContextCompat.getColor(this@ContentDetailActivity, R.color.green)
            // AppConstants.refresh() is called before the dialog is shown.
            AppConstants.refresh()

            // The dialog is set to auto-dismiss after 3000 ms. Button presses do nothing here;
            // only onDismiss acts, and it finishes the activity.
            showDialog(
                title = type,
                message = message.toString(),
                secondaryActionText = action,
                negativeColor = R.color.red,
                positiveColor = whiteColor,
                primaryActionColor = primaryColor,
                dialogActionListener = object : DialogActionListener {

                    override fun onPositiveClick() = Unit

                    override fun onDismiss() {
                        this@ContentDetailActivity.finish()
                    }

                    override fun onNegativeClick() = Unit
                },
                autoDismissMillis = 3000,
            )
        }
    }

    /**
     * Icons are set by position: index 1 gets the favourite icon and index 0 the other one. The
     * order of items in menu_product_details must match these indexes.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Icons depend on menuReady and on the favourite flag
        if (!menuReady) {
            if (isFavourite == true) {
                menu?.getItem(1)?.setIcon(2131230969)
            } else {
                menu?.getItem(1)?.setIcon(2131230968)
            }
            menu?.getItem(0)?.setIcon(2131231015)
        } else {
            if (isFavourite == true) {
                menu?.getItem(1)?.setIcon(2131230947)
            } else {
                menu?.getItem(1)?.setIcon(2131230948)
            }
            menu?.getItem(0)?.setIcon(2131230949)
        }
        return super.onPrepareOptionsMenu(menu)
    }



    /**
     * Assigned in onCreate. Its null initializer runs during construction, before onCreate, so it
     * does not overwrite the looked-up view.
     */
    private var seeAllReviews: TextView? =null

}
