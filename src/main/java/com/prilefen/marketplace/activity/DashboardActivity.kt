/*
 * Acts as the app's main screen. Five bottom-navigation tabs switch among six fragments that are
 * added once to one container and then only shown or hidden, so each keeps its state. The profile
 * tab chooses between a profile fragment and a login fragment from stored user details, and the
 * cart tab refreshes a count badge drawn over the cart menu item from the cart view model. At
 * start the activity checks the Play in-app update service for a flexible update, registers a
 * listener that offers install once the download finishes, and fetches static items off the main
 * thread. Launch extras and notification bundles then open order, notification, category, content
 * or browser screens; some routes go back to the profile tab when no auth token is stored, and
 * view intents go to IntentHandler as deep links.
 */
package com.prilefen.marketplace.activity

import app.cart.dialog.showDialog
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.tasks.OnSuccessListener
import com.google.firebase.messaging.FirebaseMessaging
import com.prilefen.marketplace.R
import com.prilefen.marketplace.activity.notification.LoadBrowser
import com.prilefen.marketplace.activity.notification.NotificationActivity
import com.prilefen.marketplace.activity.productdetail.ContentDetailActivity
import com.prilefen.marketplace.model.cart.CartItem
import com.prilefen.marketplace.model.cart.CartModel
import com.prilefen.marketplace.model.categorymodel.CategorizedModel
import com.prilefen.marketplace.model.home.HomeModel
import com.prilefen.marketplace.model.homeheader.HomeHeaderModel
import com.prilefen.marketplace.model.usermodel.UserModel
import app.cart.dialog.CustomDialog
import app.cart.dialog.DialogActionListener
import app.checkout.payment.CartCountHandler
import app.checkout.payment.DashboardUpdateClickListener
import app.ui.CartFragment
import app.ui.CategoriesFragment
import app.ui.HomeFragment
import app.ui.LoginFragment
import app.ui.ProfileFragment
import app.ui.ReferralFragment
import app.ui.TabNavigator
import app.market.core.util.APP_UPDATE_REQUEST_CODE
import app.market.core.util.INTENT_BUNDLE_CONTENT_URL
import app.market.core.util.INTENT_BUNDLE_DATA
import app.market.core.util.INTENT_BUNDLE_JUMPTO
import app.market.core.util.IntentHandler
import app.market.core.util.JUMPTO_PROFILE
import app.market.core.util.NAV_CART
import app.market.core.util.NAV_CATEGORIES
import app.market.core.util.NAV_HOME
import app.market.core.util.NAV_PROFILE
import app.market.core.util.NAV_REFERRAL
import app.viewmodel.CartActionListener
import app.viewmodel.StaticItemsObserver
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale

/**
 * Implements both the bottom bar's selection listener and TabNavigator, so bar taps and fragment
 * requests both end in showFragment.
 */
class DashboardActivity : AppCompatActivity(),
BottomNavigationView.OnNavigationItemSelectedListener,
TabNavigator {
    /**
     * Activity-scoped view model obtained in onCreate; it is null until then, which is why every
     * use goes through a safe call.
     */
    var dashboardViewModel: CartActionListener? = null
    /**
     * Companion fields are shared by every instance of the activity across the process; nothing in
     * this class assigns them, so they hold whatever other code stores there.
     */
    companion object {
        @JvmField var homeModel: HomeModel? = null
        @JvmField var homeHeaderModel: HomeHeaderModel? = null

        @JvmField var categorizedModel: CategorizedModel? = null
    }

    /**
     * Makes the tab with the given id the only visible fragment and returns the transaction. For
     * every known tab that transaction is already committed, so callers must not commit it again.
     * An id matching none of the five NAV_ constants commits nothing and leaves the screen as it
     * was. Fragments are never removed or replaced here: each branch shows one and hides the other
     * five, so their state survives tab switches.
     */
    fun showFragment(tabId: Int, switchTab: Boolean): FragmentTransaction{
        val fragmentDestroyer: FragmentManager = supportFragmentManager
        // Clears the whole back stack so screens pushed on top of a tab do not stay over the newly
        // shown one; the pop is queued ahead of the transaction committed below, so it runs first.
        fragmentDestroyer.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        val fragmentManager = supportFragmentManager
        val tx = fragmentManager.beginTransaction()
        when(tabId){
            NAV_HOME -> {
                tx.show(homeFragment!!)
                tx.hide(profileFragment)
                tx.hide(cartFragment)
                tx.hide(categoriesFragment!!)
                tx.hide(landingPageFragment)
                tx.hide(referAndEarnFragment)
                tx.commit()
            }
            NAV_CATEGORIES -> {
                tx.hide(homeFragment!!)
                tx.hide(profileFragment)
                tx.hide(cartFragment)
                tx.show(categoriesFragment!!)
                tx.hide(landingPageFragment)
                tx.hide(referAndEarnFragment)
                tx.commit()
            }
            NAV_REFERRAL -> {
                tx.hide(homeFragment!!)
                tx.hide(profileFragment)
                tx.hide(cartFragment)
                tx.hide(categoriesFragment!!)
                tx.hide(landingPageFragment)
                tx.show(referAndEarnFragment)
                tx.commit()
            }
            NAV_CART -> {
                val preferences =
                    PreferenceManager.getDefaultSharedPreferences(applicationContext)
                // Missing preferences default to empty strings and so count as no cart. With
                // neither a cart id nor a guest token there is nothing to count, so the badge is
                // hidden without asking the view model; otherwise updateCartBadge refreshes it.
                val cartId = preferences.getString("PREF_CART_ID", "")
                val preferences1 =
                    PreferenceManager.getDefaultSharedPreferences(applicationContext)
                val guestToken =
                    preferences1.getString("PREF_GUEST_TOKEN", "")
                if (TextUtils.isEmpty(cartId) && TextUtils.isEmpty(guestToken)) {
                    cartBadgeText?.visibility = View.GONE
                } else {
                    updateCartBadge()
                }
                tx.hide(homeFragment!!)
                tx.hide(profileFragment)
                tx.show(cartFragment)
                tx.hide(landingPageFragment)
                tx.hide(categoriesFragment!!)
                tx.hide(referAndEarnFragment)
                tx.commit()
            }
            NAV_PROFILE -> {
                var userModel: UserModel? = null
                tx.hide(homeFragment!!)
                // Profile is shown only when user_details holds JSON that Gson turns into a
                // non-null UserModel. An empty preference, malformed JSON (caught below) or a null
                // parse result all lead to the login fragment instead.
                try {
                    val preferences =
                        PreferenceManager.getDefaultSharedPreferences(this)
                    val userData = preferences.getString("user_details", "")
                    if (userData?.length != 0) {
                        userModel = Gson().fromJson(userData, UserModel::class.java)
                    }
                } catch (e: Exception) {
                    userModel = null
                }
                if (userModel != null) {
                    tx.show(profileFragment)
                    tx.hide(landingPageFragment)
                } else {
                    tx.show(landingPageFragment)
                    tx.hide(profileFragment)
                }
                tx.hide(cartFragment)
                tx.hide(categoriesFragment!!)
                tx.hide(referAndEarnFragment)
                tx.commit()
            }
        }
        // When switchTab is true the bar selection moves too. Once the listener is set in
        // onCreate, this calls onNavigationItemSelected, which runs showFragment again with
        // switchTab false, so the tab is applied twice but the calls go no deeper.
        if (switchTab)
            bottomNavigationView?.selectedItemId = tabId
        return tx
    }

    /**
     * Asks the view model to reload the cart, then sets the badge from whatever value cartResult
     * holds at that moment. A CartModel with 3 cart items shows the badge with text 3. An empty or
     * missing item list, or any value that is not a CartModel (including null), hides it. Later
     * changes to cartResult reach the CartCountHandler observer registered in onCreate.
     */
    fun updateCartBadge(){
        dashboardViewModel?.loadCart(true)
        val liveData = dashboardViewModel?.cartResult
        when(liveData?.value is CartModel) {
            true -> {
                with(liveData!!.value as CartModel) {
                    val cartItems = data?.cartItems
                    if ((cartItems?.size ?: 0) > 0) {
                        cartBadgeText?.visibility = View.VISIBLE
                        cartBadgeText?.text = (cartItems?.size ?: 0).toString()
                    } else {
                        cartBadgeText?.visibility = View.GONE
                    }
                }
            }
            false -> {
                cartBadgeText?.visibility = View.GONE
            }
        }
    }

    @JvmField var cartItems: List<CartItem>? = null
    private var bottomNavigationView: BottomNavigationView? = null
    /**
     * Holds what inflate returned in onCreate; with attachToRoot true that is the cart tab view
     * itself, not the badge layout's root.
     */
    private var cartBadgeView: View? = null
    /**
     * Badge label inside the cart tab, exposed as a plain Java field; it stays hidden whenever
     * there is no positive item count.
     */
    @JvmField var cartBadgeText: TextView? = null
    /**
     * Created in onCreate and used here only for ACTION_VIEW deep links; being lateinit, reading
     * it before onCreate throws.
     */
    lateinit var globalIntentHandler: IntentHandler

    /**
     * Holds one instance of each fragment, created and added in onCreate. showFragment
     * dereferences all six, so it must not run before onCreate has assigned them.
     */
    private var homeFragment: Fragment? = null
    private var categoriesFragment: Fragment? = null
    private lateinit var cartFragment: Fragment
    private lateinit var profileFragment: Fragment
    private lateinit var landingPageFragment: Fragment
    private lateinit var referAndEarnFragment: Fragment

    /**
     * Update APP Dependencies
     */
    lateinit var appUpdateManager: AppUpdateManager
    /**
     * Kept in a field so the same object can be unregistered, either by itself once the update is
     * installed or in onDestroy.
     */
    private var installStateListener: InstallStateUpdatedListener? = null

    /**
     * Queries the Play update service asynchronously and handles only the success callback, so a
     * failed query does nothing. The when takes the first match: an available update that allows
     * the flexible type starts the download flow; otherwise an update that has already finished
     * downloading shows the install snackbar again.
     */
    private fun checkForAppUpdate() {
        appUpdateManager
            .appUpdateInfo
            .addOnSuccessListener(object : OnSuccessListener<AppUpdateInfo> {
                override fun onSuccess(appUpdateInfo: AppUpdateInfo) {
                    when {
                        appUpdateInfo.updateAvailability() ==
                                UpdateAvailability.UPDATE_AVAILABLE
                                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) -> {
                            startUpdateFlow(appUpdateInfo)
                        }
                        appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED -> {
                            showUpdateSnackbar()
                        }
                    }
                }
            })
    }

    /**
     * Update APP Section
     */
    private fun showUpdateSnackbar() {
        // The indefinite duration keeps the prompt on screen until the user taps Install or it is
        // dismissed; the tap is handled by DashboardUpdateClickListener, which is given this
        // activity.
        val layout = findViewById<View>(R.id.root_layout)
        val snackbar = Snackbar.make(
            layout.rootView,
            "New app is ready!",
            Snackbar.LENGTH_INDEFINITE
        )
        snackbar.setAction("Install", DashboardUpdateClickListener(this@DashboardActivity))
        snackbar.setActionTextColor(
            resources.getColor(R.color.colorPrimary))
        snackbar.show()
    }

    /*
    Start the flexible update flow*/
    private fun startUpdateFlow(appUpdateInfo: AppUpdateInfo) {
        try {
            // The flow's result returns through onActivityResult under APP_UPDATE_REQUEST_CODE,
            // and the download's progress is reported to installStateListener.
            appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo,
                AppUpdateType.FLEXIBLE,
                this, APP_UPDATE_REQUEST_CODE
            )
        } catch (e: IntentSender.SendIntentException) {
            e.printStackTrace()
        }
    }

    /**
     * Back first pops any screen pushed inside a tab. With an empty back stack it returns to the
     * home tab from any other tab, and only on the home tab asks for confirmation; the positive
     * button finishes the activity and the other two buttons do nothing.
     */
    override fun onBackPressed() {
        val fragmentManager = supportFragmentManager
        val count: Int
        val fm = supportFragmentManager
        count = fragmentManager.backStackEntryCount
        if (count > 0) {
            fm.popBackStack()
        } else {
            if (bottomNavigationView?.selectedItemId != NAV_HOME){
                showFragment(NAV_HOME, true)
            } else {
                val exitDialog = CustomDialog(this@DashboardActivity)
                exitDialog.showDialog(
                    "Confirm Exit!!",
                    "Are you sure you want to exit?",
                    "Logout",
                    "Cancel",
                    listener = object : DialogActionListener {
                        override fun onPositiveClick() {
                            finish()
                        }

                        override fun onNegativeClick() {
                        }

                        override fun onNeutralClick() {
                        }
                    }
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dashboard)
        // The manager must exist before the listener is registered and before checkForAppUpdate
        // runs below.
        appUpdateManager = AppUpdateManagerFactory.create(this)
        // Shows the install prompt when a flexible download finishes, and unregisters itself once
        // the update reports INSTALLED so it gets no further states.
        installStateListener = object : InstallStateUpdatedListener {
            override fun onStateUpdate(updateStatus: InstallState) {
                if (updateStatus.installStatus() == InstallStatus.DOWNLOADED)
                    showUpdateSnackbar()
                else if (updateStatus.installStatus() == InstallStatus.INSTALLED)
                    appUpdateManager.unregisterListener(installStateListener!!)
            }
        }
        appUpdateManager.registerListener(installStateListener!!)
        // Subscribes this device to two messaging topics; the completion callbacks are empty, so
        // success or failure is not checked.
        FirebaseMessaging.getInstance().subscribeToTopic("end_user")
            .addOnCompleteListener {
            }
        FirebaseMessaging.getInstance().subscribeToTopic("android")
            .addOnCompleteListener {
            }
        checkForAppUpdate()
        // ViewModelProviders scopes the view model to this activity, so it survives configuration
        // changes; cart results reach CartCountHandler while the activity's lifecycle is active.
        dashboardViewModel = ViewModelProviders.of(this).get(CartActionListener::class.java)
        dashboardViewModel?.cartResult?.observe(this, CartCountHandler(this))
        val buttonTest = findViewById<Button>(R.id.button_test)
        val fragmentContainer = findViewById<FrameLayout>(R.id.fragment_container)
        bottomNavigationView = findViewById<BottomNavigationView>(R.id.dashboard_bottom_navigation)
        globalIntentHandler = IntentHandler(this)
        val bottomNavigationMenu = bottomNavigationView?.menu
        // Items from the layout's menu resource are removed so the five tabs below are the only
        // ones. Each tab uses its NAV_ constant as both item id and order, so ids passed to
        // showFragment map straight to menu items and tabs sort by those values.
        bottomNavigationMenu?.clear()
        bottomNavigationMenu?.run {
            add(
                Menu.NONE,
                NAV_HOME,
                NAV_HOME,
                getString(R.string.navigation_menu_home)
            )?.setIcon(R.drawable.navigation_home_icon)
        }
        bottomNavigationMenu?.run {
            add(
                Menu.NONE,
                NAV_CATEGORIES,
                NAV_CATEGORIES,
                getString(R.string.navigation_menu_categories)
            )?.setIcon(R.drawable.navigation_home_categories)
        }
        bottomNavigationMenu?.run {
            add(
                Menu.NONE,
                NAV_REFERRAL,
                NAV_REFERRAL,
                "Refer & Earn"
            )?.setIcon(R.drawable.navigation_share_earn)
        }
        bottomNavigationMenu?.run {
            add(
                Menu.NONE,
                NAV_CART,
                NAV_CART,
                getString(R.string.navigation_menu_cart)
            )?.setIcon(R.drawable.navigation_cart_icon)
        }
        bottomNavigationMenu?.run {
            add(
                Menu.NONE,
                NAV_PROFILE,
                NAV_PROFILE,
                getString(R.string.navigation_menu_profile)
            )?.setIcon(R.drawable.navigation_user_icon)
        }
        // The bar's first child is its menu view. The cart tab is picked by using NAV_CART as a
        // child index, which matches only while the cart tab's position among the sorted items
        // equals that constant.
        val bottomMenuView = bottomNavigationView?.getChildAt(0) as BottomNavigationMenuView
        val cartTabView = bottomMenuView.getChildAt(NAV_CART) as BottomNavigationItemView
        val inflater = LayoutInflater.from(applicationContext)
        // With attachToRoot true, inflate adds the badge layout to the cart tab and returns the
        // tab itself, so the badge text is found inside the tab; it starts hidden until a cart
        // count is known.
        cartBadgeView = inflater.inflate(R.layout.navigation_notification_badge, cartTabView, true)
        cartBadgeText = cartBadgeView?.findViewById(R.id.notifications_badge)
        cartBadgeText?.visibility = View.GONE
        // The listener is set before the first showFragment call, so selecting the home item below
        // also goes through onNavigationItemSelected.
        bottomNavigationView?.setOnNavigationItemSelectedListener(this)
        homeFragment = HomeFragment()
        categoriesFragment = CategoriesFragment()
        cartFragment = CartFragment()
        landingPageFragment = LoginFragment()
        profileFragment = ProfileFragment()
        referAndEarnFragment = ReferralFragment()
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        // All six fragments are added once in this single transaction and stay attached for the
        // activity's life. showFragment only toggles visibility, so this commit must be issued
        // before it runs.
        fragmentTransaction.add(R.id.dashboard_container, homeFragment!!)
        fragmentTransaction.add(R.id.dashboard_container, categoriesFragment!!)
        fragmentTransaction.add(R.id.dashboard_container, referAndEarnFragment)
        fragmentTransaction.add(R.id.dashboard_container, cartFragment)
        fragmentTransaction.add(R.id.dashboard_container, profileFragment)
        fragmentTransaction.add(R.id.dashboard_container, landingPageFragment)
        fragmentTransaction.commit()
        Handler().postDelayed({ }, 400)
        // Home is shown and selected first; the launch extras below may then switch to another
        // tab.
        showFragment(NAV_HOME, true)
        // Static items are fetched on the IO scheduler and delivered on the main thread to
        // StaticItemsObserver, which receives the view model; if the view model has no web
        // service, nothing is fetched.
        dashboardViewModel?.run {
            val homeData = staticItemWebService?.fetchStaticItems()
            homeData
                ?.subscribeOn(Schedulers.io())
                ?.unsubscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(StaticItemsObserver(this))
        }
        // A missing sofragment extra gives 0, which switches tabs only if some NAV_ constant
        // equals 0; this call leaves the bar selection alone.
        val switch_to_specific_fragment =
            intent.getIntExtra("sofragment", 0)
        // The myordercase extra picks a screen to open on top of the dashboard. new_order and
        // order_cancel open MyOrderActivity with Bundle_from_activity 0 and 1, information and
        // coupon_code open NotificationActivity, and product_promotion and offer open a category
        // or content screen. A null or empty value skips all of these.
        val myorderboolean = intent.getStringExtra("myordercase")
        showFragment(switch_to_specific_fragment, false)
        if (myorderboolean != null && myorderboolean.length != 0) {
            if (myorderboolean == "new_order") {
                val intent =
                    Intent(
                        applicationContext,
                        MyOrderActivity::class.java
                    )
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("Bundle_from_activity", 0)
                startActivity(intent)
            }
            if (myorderboolean == "order_cancel") {
                val intent =
                    Intent(
                        applicationContext,
                        MyOrderActivity::class.java
                    )
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("Bundle_from_activity", 1)
                startActivity(intent)
            }
            if (myorderboolean == "information" || myorderboolean == "coupon_code") {
                val intent =
                    Intent(
                        applicationContext,
                        NotificationActivity::class.java
                    )
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
            if (myorderboolean == "product_promotion") {
                // product_promotion and offer are handled the same way. A checkUrl equal to
                // category sends the raw data extra to ProductByCategoryDetailActivity; anything
                // else, including a missing checkUrl, sends it as a content URL to
                // ContentDetailActivity. A missing data extra becomes an empty string.
                var promotion_url = ""
                var intent: Intent? = null
                promotion_url =
                    getIntent().getStringExtra(INTENT_BUNDLE_DATA) ?: ""
                val checkUrl = getIntent().getStringExtra("checkUrl")
                if (checkUrl == "category") {
                    intent = Intent(
                        applicationContext,
                        ProductByCategoryDetailActivity::class.java
                    )
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtra(
                        INTENT_BUNDLE_DATA,
                        promotion_url
                    )
                    startActivity(intent)
                } else {
                    intent = Intent(
                        applicationContext,
                        ContentDetailActivity::class.java
                    )
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtra(INTENT_BUNDLE_CONTENT_URL, promotion_url)
                    startActivity(intent)
                }
            }
            if (myorderboolean == "offer") {
                var promotion_url = ""
                var intent: Intent? = null
                promotion_url =
                    getIntent().getStringExtra(INTENT_BUNDLE_DATA) ?: ""
                val checkUrl = getIntent().getStringExtra("checkUrl")
                if (checkUrl == "category") {
                    intent = Intent(
                        applicationContext,
                        ProductByCategoryDetailActivity::class.java
                    )
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtra(
                        INTENT_BUNDLE_DATA,
                        promotion_url
                    )
                    startActivity(intent)
                } else {
                    intent = Intent(
                        applicationContext,
                        ContentDetailActivity::class.java
                    )
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtra(INTENT_BUNDLE_CONTENT_URL, promotion_url)
                    startActivity(intent)
                }
            }
        }
        // Runs after the extras above, so notification bundles and deep links can open further
        // screens on top of anything already started.
        handleNotificationIntent()
    }

    // Routes notification extras and view intents to the matching screen; failures are only logged.
    private fun handleNotificationIntent() {
        try {
            // A jump-to extra equal to JUMPTO_PROFILE switches to the profile tab and selects it
            // in the bar.
            var switch_to_specific_fragment = intent?.getStringExtra(INTENT_BUNDLE_JUMPTO) ?: ""
            if (switch_to_specific_fragment == JUMPTO_PROFILE)
                showFragment(NAV_PROFILE, true)
            // An empty or missing auth preference counts as logged out for the gated routes below.
            var user_token =
                PreferenceManager.getDefaultSharedPreferences(applicationContext)
                    .getString("auth", "") ?: ""
            var b = intent?.getBundleExtra(INTENT_BUNDLE_DATA)
            if (b != null) {
                // Every key in the bundle is checked, and the link, url and is_external_link
                // values are read again on each pass, so two keys holding route names start two
                // screens. A key with a null value makes the !! on the next check throw; the outer
                // catch then ends the loop and also skips the deep-link step.
                for (key in b.keySet()) {
                    val value = b[key]
                    var order_complete_link = b.getString("link") ?: ""
                    var coupon_code_link = b.getString("url") ?: ""
                    var is_external_link = b.getString("is_external_link") ?: ""
                    if (value?.equals("order_cancel")!!) {
                        // Logged-out users get a new DashboardActivity opened on the profile tab
                        // through the sofragment extra; logged-in ones go to MyOrderActivity with
                        // Bundle_from_activity 1.
                        if (user_token.isEmpty()) {
                            val intent: Intent =
                                Intent(applicationContext, DashboardActivity::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            intent.putExtra("sofragment", NAV_PROFILE)
                            startActivity(intent)
                        } else {
                            val intent: Intent =
                                Intent(
                                    applicationContext,
                                    MyOrderActivity::class.java
                                )
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            intent.putExtra("Bundle_from_activity", 1)
                            startActivity(intent)
                        }
                    }
                    // Same login gate as order_cancel, but a logged-in user opens MyOrderActivity
                    // with Bundle_from_activity 0.
                    if (value == "new_order") {
                        if (user_token.isEmpty()) {
                            val intent: Intent =
                                Intent(applicationContext, DashboardActivity::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            intent.putExtra("sofragment", NAV_PROFILE)
                            startActivity(intent)
                        } else {
                            val intent: Intent =
                                Intent(
                                    applicationContext,
                                    MyOrderActivity::class.java
                                )
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            intent.putExtra("Bundle_from_activity", 0)
                            startActivity(intent)
                        }
                    }
                    if (value == "coupon_code") {
                        if (user_token.isEmpty()) {
                            val intent: Intent =
                                Intent(applicationContext, DashboardActivity::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            intent.putExtra("sofragment", NAV_PROFILE)
                            startActivity(intent)
                        } else {
                            val intent: Intent =
                                Intent(
                                    applicationContext,
                                    NotificationActivity::class.java
                                )
                            // With CLEAR_TOP and SINGLE_TOP, an existing NotificationActivity in
                            // the task has the activities above it cleared and receives this
                            // intent, rather than a new copy being stacked.
                            intent.flags =
                                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(intent)
                        }
                    }
                    // Logged-out users only get a toast here; logged-in ones open MyOrderActivity
                    // with Bundle_from_activity 2.
                    if (value == "rate_and_review") {
                        if (user_token.isEmpty())
                            Toast.makeText(
                                applicationContext,
                                "please login first",
                                Toast.LENGTH_LONG
                            ).show()
                        else {
                            val intent: Intent =
                                Intent(
                                    applicationContext,
                                    MyOrderActivity::class.java
                                )
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            intent.putExtra("Bundle_from_activity", 2)
                            startActivity(intent)
                        }
                    }
                    // Promotion links are routed by case-insensitive text. A url such as
                    // /Category/shoes contains category, has /category/ removed ignoring case to
                    // give shoes, and that value goes to ProductByCategoryDetailActivity. Other
                    // urls go whole to ContentDetailActivity, and an empty url skips the key.
                    if (value == "product_promotion" && coupon_code_link.length > 0) {
                        var intent: Intent
                        if (coupon_code_link.lowercase(Locale.getDefault()).contains("category")) {
                            coupon_code_link = coupon_code_link.replace("/category/", "", ignoreCase = true)
                            intent = Intent(
                                applicationContext,
                                ProductByCategoryDetailActivity::class.java
                            )
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            intent.putExtra(
                                INTENT_BUNDLE_DATA,
                                coupon_code_link
                            )
                        } else {
                            intent =
                                Intent(
                                    applicationContext,
                                    ContentDetailActivity::class.java
                                )
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            intent.putExtra(INTENT_BUNDLE_CONTENT_URL, coupon_code_link)
                        }
                        startActivity(intent)
                    }
                    if (value == "information") {
                        // Logged-out users stay on the dashboard with the home tab selected
                        // instead of opening notifications.
                        if (user_token.isEmpty())
                            showFragment(NAV_HOME, true)
                        else {
                            val intent: Intent =
                                Intent(
                                    applicationContext,
                                    NotificationActivity::class.java
                                )
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(intent)
                        }
                    }
                    // An offer with is_external_link exactly true opens the link value in
                    // LoadBrowser; otherwise the url value is routed like a promotion. An empty
                    // link or url skips this key with continue.
                    if (value == "offer") {
                        var intent: Intent
                        if (is_external_link == "true") {
                            if (order_complete_link.isNotEmpty()) {
                                intent =
                                    Intent(
                                        applicationContext,
                                        LoadBrowser::class.java
                                    )
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                intent.putExtra("externalLink", order_complete_link)
                            } else
                                continue
                        } else {
                            if (coupon_code_link.isNotEmpty()) {
                                if (coupon_code_link.lowercase(Locale.getDefault()).contains("category")) {
                                    coupon_code_link = coupon_code_link.replace("/category/", "", ignoreCase = true)
                                    intent = Intent(
                                        applicationContext,
                                        ProductByCategoryDetailActivity::class.java
                                    )
                                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    intent.putExtra(
                                        INTENT_BUNDLE_DATA,
                                        coupon_code_link
                                    )
                                    startActivity(intent)
                                    // This branch has already started its screen. Without
                                    // continue, the code would go on to build and start a
                                    // ContentDetailActivity for the same url as well.
                                    continue
                                }
                                intent =
                                    Intent(
                                        applicationContext,
                                        ContentDetailActivity::class.java
                                    )
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                intent.putExtra(INTENT_BUNDLE_CONTENT_URL, coupon_code_link)
                            } else
                                continue
                        }
                        startActivity(intent)
                    }
                }
            }

            // The data URI is parsed into the handler before route is called on the same instance;
            // a view intent with no data passes null to parseDeepLink.
            if (intent?.action == Intent.ACTION_VIEW) {
                val intentData: String? = intent?.data?.toString()
                globalIntentHandler.parseDeepLink(intentData)
                globalIntentHandler.route()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Requests a fresh cart each time the dashboard comes back to the foreground, so the observer
     * registered in onCreate receives the current cart.
     */
    override fun onResume() {
        super.onResume()
        dashboardViewModel?.loadCart(true)
    }

    /**
     * Unregisters the install listener before teardown so the update manager stops calling into
     * this instance.
     */
    override fun onDestroy() {
        installStateListener?.let { appUpdateManager.unregisterListener(it) }
        super.onDestroy()
    }

    /**
     * Lets hosted fragments change tabs; switchTab false leaves the bottom bar's highlighted item
     * unchanged.
     */
    override fun navigateTo(tabId: Int) {
        showFragment(tabId, false)
    }

    /**
     * Returning true lets the bar mark the tapped item as selected; the tab switch passes false so
     * the bar is not set again from inside its own callback.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        HomeFragment()
        showFragment(item.itemId, false)
        return true
    }

    /**
     * Results for the update request only show a progress toast, whatever the result code. Any
     * other request code that does not return RESULT_OK starts a new update check.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            APP_UPDATE_REQUEST_CODE -> Toast.makeText(
                this,
                "update processing ...",
                Toast.LENGTH_LONG
            ).show()
            else -> if (resultCode != RESULT_OK) {
                checkForAppUpdate()
            }
        }
    }
}
