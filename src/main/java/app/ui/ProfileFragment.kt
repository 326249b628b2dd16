/*
 * Shows the user's profile screen inside DashboardActivity. onCreateView inflates the layout,
 * binds the rows and buttons, registers this fragment as their click listener and attaches
 * observers to the ProfileViewModel's LiveData. Data flows from the view model loaders, which
 * onResume, onHiddenChanged and activity results call, into those observers, and each observer
 * receives this fragment. onClick tells the clicked view apart by comparing it with the stored
 * fields, then starts the matching activity or share chooser or plays an animation. Results from
 * the settings and email-verification screens return through onActivityResult, which reloads
 * cached or remote data or switches the dashboard to the product tab.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.gson.Gson
import com.prilefen.marketplace.R
import com.prilefen.marketplace.activity.AboutActivity
import com.prilefen.marketplace.activity.BrowserActivity
import com.prilefen.marketplace.activity.ContactUsActivity
import com.prilefen.marketplace.activity.DashboardActivity
import com.prilefen.marketplace.activity.MyOrderActivity
import com.prilefen.marketplace.activity.PrivacyPolicyVariantActivity
import com.prilefen.marketplace.activity.ProfileSettingActivity
import com.prilefen.marketplace.activity.RewardsActivity
import com.prilefen.marketplace.activity.WishListActivity
import com.prilefen.marketplace.custom.EmailVerificationActivity
import com.prilefen.marketplace.model.mrdetailmodel.MrDetailModel
import com.prilefen.marketplace.model.usermodel.UserModel

import io.supercharge.shimmerlayout.ShimmerLayout

import app.auth.AppConstants
import app.cart.dialog.ShimmerHelper
import app.viewmodel.ProfileViewModel

/**
 * Must be hosted by DashboardActivity: onCreateView and onActivityResult cast context to it, and
 * any other host throws ClassCastException, which only onActivityResult catches.
 */
class ProfileFragment : Fragment(), View.OnClickListener {

    /**
     * Request code for ProfileSettingActivity, started from the settings menu item. Its results go
     * either to loadSavedUser or to the product tab.
     */
    val requestSettings = 3432
    /**
     * Request code used when the verify button starts EmailVerificationActivity.
     */
    @JvmField val requestEmailVerify = 11111
    /**
     * Handled in onActivityResult the same way as requestEmailVerify. Inside that method a
     * parameter with the same name shadows this field, so the field is reached as
     * this.requestCode.
     */
    @JvmField val requestCode = 11112

    var rootView: View? = null

    var toolbar: Toolbar? = null
    @JvmField var collapsingToolbar: CollapsingToolbarLayout? = null

    @JvmField var profileImage: ImageView? = null
    @JvmField var profileName: TextView? = null

    var shimmerLayout: ShimmerLayout? = null
    lateinit var shareApp: LinearLayout
    lateinit var containerAboutUs: LinearLayout
    @JvmField var profileFragment: ProfileFragment? = null

    @JvmField var container: CoordinatorLayout? = null
    var mainContainer: LinearLayout? = null
    var rewardContainer: LinearLayout? = null
    var wishlistContainer: LinearLayout? = null
    var ordersContainer: LinearLayout? = null
    var contactUsContainer: LinearLayout? = null
    lateinit var containerFaq: LinearLayout
    lateinit var containerPrivacyPolicy: LinearLayout
    lateinit var containerToc: LinearLayout
    @JvmField var referCodeContainer: LinearLayout? = null
    var reviewContainer: LinearLayout? = null

    @JvmField var wishlistCountText: TextView? = null
    @JvmField var activeOrdersText: TextView? = null

    var copyReferCodeButton: ImageButton? = null
    var shareReferCodeButton: ImageButton? = null

    @JvmField var referrerCodeText: TextView? = null
    @JvmField var rewardText: TextView? = null

    @JvmField var loadingHelper: ShimmerHelper? = null

    @JvmField var optionsMenu: Menu? = null
    var settingsMenuItem: MenuItem? = null


    @JvmField var userModel: UserModel? = null

    /**
     * Read by the share-referral branch of onClick; while it is null, tapping share does nothing.
     */
    @JvmField var mrDetailModel: MrDetailModel? = null


    /**
     * Created with ViewModelProvider(this) in onCreateView, so it is scoped to this fragment. It
     * is null before that point, which is why every use goes through a safe call.
     */
    var viewModel: ProfileViewModel? = null

    /**
     * Sent to RewardsActivity as the totalGCashAmount extra; it stays 0 unless something assigns
     * it.
     */
    @JvmField var gCashAmount: Int = 0

    var verifyButton: TextView? = null

    // Restores the cached MR details and user details from preferences into the view model.
    private fun loadSavedUser() {
        // First restores MR details. A missing or empty PREF_USER_MR_DETAILS entry is skipped, and
        // a JSON parse failure is swallowed, which leaves mrDetails unchanged.
        viewModel?.let { viewModel ->
            val users = PreferenceManager.getDefaultSharedPreferences(viewModel.context)
                    .getString("PREF_USER_MR_DETAILS", "") ?: ""
            if (users.isNotEmpty()) {
                try {
                    val user = Gson().fromJson(
                            users, MrDetailModel::class.java)
                    // Assigning value hands the parsed model to whatever observes mrDetails, such
                    // as the MrDetailObserver attached in onCreateView.
                    viewModel.mrDetails?.value = user
                } catch (e: Exception) {

                }
            }
        }
        viewModel?.let { viewModel ->
            try {
                // Unlike the first block, this one asserts that context is non-null, so a null
                // context throws and ends up in the catch below.
                val sharedPreference = PreferenceManager.getDefaultSharedPreferences(viewModel.context!!)
                val userModelJson = sharedPreference.getString("user_details", "") ?: ""

                if (userModelJson.isNotEmpty()) {
                    val userModel: UserModel = Gson().fromJson(userModelJson, UserModel::class.java)
                    viewModel.userDetail?.value = userModel

                }
            } catch (e: Exception) {
                e.printStackTrace()
                // On any failure the exception object itself becomes userDetail's value, so its
                // observers must cope with a value that is not a UserModel.
                viewModel.userDetail?.let {
                    it.value = e
                }
            }
        }

    }

    /**
     * Checks the request code first, then the result code. Any exception, such as a null context
     * or a host that is not DashboardActivity, is printed and dropped.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            if (requestCode == requestSettings) {
                // An edit result re-reads the cached MR and user JSON from preferences through
                // loadSavedUser rather than calling the view model loaders.
                if (resultCode == ProfileSettingActivity.getEditRequestCode()) {
                    loadSavedUser()
                } else if (resultCode == ProfileSettingActivity.getSecondaryRequestCode()) {
                    (context!! as DashboardActivity).updateCartBadge()
                    val dashboardActivity = context!! as DashboardActivity
                    // A secondary result refreshes the cart badge and then switches the dashboard
                    // to the product tab; the verification branch below repeats the same two
                    // steps.
                    dashboardActivity.showFragment(AppConstants.indexProduct, true)
                }
            } else if (requestCode == requestEmailVerify || requestCode == this.requestCode) {
                if (resultCode == Activity.RESULT_OK) {
                    // Passes true where onHiddenChanged passes false. The user detail reload is
                    // requested before refreshData asks for MR details, orders and reward status.
                    viewModel?.loadUserDetail(true)
                    refreshData()

                } else if (resultCode == ProfileSettingActivity.getSecondaryRequestCode()) {
                    (context!! as DashboardActivity).updateCartBadge()
                    val dashboardActivity = context!! as DashboardActivity
                    dashboardActivity.showFragment(AppConstants.indexProduct, true)
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    // Cancelling verification also leaves for the product tab, but unlike the
                    // branches above it does not update the cart badge.
                    val dashboardActivity = (context as DashboardActivity)
                    dashboardActivity.showFragment(AppConstants.indexProduct, true)
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()

        }
    }

    /**
     * Compares the clicked view with the stored fields and takes the first matching branch; a view
     * that matches no branch does nothing.
     */
    override fun onClick(view: View?) {
        when (view) {
            reviewContainer -> {
                // Opens MyOrderActivity with Bundle_from_activity set to 2, while the orders row
                // below opens the same activity without that extra.
                val intent = Intent(context!!, MyOrderActivity::class.java)
                intent.putExtra("Bundle_from_activity", 2)
                startActivity(intent)
            }
            referCodeContainer -> {
                // Bounces the share button and then invokes its click, which re-enters onClick
                // through the shareReferCodeButton branch.
                YoYo.with(Techniques.Bounce)
                        .playOn(shareReferCodeButton)
                shareReferCodeButton?.callOnClick()
            }
            containerFaq -> {
                // Opens BrowserActivity at the help URL taken from AppConstants.
                val intent = Intent(context!!, BrowserActivity::class.java)
                intent.putExtra(AppConstants.WEBPAGEURL, AppConstants.helpUrl)
                startActivity(intent)
            }
            containerPrivacyPolicy -> {
                startActivity(Intent(context!!, PrivacyPolicyVariantActivity::class.java))
            }
            containerToc -> {
                // The terms row and the about-us row open the same AboutActivity and differ only
                // in the page value passed under tocKey.
                val intent = Intent(context!!, AboutActivity::class.java)
                intent.putExtra(AppConstants.tocKey, AppConstants.tocPage)
                startActivity(intent)
            }
            containerAboutUs -> {
                val intent = Intent(context!!, AboutActivity::class.java)
                intent.putExtra(AppConstants.tocKey, AppConstants.aboutUsPage)
                startActivity(intent)
            }
            shareApp -> {
                val context = context!!
                // Shares the app's store page as plain text through a chooser. If starting the
                // chooser fails, the exception is swallowed.
                try {
                    val sendIntent = Intent()
                    sendIntent.action = Intent.ACTION_SEND
                    sendIntent.type = "text/plain"
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Marketplace")
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.prilefen.marketplace" + "\n\n")
                    context.startActivity(Intent.createChooser(sendIntent, "choose one"))
                } catch (e: Exception) {

                }
            }
            rewardContainer -> {
                val intent = Intent(context!!, RewardsActivity::class.java)
                intent.putExtra("totalGCashAmount", gCashAmount)
                startActivity(intent)
            }
            copyReferCodeButton -> {
                // Plays a drop-out animation on the copy button.
                YoYo.with(Techniques.DropOut)
                        .playOn(copyReferCodeButton)
            }
            ordersContainer -> {
                val intent = Intent(context!!, MyOrderActivity::class.java)
                startActivity(intent)
            }
            wishlistContainer -> {
                val intent = Intent(context!!, WishListActivity::class.java)
                startActivity(intent)
            }
            contactUsContainer -> {
                val intent = Intent(context!!, ContactUsActivity::class.java)
                startActivity(intent)
            }
            verifyButton -> {

                val intent = Intent(context!!, EmailVerificationActivity::class.java)
                // Started for a result with requestEmailVerify, so that onActivityResult can
                // reload the user after verification or switch to the product tab.
                startActivityForResult(intent, requestEmailVerify)
            }
            shareReferCodeButton -> {
                try {
                    // When mrDetailModel is null the tap does nothing. Otherwise the market
                    // representative's code is read through safe calls, so any missing level gives
                    // a null argument.
                    if (mrDetailModel != null) {
                        shareReferral(mrDetailModel?.data?.marketRepresentative?.referalCode)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates with the fragment's context instead of the supplied inflater. attachToRoot is
        // false because the fragment manager adds the returned view.
        rootView = LayoutInflater.from(context).inflate(R.layout.fragment_profile, container, false)

        viewModel = ViewModelProvider(this).get(ProfileViewModel::class.java)

        val appbar = rootView?.findViewById<AppBarLayout>(R.id.appbarlayout_profile)


        profileImage = rootView?.findViewById(R.id.iv_userprofile_image)
        shimmerLayout = rootView?.findViewById(R.id.shimmerlayout_profile)
        // These casts throw if a view is missing, which guarantees that the lateinit fields get
        // set. The other lookups stay nullable and are used through safe calls.
        shareApp = rootView?.findViewById<LinearLayout>(R.id.container_profile_share_app) as LinearLayout
        containerToc = rootView?.findViewById<LinearLayout>(R.id.container_profile_toc) as LinearLayout
        containerFaq = rootView?.findViewById<LinearLayout>(R.id.container_profile_faq) as LinearLayout
        containerPrivacyPolicy = rootView?.findViewById<LinearLayout>(R.id.container_profile_privacypolicy) as LinearLayout
        containerAboutUs = rootView?.findViewById<LinearLayout>(R.id.container_profile_about_us) as LinearLayout
        this.container = rootView?.findViewById(R.id.container_profile)
        verifyButton = rootView?.findViewById(R.id.btn_profile_verify)
        val emailNotVerifyContainer = rootView?.findViewById<LinearLayout>(R.id.container_email_not_verified)

        rewardContainer = rootView?.findViewById(R.id.container_profile_reward)
        contactUsContainer = rootView?.findViewById(R.id.container_profile_contact_us)
        reviewContainer = rootView?.findViewById(R.id.container_profile_review)
        // Asserts that context and shimmerLayout are non-null, so the layout must contain the
        // shimmer view for this line to succeed.
        loadingHelper = ShimmerHelper(
                context!!,
                shimmerLayout!!,
                this.container)
        referrerCodeText = rootView?.findViewById(R.id.tv_referrer_code)
        profileName = rootView?.findViewById(R.id.tv_profile_name)
        rewardText = rootView?.findViewById(R.id.tv_profile_reward)
        wishlistCountText = rootView?.findViewById(R.id.tv_profile_wishlists)
        activeOrdersText = rootView?.findViewById(R.id.tv_profile_active_orders)
        wishlistContainer = rootView?.findViewById(R.id.container_profile_wishlist)
        mainContainer = rootView?.findViewById(R.id.container)
        referCodeContainer = rootView?.findViewById(R.id.container_refercode)
        copyReferCodeButton = rootView?.findViewById(R.id.btn_profile_copy_refer_code)
        shareReferCodeButton = rootView?.findViewById(R.id.btn_profile_copy_refer_share)
        ordersContainer = rootView?.findViewById(R.id.container_profile_orders)
        collapsingToolbar = rootView?.findViewById(R.id.collapsingToolbar_profile)
        // Every clickable view shares this fragment as its listener, and onClick tells them apart
        // by comparing with the fields.
        copyReferCodeButton?.setOnClickListener(this)
        shareReferCodeButton?.setOnClickListener(this)
        wishlistContainer?.setOnClickListener(this)
        mainContainer?.setOnClickListener(this)
        ordersContainer?.setOnClickListener(this)
        verifyButton?.setOnClickListener(this)
        contactUsContainer?.setOnClickListener(this)
        rewardContainer?.setOnClickListener(this)
        containerFaq.setOnClickListener(this)
        containerAboutUs.setOnClickListener(this)
        shareApp.setOnClickListener(this)
        containerPrivacyPolicy.setOnClickListener(this)
        referCodeContainer?.setOnClickListener(this)
        reviewContainer?.setOnClickListener(this)
        containerToc.setOnClickListener(this)
        toolbar = rootView?.findViewById(R.id.toolbar_profile)
        // let does not null-check here. A null context, or any host other than DashboardActivity,
        // makes the cast throw before the toolbar is installed.
        context.let { context ->
            val activity = context as DashboardActivity
            activity.setSupportActionBar(toolbar)
        }

        // Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed and
        // are attached again on the next onCreateView. The !! asserts that each LiveData already
        // exists.
        viewModel?.let { it.userDetail!!.observe(viewLifecycleOwner, UserProfileObserver(this)) }
        viewModel?.let { it.wishlist!!.observe(viewLifecycleOwner, WishlistCountObserver(this)) }
        viewModel?.let { it.activeOrders!!.observe(viewLifecycleOwner, ListCountObserver(this)) }
        viewModel?.let { it.mrDetails!!.observe(viewLifecycleOwner, MrDetailObserver(this)) }
        return rootView!!
    }

    /**
     * Runs when a transaction shows the fragment again; showing it does not call onResume. Reloads
     * wishlist, user detail, MR details, orders, reward status and rewards.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            viewModel?.loadWishlist(false)
            viewModel?.loadUserDetail(false)
            refreshData()
            viewModel?.loadRewards()
            // Removing the observers before adding a new one keeps a single RewardObserver. It is
            // bound to the fragment's own lifecycle rather than the view's, so without the removal
            // every show or resume would add another.
            viewModel?.let { it.rewardData!!.removeObservers(this); it.rewardData!!.observe(this, RewardObserver(this)) }
        }
    }

    /**
     * Performs the same reloads as onHiddenChanged except the user detail, which is fetched only
     * there and after a successful verification.
     */
    override fun onResume() {
        super.onResume()
        viewModel?.loadWishlist(false)
        viewModel?.loadRewards()
        viewModel?.let { it.rewardData!!.removeObservers(this); it.rewardData!!.observe(this, RewardObserver(this)) }
        refreshData()
    }


    /**
     * Appends the code as the referral_code query parameter of the shared link and takes the
     * subject from the referrer benefit string resource.
     */
    private fun shareReferral(referralCode: String?) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.referrer_benefit_msg))
        intent.putExtra(Intent.EXTRA_TEXT, "https://www.marketplace.example/home?referral_code=" + referralCode)
        startActivity(Intent.createChooser(intent, "Share"))
    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }


    /**
     * The settings item starts out hidden. settingsMenuItem and optionsMenu keep references so it
     * can be changed outside this method, and onOptionsItemSelected can only receive it once it is
     * visible.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_profile, menu)
        settingsMenuItem = menu.findItem(R.id.menu_profile_settings)
        optionsMenu = menu
        settingsMenuItem?.isVisible = false
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Starts settings for a result with requestSettings, then still falls through to the
     * superclass and returns its value.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_profile_settings) {
            val context = context!!
            val intent = Intent(context, ProfileSettingActivity::class.java)
            startActivityForResult(intent, requestSettings)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Called from onResume, onHiddenChanged and a successful verification. Reloads MR details,
     * orders and reward status, passing false to the last two.
     */
    private fun refreshData() {
        viewModel?.loadMrDetails()
        viewModel?.loadOrders(false)
        viewModel?.loadRewardStatus(false)
    }
}
