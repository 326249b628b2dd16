/*
 * Builds the home screen. onCreateView inflates the layout and wires lists, buttons and
 * pull-to-refresh, then starts two kinds of loading: a Retrofit call whose result goes to
 * ProductDetailObserver, and HomeViewModel header, detail and footer loads whose LiveData feed
 * HomeHeaderObserver, HomeDataObserver and BannerObserver. Each of those observers is built with
 * this fragment. showLoading switches between the shimmer skeleton and the content container, and
 * it clears the refresh spinner when content returns. onResume re-attaches a notification observer
 * to an activity-scoped RegistrationViewModel and shows the notification button only when an auth
 * value is stored.
 */
package app.ui

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter.HomeHeaderAdapter
import app.adapter.HomeSectionAdapter
import app.auth.ApiClient
import app.cart.dialog.ErrorViewHelper
import app.viewmodel.HomeViewModel
import app.viewmodel.RegistrationViewModel
import com.prilefen.marketplace.R
import com.prilefen.marketplace.activity.DashboardActivity
import com.prilefen.marketplace.activity.productdetail.ContentDetailActivity as ProductDetailActivity
import unnamed.DialogClickListener
import unnamed.DashboardClickListener
import com.prilefen.marketplace.activity.notification.NotificationActivity
import app.auth.AppConstants
import com.prilefen.marketplace.repository.RepositoryInterface.CartProductWebService
import com.smarteist.autoimageslider.SliderView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.supercharge.shimmerlayout.ShimmerLayout
import pl.droidsonroids.gif.GifImageView
import retrofit2.Retrofit

class HomeFragment : Fragment() {

    @JvmField var homeAdapter: HomeSectionAdapter? = null
    @JvmField var headerAdapter: HomeHeaderAdapter? = null
    private var webService: CartProductWebService? = null
    private var retrofit: Retrofit? = null

    @JvmField var footerSlider: SliderView? = null
    private var vaccineImage: ImageView? = null
    @JvmField var selectedIndex: Int? = null
    private var rootView: View? = null
    /**
     * This is assigned in onCreateView, and showLoading(false) reads it, so calling showLoading
     * before the view exists throws UninitializedPropertyAccessException.
     */
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private var coordinatorView: RelativeLayout? = null
    @JvmField var layoutHelper: ErrorViewHelper? = null

    @JvmField var notificationButton: ImageView? = null
    @JvmField var userKey: String? = null
    @JvmField var pendingKey: String? = null
    /**
     * This comes from the activity's ViewModel store, so it is shared with anything else scoped to
     * the same activity. offerViewModel, by contrast, belongs to this fragment alone.
     */
    private var homeViewModel: RegistrationViewModel? = null
    @JvmField var lastQuery: String? = null
    @JvmField var second: TextView? = null

    @JvmField var headersRecycler: RecyclerView? = null
    @JvmField var homeRecycler: RecyclerView? = null
    private var searchContainer: LinearLayout? = null
    private var skeletonLayout: ShimmerLayout? = null
    @JvmField var offerViewModel: HomeViewModel? = null

    /**
     * Like swipeRefreshLayout, this must be set in onCreateView before any use.
     */
    lateinit var searchEditText: EditText
    private var sectionTitle: TextView? = null
    @JvmField var gifBanner: GifImageView? = null
    private var openStoreText: TextView? = null
    private var shimmerHome: ShimmerLayout? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_home, container, false)

        rootView = view
        homeViewModel        = ViewModelProviders.of(activity!!)
            .get(RegistrationViewModel::class.java)

        val sharedPref       = PreferenceManager.getDefaultSharedPreferences(context!!)
        sharedPref.getString("auth", "")

        layoutHelper         = ErrorViewHelper(context!!, view)
        coordinatorView      = view.findViewById(R.id.coordinatorview)

        view.findViewById<ImageView>(R.id.img_weekly_jackpot)
        view.findViewById<ImageView>(R.id.img_daily_jackpot)
        view.findViewById<TextView>(R.id.txt_daily_jackpot_title)
        view.findViewById<TextView>(R.id.txt_weekly_title)
        view.findViewById<TextView>(R.id.txt_dailyJackpot_price)
        view.findViewById<TextView>(R.id.txt_weekly_price)

        skeletonLayout       = view.findViewById(R.id.skeletonLayout)
        vaccineImage         = view.findViewById(R.id.img_vaccine)
        headersRecycler      = view.findViewById(R.id.rv_home_headers)
        homeRecycler         = view.findViewById(R.id.rv_home)
        notificationButton   = view.findViewById(R.id.et_search_notification)
        shimmerHome          = view.findViewById(R.id.shimmer_home_layout)
        shimmerHome?.startShimmerAnimation()


        view.findViewById<TextView>(R.id.hf_hr)!!
        openStoreText   = view.findViewById(R.id.txt_open_daru_page)
        sectionTitle         = view.findViewById<TextView>(R.id.hf_sec)!!
        gifBanner            = view.findViewById(R.id.gifimagebanner)
        footerSlider         = view.findViewById(R.id.home_footer_slider)



        // With nested scrolling off, neither list scrolls on its own; both move with their
        // enclosing scrolling layout.
        headersRecycler?.isNestedScrollingEnabled = false
        homeRecycler?.isNestedScrollingEnabled    = false

        val timer = object : CountDownTimer(30_000, 1_000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {}
        }
        timer.start()

        // The relative path passed to fetchCurrentFestival below is resolved against this base
        // URL.
        retrofit     = ApiClient.getClient("https://www.shop.example/api/")
        webService   = retrofit?.create(CartProductWebService::class.java)
        // The request runs and is disposed on the io scheduler. Its result is delivered on the
        // main thread, so ProductDetailObserver may touch views.
        webService?.fetchCurrentFestival("festive-offer/trending")
            ?.subscribeOn(Schedulers.io())
            ?.unsubscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(ProductDetailObserver(this@HomeFragment))

        notificationButton?.setOnClickListener {
            // The extra marks that NotificationActivity was opened from this button.
            val intent = Intent(context!!, NotificationActivity::class.java)
            intent.putExtra("fromNotification", true)
            startActivity(intent)
        }

        vaccineImage?.setOnClickListener {
            // This opens the detail screen for one fixed product id at list position 0, passed as
            // a Bundle of extras.
            val intent = Intent(context!!, ProductDetailActivity::class.java)
            val b      = Bundle()
            b.putString(AppConstants.PRODUCT_ID, "56f432ec35303fb7326196cb")
            b.putInt("product_position", 0)
            intent.putExtras(b)
            startActivity(intent)
        }

        homeAdapter = HomeSectionAdapter(context!!, null)
        // The layout is vertical and not reversed, so the first section is at the top. The same
        // layout is used for the header list below.
        homeRecycler?.layoutManager = LinearLayoutManager(context!!, LinearLayoutManager.VERTICAL, false)
        homeRecycler?.adapter       = homeAdapter

        headerAdapter = HomeHeaderAdapter(context!!)
        headersRecycler?.visibility = View.VISIBLE
        headersRecycler?.layoutManager = LinearLayoutManager(context!!, LinearLayoutManager.VERTICAL, false)
        headersRecycler?.adapter        = headerAdapter
        searchContainer  = view.findViewById(R.id.container_search_home)
        swipeRefreshLayout = view.findViewById(R.id.swipeRefresh_home)

        val swipe = swipeRefreshLayout
        // Without scaling, the refresh spinner starts at offset 0 and settles 300 pixels from the
        // top when pulled.
        swipe.setProgressViewOffset(false, 0, 300)
        searchEditText     = view.findViewById(R.id.et_search_home)
        // A pull gesture is handed to RefreshListener together with this fragment.
        // showLoading(false) later turns the spinner off.
        swipeRefreshLayout.setOnRefreshListener(RefreshListener(this@HomeFragment))
        swipeRefreshLayout.setColorSchemeResources(
            R.color.colorPrimary, R.color.colorPrimaryDark, R.color.white)

        // The skeleton stays visible, with the content hidden, until something calls
        // showLoading(false).
        showLoading(true)

        (context as DashboardActivity).dashboardViewModel?.setActive(false)
        // All three views share DashboardClickListener and are told apart only by the integer
        // code: 2 for the search container, 3 for the open-store text and 4 for the search field.
        searchContainer?.setOnClickListener(DashboardClickListener(2, this@HomeFragment))
        openStoreText?.setOnClickListener(DashboardClickListener(3, this@HomeFragment))
        searchEditText.setOnClickListener(DashboardClickListener(4, this@HomeFragment))


        // This model is fragment-scoped. The loads start before the observers attach, but LiveData
        // still hands an already-set value to an observer once it becomes active.
        offerViewModel = ViewModelProviders.of(this@HomeFragment).get(HomeViewModel::class.java)
        showLoading(true)
        offerViewModel?.loadHomeHeaders(false)
        offerViewModel?.loadHomeDetails(false)
        offerViewModel?.loadHomeFooter()
        offerViewModel?.headerObs?.observe(this@HomeFragment, HomeHeaderObserver(this@HomeFragment))
        offerViewModel?.detailObs?.observe(this@HomeFragment, HomeDataObserver(this@HomeFragment))
        // When footerObs is null, BannerObserver attaches to a fresh MutableLiveData that nothing
        // here ever sets.
        offerViewModel?.let { (it.footerObs ?: MutableLiveData()).observe(this@HomeFragment, BannerObserver(this@HomeFragment)) }
        // The flag is read before it is written as true. On a first launch, prefs is false, so the
        // dialog shows, and every later creation sees true. The flag is saved at once, whether or
        // not the dialog is ever dismissed.
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context!!)
        val prefs: Boolean = sharedPreferences.getBoolean("prefs_service_check", false)
        val sharedPreferences2 = PreferenceManager.getDefaultSharedPreferences(context!!)
        val editor = sharedPreferences2.edit()
        editor.putBoolean("prefs_service_check", true)
        editor.apply()

        // The refer-and-earn dialog is shown only the first time
        if(!prefs){
            val dialog = Dialog(context!!)
            dialog.setContentView(R.layout.custom_refer_earn)
            // The transparent window background lets the custom_refer_earn layout's own shape show
            // without the default dialog frame.
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setOnDismissListener(PrefsDismissListener(this))
            val imageMainRefer = dialog.findViewById(R.id.img_main_refer) as ImageView
            val imageReferCross = dialog.findViewById(R.id.img_refer_cross) as ImageView
            // Both images share DialogClickListener and receive the dialog: code 0 for the main
            // refer image and code 1 for the cross.
            imageMainRefer.setOnClickListener(DialogClickListener(0,this, dialog))
            imageReferCross.setOnClickListener(DialogClickListener(1, this, dialog))
            dialog.show()
        }
        return view
    }
    override fun onResume() {
        // The !! throws if the model is missing. It is only set in onCreateView, which runs before
        // onResume.
        homeViewModel!!.countNewNotification()
        // Old observers are removed first so that repeated resumes leave only one
        // NotificationIconObserver attached.
        homeViewModel?.regObs?.removeObservers(this)
        homeViewModel?.regObs?.observe(this,NotificationIconObserver(this))
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(context!!)
        // The default is a single space. A missing key therefore hides the button, while any
        // stored value other than " ", including an empty string, shows it.
        if (sharedPref.getString("auth", " ") != " ") {
            notificationButton?.visibility = View.VISIBLE
        } else {
            notificationButton?.visibility = View.GONE
        }

        super.onResume()
    }

    /**
     * Passing true hides the content and runs the skeleton shimmer. Passing false reverses that
     * and also ends any pull-to-refresh in progress.
     */
    fun showLoading(state: Boolean){
        if(state){
            coordinatorView?.visibility     = View.GONE
            skeletonLayout?.visibility      = View.VISIBLE
            skeletonLayout?.startShimmerAnimation()
        } else {
            // The refresh state is only cleared if it is active, so a first load that was not
            // started by a pull leaves the spinner untouched.
            if(swipeRefreshLayout.isRefreshing){
                swipeRefreshLayout.isRefreshing = false
            }
            coordinatorView?.visibility   = View.VISIBLE
            skeletonLayout?.visibility    = View.GONE
            skeletonLayout?.stopShimmerAnimation()
        }
    }

    override fun onDestroyView(){
        super.onDestroyView()
    }

}
