/*
 * Shows the cart totals and, when opened from checkout, the delivery addresses, the shipping
 * charge, coupon entry and a bottom sheet for paying part of the order with G-cash or a voucher.
 * onCreateView binds the main views and registers LiveData observers on three fragment-scoped view
 * models. onResume and onHiddenChanged reload the cart and re-register the cart observer, and the
 * address screens report back through onActivityResult, which feeds showSelectedAddress and then
 * fetchShippingCharge. Amounts live in mutable fields (subTotalAmount, shippingPrice,
 * redeemPoints, cartTotal, maxRedeemAmount, couponCode) that the network callbacks,
 * showBottomDialog and the slider all read and write, so those fields must be filled before the
 * sheet opens. The continue action hands the collected address JSON to CheckOutActivity and its
 * payment view model.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.material.slider.LabelFormatter
import com.google.android.material.slider.Slider
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.prilefen.marketplace.R
import com.prilefen.marketplace.activity.AddressCreateActivity
import com.prilefen.marketplace.activity.AddressSettingActivity
import com.prilefen.marketplace.activity.CheckOutActivity
import com.prilefen.marketplace.model.couponresponse.CouponResponseModel
import com.prilefen.marketplace.model.staticitem.AllArea
import com.prilefen.marketplace.model.staticitem.AllDistrict
import com.prilefen.marketplace.model.staticitem.AllVdc
import com.prilefen.marketplace.repository.RepositoryInterface
import app.adapter.CartAdapter
import app.auth.AddressListener
import app.auth.AddressType
import app.auth.AppConstants
import app.auth.ApiClient
import app.auth.StaticItemStore
import app.auth.CartAddressView
import app.cart.dialog.BottomDialog
import app.cart.dialog.ProgressDialogHelper
import app.viewmodel.CartActionListener
import app.viewmodel.CheckoutPaymentViewModel
import app.viewmodel.CouponApplyObserver
import app.viewmodel.GcashBalanceObserver
import app.viewmodel.NoOpObserver as RewardPointsObserver
import app.viewmodel.BillingAddressViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import java.text.DecimalFormat
import java.util.HashMap
import kotlin.math.floor
import kotlin.math.roundToInt
import retrofit2.Retrofit
import app.ui.CartModelSubscriber as CartModelObserver
import app.ui.CouponResultObserver as SearchObserver
import app.ui.CouponResultObserver
import app.ui.FragmentTouchListener as FileLayoutTouchListener
import app.ui.RedeemPlanSubscriber as GcashLoadObserver
import unnamed.GcashClickListener as BottomDialogClickListener
import unnamed.GcashClickListener

private fun String.formatDecimalString(amount: String): String =
    DecimalFormat(this).format(amount.toDouble())

/**
 * Writes one string into the default shared preferences. apply writes to disk in the background,
 * while later reads in the same process already see the new value.
 */
private fun Context.putPref(key: String, value: String) {
    val editor = PreferenceManager.getDefaultSharedPreferences(this).edit()
    editor.putString(key, value)
    editor.apply()
}

/**
 * Gives an empty string when the key has never been written.
 */
private fun readPref(context: Context, key: String): String? =
    PreferenceManager.getDefaultSharedPreferences(context).getString(key, "")

// The names this file reads the cart and checkout view models, the activity and the address
// view under; each is the member written under another name.
private val CartActionListener.webService get() = cartWebService
private val CartActionListener.cartLiveData get() = cartResult
private val CartActionListener.couponLiveData get() = loadingResult
private val CheckoutPaymentViewModel.addressLiveData get() = addressLive
private fun CheckoutPaymentViewModel.setAddressDetail(addressDetail: JsonObject) = saveAddress(addressDetail)
private val CheckOutActivity.checkoutViewModel get() = paymentViewModel
/**
 * Reads and writes the activity's requestBuilder, so assigning addressJson on CheckOutActivity
 * replaces that object.
 */
private var CheckOutActivity.addressJson: JsonObject?
    get() = requestBuilder
    set(value) { requestBuilder = value }
private fun ProgressDialogHelper.showDialog(message: String) = showProgress(message)
private val CartAddressView.btnChangeAddress get() = shippingChange
private val CartAddressView.tvShippingAddress get() = shippingLocation
private val CartAddressView.layoutShippingAddress get() = shippingAddressContainer
private val CartAddressView.tvBillToLabel get() = shippingTitle
private val CartAddressView.viewBillTo get() = differentLocationContainer
private val CartAddressView.tvBillingAddress get() = billingLocation
private val CartAddressView.tvBillingTitle get() = billingTitle
private fun CartAddressView.setAddressVisibility(visibility: Int) = setDeliveryOptionsVisibility(visibility)

class CartFragment : Fragment(),
    View.OnClickListener, AddressListener {
    // When null or blank, showSelectedAddress uses the guest cart id from preferences for the
    // shipping charge instead.
    @JvmField var cartId: String? = null
    // Refreshed from the "auth" preference in onCreateView, onAddressAction and onResume. An empty
    // value means a guest: G-cash stays hidden and address changes go to the create screen.
    @JvmField var authToken: String = ""

    @JvmField var paymentTitleText: TextView? = null
    @JvmField var paymentDescriptionText: TextView? = null
    private var webService: RepositoryInterface.CartProductWebService? = null
    private var retrofit: Retrofit? = null
    private var applyCouponCard: CardView? = null
    private var cartFragment: CartFragment? = null
    private var rootView: View? = null
    private var checkoutButton: AppCompatButton? = null
    @JvmField var fromActivity: Boolean = false
    // Upper limit for G-cash redemption; showBottomDialog rounds it down to a multiple of 50 in
    // place.
    @JvmField var maxRedeemAmount: Int? = 0
    @JvmField var cartViewModel: CartActionListener? = null
    private var festiveCondition: String? = null
    @JvmField var fromCheckout: Boolean = false
    // Holds the chosen addresses under the "shipping" and "billing" keys. It starts as an empty
    // object so the merge in onActivityResult has a target.
    @JvmField var addressJson: JsonObject? = JsonObject()
    // Non-empty once a coupon has been applied. This switches the bottom sheet to voucher mode and
    // stops reward points from being sent at checkout.
    @JvmField var couponCode: String? = null
    private var balanceViewModel: CheckoutPaymentViewModel? = null
    private var addressViewModel: BillingAddressViewModel? = null
    var pendingText: String? = null
    @JvmField var cartSummary: CartAddressView? = null
    // onActivityResult uses these two request codes to tell the address settings screen from the
    // create screen; they only need to differ.
    private var requestSettingAddress: Int = 99
    private var requestCreateAddress: Int = 98
    private var addressLookup: StaticItemStore? = null


    // A missing key and any failure reading preferences both give an empty token.
    private fun readAuth(context: Context): String {
        return try {
            PreferenceManager.getDefaultSharedPreferences(context)
                .getString("auth", "") ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    // Opens the create screen flagged as coming from the cart; its RESULT_DATA replaces
    // addressJson in onActivityResult.
    override fun onNoAddressAction() {
        val intent = Intent(requireContext(), AddressCreateActivity::class.java)
        intent.putExtra(AppConstants.EXTRA_FROM_CART, true)
        startActivityForResult(intent, requestCreateAddress)
    }

    // Guests, who have no token, go to the create screen with the current address JSON; signed-in
    // users go to the settings screen in selection mode. The request code then decides whether
    // onActivityResult replaces addressJson or merges the picked part into it.
    override fun onAddressAction(addressType: AddressType, hasBilling: Boolean) {
        authToken = readAuth(requireContext())

        if (authToken.isEmpty()) {
            val intent = Intent(requireContext(), AddressCreateActivity::class.java)
            intent.putExtra(AppConstants.EXTRA_FROM_CART, true)
            intent.putExtra(AppConstants.EXTRA_HAS_BILLING, hasBilling)
            intent.putExtra(AppConstants.EXTRA_ADDRESS_TYPE, addressType)
            intent.putExtra(AppConstants.EXTRA_ADDRESS_DETAIL, addressJson?.toString() ?: "")
            startActivityForResult(intent, requestCreateAddress)
        } else {
            val intent = Intent(requireContext(), AddressSettingActivity::class.java)
            intent.putExtra(AppConstants.EXTRA_SELECT_ADDRESS, true)
            intent.putExtra(AppConstants.EXTRA_ADDRESS_TYPE, addressType)
            intent.putExtra(AppConstants.EXTRA_ADDRESS_DETAIL, addressJson?.toString() ?: "")
            startActivityForResult(intent, requestSettingAddress)
        }
    }
    private var voucherCodeInput: EditText? = null
    private var valueLabelText: TextView? = null
    @JvmField var upArrowImage: ImageView? = null
    private var applyCodeButton: AppCompatButton? = null
    private var discountAmountText: TextView? = null
    @JvmField var subtotalText: TextView? = null
    @JvmField var totalPaymentText: TextView? = null
    @JvmField var priceWithDiscountText: TextView? = null
    // Set by applyCouponResponse and fetchShippingCharge. It must be set before a bottom sheet
    // opens with a coupon, because showBottomDialog parses its text.
    private var subtotalWithDiscount: Float? = null
    // showBottomDialog rounds this down to a multiple of 50 in place. It also caps the slider when
    // it is below maxRedeemAmount.
    @JvmField var cartTotal: Int? = 0
    private var maxCapText: TextView? = null
    private var minCapText: TextView? = null
    // G-cash points chosen on the slider. It is reset to 0 when the voucher option is chosen, and
    // sent as redeem_points at checkout when no coupon is applied.
    @JvmField var redeemPoints: Int? = 0
    @JvmField var voucherTotalText: TextView? = null
    @JvmField var gcashDiscountText: TextView? = null
    // The colored span set in onCreateView uses fixed character offsets into this text, so editing
    // the text means moving those offsets too.
    private val insufficientGcashMessage: String = "Sorry, You do not have enough G-cash.\n(Click here to earn more G-cash)"
    @JvmField val loginRequiredMessage: String = "Please login / register to use G-Cash"
    @JvmField var availableGcashLayout: LinearLayout? = null
    @JvmField var detailsContainer: RelativeLayout? = null
    @JvmField var detailsInnerContainer: LinearLayout? = null
    private var voucherBannerCard: CardView? = null
    private var continueText: TextView? = null
    @JvmField var gcashTotalText: TextView?= null
    private var totalGcashText: TextView?= null
    private var deliveryChargeText: TextView? = null
    private var discountContainer: LinearLayout? = null
    @JvmField var voucherText: TextView? = null
    @JvmField var cartRecycler: RecyclerView? = null
    private var coordinator: CoordinatorLayout? = null
    @JvmField var gcashText: TextView? = null
    @JvmField var scrollContainer: NestedScrollView? = null
    private var emptyToolbar: Toolbar? = null
    private var toolbar: Toolbar? = null
    private var totalContainer: LinearLayout?=null
    private var bottomCard: CardView? = null
    private var dialogContinueText: TextView? = null
    @JvmField var cartItemCount: Int = 0
    private var gcashInfoIcon: ImageView? = null
    private var shippingAmountText: TextView? = null
    @JvmField var activityListener: TabNavigator? = null
    // String taken from the shipping charge response. showBottomDialog and the slider parse it
    // with toInt, so once set it must hold a whole number.
    @JvmField var shippingPrice: String? = null
    @JvmField var loadingDialog: ProgressDialogHelper? = null
    private var shippingContainer: RelativeLayout? = null
    @JvmField var bottomDialog: BottomDialog? = null
    @JvmField var voucherCard: CardView? = null
    lateinit var gcashFilterLayout: LinearLayout
    @JvmField var paymentSectionLayout: LinearLayout? = null
    @JvmField var sliderReplaceLayout: LinearLayout? = null
    // Taken from the coupon response's subTotal; the G-cash slider is offered only when it is 1000
    // or more.
    @JvmField var subTotalAmount: Int? = null
    lateinit var spannableString: SpannableString
    // Text form of the slider's upper bound, shown in the max cap label.
    private lateinit var maxvalue: String
    // The smaller of the rounded cartTotal and maxRedeemAmount. It serves as the slider's valueTo
    // and as the divisor that places the value label.
    @JvmField var gcashMaxValue: Float? = null

    // false once the voucher option is chosen; the slider listeners are then not added
    @JvmField var sliderEnabled: Boolean = true

    // Sets the layout and shows the dialog before looking up its views, so every call rebinds
    // these fields to the current content. subTotalAmount, redeemPoints, cartTotal and
    // maxRedeemAmount must be non-null, and shippingPrice, when present, must be a whole number.
    fun showBottomDialog() {
        bottomDialog!!.setContentView(R.layout.bottom_sheet_dialog_layout)
        bottomDialog!!.show()
        voucherCodeLayout = bottomDialog!!.findViewById(R.id.layout_voucher_code)
        val closeImage = bottomDialog!!.findViewById<ImageView>(R.id.img_bottom_down)
        voucherCard = bottomDialog!!.findViewById(R.id.card_voucher)
        gcashCard = bottomDialog!!.findViewById(R.id.card_gcash)
        gcashInfoIcon = bottomDialog!!.findViewById(R.id.gcash_info)
        voucherText = bottomDialog!!.findViewById(R.id.txt_voucher)
        gcashText = bottomDialog!!.findViewById(R.id.txt_gcash)
        paymentTitleText = bottomDialog!!.findViewById(R.id.dialog_payment)
        usedDiscountLabel = bottomDialog!!.findViewById(R.id.bottom_used_discount)
        gcashTotalText = bottomDialog!!.findViewById(R.id.cart_GcashTotalPayment)
        bottomDialog!!.findViewById<LinearLayout>(R.id.layout_gcash)
        dialogContinueText = bottomDialog!!.findViewById(R.id.cart_dialog_continue)
        totalGcashText = bottomDialog!!.findViewById(R.id.total_gcash)
        bottomVoucherInput = bottomDialog!!.findViewById(R.id.bottom_voucher_code)
        applyCouponCard = bottomDialog!!.findViewById(R.id.bottom_applyCOde)
        minCapText = bottomDialog!!.findViewById(R.id.min_cap_gcash)
        maxCapText = bottomDialog!!.findViewById(R.id.max_cap_gcash)
        valueLabelText = bottomDialog!!.findViewById(R.id.value_label_text)
        gcashDiscountText = bottomDialog!!.findViewById(R.id.cart_gcash)
        voucherTotalText = bottomDialog!!.findViewById(R.id.cart_Vouchertotalpayment)
        paymentText = bottomDialog!!.findViewById(R.id.cart_payment)
        usedDiscountText = bottomDialog!!.findViewById(R.id.cart_voucher_code)
        availableGcashLayout = bottomDialog!!.findViewById(R.id.layout_avaibaleGcash)
        deliveryChargeText = bottomDialog!!.findViewById(R.id.cartDeliverchager)
        gcashFilterLayout = bottomDialog!!.findViewById(R.id.gcash_filter_layout)
        paymentSectionLayout = bottomDialog!!.findViewById(R.id.payment_section_layout)
        sliderReplaceLayout = bottomDialog!!.findViewById(R.id.slider_replace)
        paymentDescriptionText = bottomDialog!!.findViewById(R.id.dialog_payment_description)
        gcashLogo = bottomDialog?.findViewById(R.id.img_gcash_logo)
        gcashSlider = bottomDialog!!.findViewById(R.id.seekbar)
        gcashNoticeText = bottomDialog?.findViewById(R.id.gcash_notice)
        val fileLayout = bottomDialog?.findViewById<RelativeLayout>(R.id.file_layout)

        if (!couponCode.isNullOrEmpty()) {
            bottomVoucherInput?.setText(couponCode)
        }
        minCapText?.text = "Rs. 0 G-cash"
        totalGcashText?.text = "Rs. ".plus(cartTotal.toString())
        dialogContinueText?.setOnClickListener(this)
        applyCouponCard?.setOnClickListener(this)

        // G-cash total: with no shipping price it is the subtotal alone. Without a coupon it is
        // subtotal plus shipping minus redeemed points, for example 1500 + 100 - 50 = 1550. With a
        // coupon the points are left out.
        val totalPayment: Int = if (shippingPrice.isNullOrEmpty()) {
            subTotalAmount!!
        } else if (couponCode.isNullOrEmpty()) {
            val shipping = shippingPrice?.toInt()!!
            subTotalAmount!! + shipping - redeemPoints!!
        } else {
            val shipping = shippingPrice?.toInt()!!
            shipping + subTotalAmount!!
        }
        gcashTotalText?.text =
            "Rs. ".plus("###,###,##0.00".formatDecimalString(totalPayment.toString()))

        // Without a coupon, the voucher total is subtotal plus shipping and the G-cash line shows
        // the redeemed points. With a coupon, the discounted subtotal and the discount string from
        // the shipping response are shown instead.
        if (couponCode.isNullOrEmpty()) {
            if (!shippingPrice.isNullOrEmpty()) {
                val total = subTotalAmount!! + shippingPrice!!.toInt()
                voucherTotalText?.text =
                    "Rs. ".plus("###,###,##0.00".formatDecimalString(total.toString()))
            }
            if (redeemPoints!! == 0) {
                gcashDiscountText?.text = "-Rs. 0.00"
            } else if (redeemPoints!! >= 0) {
                gcashDiscountText?.text =
                    "-Rs. ".plus("###,###,##0.00".formatDecimalString(redeemPoints.toString()))
            }
        } else {
            voucherTotalText?.text =
                "Rs. ".plus("###,###,##0.00".formatDecimalString(subtotalWithDiscount.toString()))
            if (discountAmount == "0") {
                usedDiscountText?.text = "-Rs 0.00"
            } else {
                usedDiscountText?.text = "-Rs ".plus(discountAmount)
            }
        }

        // G-cash is offered only with a token. Both limits are rounded down to multiples of 50 and
        // the smaller becomes the slider maximum: cartTotal 1234 becomes 1200 and maxRedeemAmount
        // 480 becomes 450, so the maximum is 450.
        if (authToken.isNotEmpty()) {
            cartTotal = roundToFiftyStep(cartTotal!!)
            maxRedeemAmount = roundToFiftyStep(maxRedeemAmount!!)
            val maxGcash = if (cartTotal!! < maxRedeemAmount!!) {
                gcashMaxValue = cartTotal?.toFloat()!!
                cartTotal
            } else {
                gcashMaxValue = maxRedeemAmount?.toFloat()
                maxRedeemAmount
            }
            maxvalue = maxGcash.toString()
            // Below a subtotal of 1000, the slider is disabled and the replacement layout is
            // shown. At or above 1000, a maximum under 50 shows the insufficient-balance notice
            // instead of the slider.
            if (subTotalAmount!! < 1000) {
                gcashSlider?.isEnabled = false
                gcashFilterLayout.visibility = View.GONE
                sliderReplaceLayout?.visibility = View.VISIBLE
                paymentSectionLayout?.visibility = View.GONE
            } else {
                gcashFilterLayout.visibility = View.VISIBLE
                sliderReplaceLayout?.visibility = View.GONE
                if (authToken.isNotEmpty()) {
                    paymentSectionLayout?.visibility = View.VISIBLE
                    if (gcashMaxValue?.toInt()!! >= 50) {
                        setupGcashSlider()
                    } else {
                        gcashSlider?.isEnabled = false
                        gcashFilterLayout.visibility = View.GONE
                        sliderReplaceLayout?.visibility = View.VISIBLE
                        paymentSectionLayout?.visibility = View.GONE
                        gcashNoticeText?.text = spannableString
                    }
                } else {
                    gcashFilterLayout.visibility = View.GONE
                    sliderReplaceLayout?.visibility = View.VISIBLE
                    paymentSectionLayout?.visibility = View.GONE
                    gcashNoticeText?.text = loginRequiredMessage
                }
            }
        } else {
            gcashFilterLayout.visibility = View.GONE
            sliderReplaceLayout?.visibility = View.VISIBLE
            paymentSectionLayout?.visibility = View.GONE
            gcashNoticeText?.text = loginRequiredMessage
        }

        // Copies the main screen's subtotal and shipping texts, so those views must already be
        // filled for the sheet to show real figures.
        paymentText?.text = subtotalText?.text
        deliveryChargeText?.text = "+${shippingAmountText?.text}"
        // Each click target gets the same listener class with its own index, and the file layout
        // gets a touch listener.
        gcashInfoIcon?.setOnClickListener(BottomDialogClickListener(0, this))
        closeImage.setOnClickListener(BottomDialogClickListener(1, this))
        fileLayout?.setOnTouchListener(FileLayoutTouchListener(this))
        gcashNoticeText?.setOnClickListener(BottomDialogClickListener(2, this))
        // A stored coupon switches the open sheet into voucher mode. That also clears
        // sliderEnabled, so later setupGcashSlider calls add no listeners.
        if (!couponCode.isNullOrEmpty()) {
            selectVoucherPayment()
        }
        voucherCard?.setOnClickListener(BottomDialogClickListener(3, this))
        gcashCard?.setOnClickListener(BottomDialogClickListener(4, this))
    }

    // A null response changes nothing. Otherwise couponCode becomes the response code (empty when
    // absent) and is shown as the hint of both voucher inputs. A zero discount only reveals the
    // discount row with zero, while a nonzero one rewrites the discount, subtotal and total rows.
    // Any exception while reading the response is printed and the remaining updates are skipped.
    // Animations play only when the call comes from the bottom sheet.
    fun applyCouponResponse(
        couponResponse: CouponResponseModel?,
        isCalledFromBottomDilaog: Boolean
    ) {
        if (couponResponse == null) {
            return
        }
        try {
            couponCode = couponResponse.data?.couponCode ?: ""
            voucherCodeInput?.hint = couponCode
            bottomVoucherInput?.hint = couponCode

            if (couponResponse.data?.discount == 0) {
                discountContainer?.visibility = View.VISIBLE
                discountAmountText?.text = "Rs 0.00"

            } else {
                discountContainer?.visibility = View.VISIBLE
                if (isCalledFromBottomDilaog) {
                    YoYo.with(Techniques.FadeIn).duration(400).delay(100).playOn(
                        discountContainer
                    )
                }

                val gcashDiscount = couponResponse.data?.discount?.toFloat() ?: 0f
                discountAmountText?.text =
                    "Rs. ${"###,###,##0.00".formatDecimalString(gcashDiscount.toString())}"
                usedDiscountText?.text =
                    "-Rs. ${"###,###,##0.00".formatDecimalString(gcashDiscount.toString())}"

                val subTotalFromCoupon = couponResponse.data?.subTotal?.toFloat() ?: 0f
                // Stored as an Int, the form that showBottomDialog and its 1000 threshold read.
                subTotalAmount = couponResponse.data?.subTotal?.toInt() ?: 0
                subtotalText?.text =
                    "Rs. ${"###,###,##0.00".formatDecimalString(subTotalFromCoupon.toString())}"
                paymentText?.text =
                    "Rs. ${"###,###,##0.00".formatDecimalString(subTotalFromCoupon.toString())}"

                subtotalWithDiscount =
                    couponResponse.data?.subTotalWithDiscount?.toFloat() ?: 0f
                voucherTotalText?.text =
                    "Rs. ${"###,###,##0.00".formatDecimalString(subtotalWithDiscount.toString())}"

                // In checkout the total shows the discounted subtotal; elsewhere it shows the
                // plain subtotal. Both use the raw float text, for example "Rs. 1234.5", not the
                // grouped format used by the other rows.
                if (fromCheckout) {
                    totalPaymentText?.text = "Rs. $subtotalWithDiscount"
                } else {
                    totalPaymentText?.text = "Rs. $subTotalFromCoupon"
                }

                priceWithDiscountText?.text =
                    "Rs. ${"###,###,##0.00".formatDecimalString(subtotalWithDiscount.toString())}"
            }
            if (isCalledFromBottomDilaog) {
                YoYo.with(Techniques.ZoomIn).duration(400).delay(100).playOn(
                    priceWithDiscountText
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // The shipping part must contain district and area, because both ids are saved to preferences
    // with !!. The shipping charge is fetched for the signed-in cart id, or else for the guest
    // cart id. That preference defaults to a single space, so a missing value counts as blank and
    // skips the fetch.
    fun showSelectedAddress(addressData: JsonObject) {
        cartSummary?.btnChangeAddress?.visibility = View.GONE

        if (addressData.has("shipping")) {
            val shipping = addressData.get("shipping")?.asJsonObject
            // The district and area come as ids or, as handled below, as objects holding the id.
            fun idOf(key: String) = shipping?.get(key)?.let { if (it.isJsonObject) it.asJsonObject.get("_id")?.asString else it.asString }
            val districtId = idOf("district")
            val areaId = idOf("area")

            val district = addressLookup?.findDistrict(districtId ?: "")
            val districtShipping = district?.name

            requireContext().putPref("PREF_DISTRICT_ID", districtId!!)
            requireContext().putPref("PREF_AREA_ID", areaId!!)

            val preferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
            val guestCartId = preferences.getString("PREF_GUEST_CART_ID", " ")

            if (!cartId.isNullOrBlank()) {
                fetchShippingCharge(cartId!!, districtId, areaId)
            } else if (!guestCartId.isNullOrBlank() && !TextUtils.isEmpty(districtId)) {
                fetchShippingCharge(guestCartId, districtId, areaId)
            }
        }

        // Runs only once the address view exists, which onCreateView creates.
        cartSummary?.let { summary ->
            val sameAddressFlag = addressData.has("same_address")
            var shippingAddressId = ""

            if (addressData.has("shipping")) {
                val shippingObj = addressData.get("shipping")?.asJsonObject
                val cityFromJson = shippingObj?.get("city")
                shippingAddressId = shippingObj?.get("add_id")?.asString ?: ""

                // A primitive city is an id looked up in the static store, and anything else is
                // read as a full object. District and area test the other way round: objects are
                // full records and anything else is an id.
                val city = when (cityFromJson) {
                    is JsonPrimitive -> summary.staticItemStore?.findVdc(cityFromJson.asString ?: "")
                    else -> Gson().fromJson(cityFromJson?.asJsonObject, AllVdc::class.java)
                }

                val dist = when (val districtFromJson = shippingObj?.get("district")) {
                    is JsonObject -> Gson().fromJson(districtFromJson, AllDistrict::class.java)
                    else -> summary.staticItemStore?.findDistrict(districtFromJson?.asString ?: "")
                }

                val area = when (val areaFromJson = shippingObj?.get("area")) {
                    is JsonObject -> Gson().fromJson(areaFromJson, AllArea::class.java)
                    else -> summary.staticItemStore?.findArea(areaFromJson?.asString ?: "")
                }

                val address = shippingObj?.get("address")?.asString ?: ""
                val mobile = shippingObj?.get("mobile_no")?.asString ?: ""
                val mobilePrefix = shippingObj?.get("mobile_prefix")?.asString ?: ""
                val name = shippingObj?.get("full_name")?.asString ?: ""

                // Joins the parts with commas. Address "12 Main St", area "A", city "C" and
                // district "D" give "12 Main St, A, C, D"; an empty address leaves a leading
                // space.
                val addressSummary = buildString {
                    append(if (address.isEmpty()) "" else "$address,")
                    append(" ").append(area?.name ?: "").append(", ").append(city?.name)
                    append(", ").append(dist?.name)
                }

                // Name and address text are HTML-escaped so their characters are not read as
                // markup by Html.fromHtml.
                val summaryHtml = "<b>${TextUtils.htmlEncode(name)}</b><br>" +
                        "${if (mobilePrefix.isNotEmpty()) "$mobilePrefix-" else ""}$mobile<br>" +
                        TextUtils.htmlEncode(addressSummary)

                // The overload with flags exists from API 24; older versions use the one-argument
                // form.
                summary.tvShippingAddress?.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(summaryHtml, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    Html.fromHtml(summaryHtml)
                }

                summary.layoutShippingAddress?.visibility = View.VISIBLE
                summary.btnChangeAddress?.visibility = View.GONE

                // The label reads ship_to when a separate billing address follows, and
                // ship_bill_to when the shipping address also serves for billing.
                summary.tvBillToLabel?.let {
                    if (addressData.has("billing") && !sameAddressFlag) {
                        it.text = summary.context.getString(R.string.ship_to)
                    } else {
                        it.text = summary.context.getString(R.string.ship_bill_to)
                    }
                }

            }

            if (addressData.has("billing") && !sameAddressFlag) {
                summary.btnChangeAddress?.visibility = View.GONE
                val billingObj = addressData.get("billing")?.asJsonObject
                val billingId = billingObj?.get("add_id")?.asString ?: ""

                // When billing and shipping carry the same add_id, the combined bill-to view
                // replaces a second address block. This includes the case where neither has an
                // add_id, since both then compare as empty.
                if (shippingAddressId == billingId) {
                    summary.viewBillTo?.visibility = View.VISIBLE
                    summary.setBillingVisibility(View.GONE)
                } else {
                    summary.setBillingVisibility(View.VISIBLE)
                    summary.viewBillTo?.visibility = View.GONE
                }

                val city = when (val cityFromJson = billingObj?.get("city")) {
                    is JsonPrimitive -> summary.staticItemStore?.findVdc(cityFromJson.asString ?: "")
                    else -> Gson().fromJson(cityFromJson?.asJsonObject, AllVdc::class.java)
                }

                val dist = when (val districtFromJson = billingObj?.get("district")) {
                    is JsonObject -> Gson().fromJson(districtFromJson, AllDistrict::class.java)
                    else -> summary.staticItemStore?.findDistrict(districtFromJson?.asString ?: "")
                }

                val area = when (val areaFromJson = billingObj?.get("area")) {
                    is JsonObject -> Gson().fromJson(areaFromJson, AllArea::class.java)
                    else -> summary.staticItemStore?.findArea(areaFromJson?.asString ?: "")
                }

                val address = billingObj?.get("address")?.asString ?: ""
                val mobile = billingObj?.get("mobile_no")?.asString ?: ""
                val mobilePrefix = billingObj?.get("mobile_prefix")?.asString ?: ""
                val name = billingObj?.get("full_name")?.asString ?: ""

                val billingSummary = buildString {
                    append(if (address.isEmpty()) "" else "$address,")
                    append(" ").append(area?.name ?: "").append(", ").append(city?.name)
                    append(", ").append(dist?.name)
                }

                val summaryHtml = "<b>${TextUtils.htmlEncode(name)}</b><br>" +
                        "${if (mobilePrefix.isNotEmpty()) "$mobilePrefix-" else ""}$mobile<br>" +
                        TextUtils.htmlEncode(billingSummary)

                summary.tvBillingAddress?.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(summaryHtml, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    Html.fromHtml(summaryHtml)
                }

                summary.tvBillingAddress?.visibility = View.VISIBLE
                summary.tvBillingTitle?.text = summary.context.getString(R.string.bill_to)
            } else {
                // With no billing part, or with the same_address key present, the billing block is
                // hidden and the combined view shown.
                summary.setBillingVisibility(View.GONE)
                summary.viewBillTo?.visibility = View.VISIBLE
            }
        }
    }

    // Posts the cart, district and area ids to the shipping charge endpoint, adding the
    // authorization header only for signed-in users. Work runs on the io scheduler and the result
    // arrives on the main thread. There it updates shippingPrice, discountAmount and
    // subtotalWithDiscount and the shipping, discount and total rows. A null or empty district
    // shows a toast and sends nothing.
    fun fetchShippingCharge(
        cartId: String?,
        district: String?,
        area: String?
    ) {
        val token = readAuth(requireContext())

        val headers = HashMap<String, String>()
        headers["content-type"] = "application/json; charset=utf-8"

        if (token.isNotEmpty()) {
            headers["authorization"] = token
        }

        val requestBody = JsonObject().apply {
            addProperty("cart_id", cartId)
            addProperty("district_id", district)
            addProperty("area_id", area)
        }

        if (!district.isNullOrEmpty()) {
            webService
                ?.shippingPrice(headers, "cart/shipping/charge", requestBody)
                ?.subscribeOn(Schedulers.io())
                ?.unsubscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : DisposableSingleObserver<JsonObject>() {
                    override fun onSuccess(jsonObject: JsonObject) {
                        // The response must hold data.cart as nested objects; shipping_price,
                        // sub_total and sub_total_with_discount are all read from that cart
                        // object.
                        val dataObject = jsonObject.get("data").asJsonObject
                        val cartObject = dataObject.get("cart").asJsonObject

                        shippingPrice = cartObject.get("shipping_price").asString

                        // A discount of "0", or no discount key at all, shows zero. An empty
                        // string leaves the row unchanged, and any other value is shown as given.
                        if (cartObject.has("discount")) {
                            discountAmount = cartObject.get("discount").asString ?: ""
                            if (discountAmount != "") {

                                if (discountAmount != "0") {
                                    discountAmountText?.text =
                                        "Rs ".plus(discountAmount)

                                } else {
                                    discountAmountText?.text = "Rs 0.00"
                                }
                            }
                        } else {
                            discountAmountText?.text = "Rs 0.00"
                        }


                        val subTotalWithDisc =
                            cartObject.get("sub_total_with_discount").asString
                        val subTotal =
                            cartObject.get("sub_total").asString

                        subtotalWithDiscount =
                            cartObject.get("sub_total_with_discount").asFloat

                        priceWithDiscountText?.text = " Rs. ".plus(
                            "###,###,##0.00".formatDecimalString(
                                subTotalWithDisc ?: "00"
                            )
                        )
                        // Same checkout-or-not choice as in applyCouponResponse, but here both
                        // totals use the grouped format.
                        if (fromCheckout) {
                            totalPaymentText?.text = " Rs. ".plus(
                                "###,###,##0.00".formatDecimalString(
                                    subTotalWithDisc ?: "00"
                                )
                            )
                        } else {
                            totalPaymentText?.text = " Rs. ".plus(
                                "###,###,##0.00".formatDecimalString(
                                    subTotal ?: "00"
                                )
                            )
                        }

                        if (shippingPrice != null) {
                            shippingContainer?.visibility = View.VISIBLE
                            shippingAmountText?.text = "Rs. ".plus(
                                "###,###,##0.00".formatDecimalString(
                                    shippingPrice ?: "00"
                                )
                            )
                        } else {
                            shippingAmountText?.text = "Rs 0.00"
                            shippingContainer?.visibility = View.GONE
                        }
                    }

                    override fun onError(e: Throwable) {
                        // Respond to a failure from Single.
                        context?.let {
                            Toast.makeText(
                                it,
                                "Unable to load shipping charge. Please try again.", Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                })
        } else {
            Toast.makeText(
                context,
                "Please select shipping address", Toast.LENGTH_LONG
            ).show()
        }
    }

    // Builds a separate CartFragment carrying its launch flags; the instance it is called on only
    // keeps a reference to the new one. Both flags must be non-null, and the keys match what
    // onCreate reads.
    fun createWithArguments(isFromActivity: Boolean?, fromCheckout: Boolean?): CartFragment {
        cartFragment = CartFragment()
        cartFragment?.arguments = Bundle().apply {
            putBoolean("Bundle_from_activity", isFromActivity!!)
            putBoolean(AppConstants.ARG_FROM_CHECKOUT, fromCheckout!!)
        }
        return cartFragment!!
    }

    fun fetchCartId() {
        PreferenceManager.getDefaultSharedPreferences(requireContext()).getString("PREF_CART_ID", "")
        // Signed-in users only. Requests the redeemable G-cash for the view model's cartId,
        // handled by GcashBalanceObserver on the main thread.
        if (authToken.isNotEmpty()) {
            cartViewModel?.let { viewModel ->
                val token = readAuth(viewModel.context!!)
                val url = "reward/redeemable-amount?cart_id=${viewModel.cartId}"
                viewModel.webService?.fetchGcashBalance(token, url)
                    ?.subscribeOn(Schedulers.io())
                    ?.unsubscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe(GcashBalanceObserver(viewModel))
            }

            cartViewModel?.let {
                // Removing before observing keeps a single observer from this fragment, however
                // often the method runs.
                it.gcashBalanceLiveData!!.removeObservers(this@CartFragment)
                it.gcashBalanceLiveData!!.observe(this@CartFragment, GcashLoadObserver(this@CartFragment))
            }
        }
    }

    // Reads both launch flags, which default to false without arguments, and the festive condition
    // string that decides the voucher banner in onCreateView.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        fromActivity = arguments?.getBoolean("Bundle_from_activity") ?: false
        fromCheckout = arguments?.getBoolean(AppConstants.ARG_FROM_CHECKOUT) ?: false
        festiveCondition = PreferenceManager.getDefaultSharedPreferences(requireContext()).getString(
            "PREF_FESTIVE_CONDITION", ""
        )
        if (isAdded && isVisible) {
            if (userVisibleHint) { }
        }
    }
    @JvmField var cartAdapter: CartAdapter? = null


    // Binds the main screen's views, builds the cart web service and the view models, and sets up
    // checkout or cart mode. The bottom sheet's views are bound later, in showBottomDialog.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        rootView = inflater.inflate(R.layout.fragment_cart, container, false)
        addressLookup = StaticItemStore(requireContext())
        authToken = readAuth(requireContext())
        cartRecycler = rootView?.findViewById(R.id.rv_cart)
        continueCard = rootView?.findViewById(R.id.cart_continue)
        coordinator = rootView?.findViewById(R.id.cart_coordinator)
        toolbar = rootView?.findViewById(R.id.toolbar_cart)
        emptyToolbar = rootView?.findViewById(R.id.toolbar_cart_empty)
        rootView?.findViewById<LinearLayout>(R.id.container_error_layout)
        upArrowImage = rootView?.findViewById(R.id.img_uparrow)
        scrollContainer = rootView?.findViewById(R.id.nested_container_cart)
        checkoutButton = rootView?.findViewById(R.id.btn_cartdetail_checkout)
        continueText = rootView?.findViewById(R.id.txt_cart_continue)
        slideInfoText = rootView?.findViewById(R.id.slide_information)
        shippingAmountText = rootView?.findViewById(R.id.tv_cartdetail_shipping_amt)
        shippingContainer = rootView?.findViewById(R.id.container_shipping_amt)
        applyCodeButton = rootView?.findViewById(R.id.btn_cartdetail_applycode)
        voucherCodeInput = rootView?.findViewById(R.id.et_voucher_code)
        discountContainer = rootView?.findViewById(R.id.container_discountedamt)
        detailsInnerContainer = rootView?.findViewById(R.id.container_cart_detailsin)
        voucherBannerCard = rootView?.findViewById(R.id.layout_prilefen_voucher)
        totalContainer = rootView?.findViewById(R.id.container_cartdetail_total)
        detailsContainer = rootView?.findViewById(R.id.container_cart_details)
        subtotalText = rootView?.findViewById(R.id.tv_cart_subtotal)
        bottomCard = rootView?.findViewById(R.id.layout_bottom)
        bottomDialog = BottomDialog(requireContext())
        totalPaymentText = rootView?.findViewById(R.id.cart_OTotalPayment)
        retrofit = ApiClient.getRetrofit("https://www.shop.example/api/")
        // fetchShippingCharge uses this service; coupon, reward and G-cash requests go through the
        // view model's own service.
        webService = retrofit?.create(RepositoryInterface.CartProductWebService::class.java)
        // Each ViewModelProvider(this) scopes its view model to this fragment, so the instances
        // survive configuration changes.
        cartViewModel = ViewModelProvider(this).get(CartActionListener::class.java)
        upArrowImage?.isEnabled = false

        spannableString = SpannableString(insufficientGcashMessage)
        // Colors a fixed character range of the insufficient-G-cash message; setSpan throws if the
        // range runs past the end of the text.
        spannableString.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.materialblue)),
            38,
            70,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Only the exact string "true" hides the banner; any other value, including the empty
        // default, shows it.
        if (festiveCondition == "true") {
            voucherBannerCard?.visibility = View.GONE
        } else {
            voucherBannerCard?.visibility = View.VISIBLE
        }


        cartSummary = CartAddressView(
            requireContext(),
            rootView!!, fromCheckout, this@CartFragment
        )


        // Checkout mode shows the addresses, renames both buttons to Continue, hides the total row
        // and lets the bottom card and up arrow open the payment sheet.
        if (fromCheckout) {
            slideInfoText?.visibility = View.VISIBLE
            cartSummary?.setAddressVisibility(View.VISIBLE)
            checkoutButton?.text = "Continue"
            continueText?.text = "Continue"
            totalContainer?.visibility = View.GONE
            bottomCard?.setOnTouchListener(TouchDismissListener(this@CartFragment))
            upArrowImage?.setOnClickListener { showBottomDialog() }


            // The cast requires the coordinator to sit in a RelativeLayout. The rule keeps it
            // above the bottom card, which must have an id.
            val params = coordinator?.layoutParams as RelativeLayout.LayoutParams
            params.addRule(RelativeLayout.ABOVE, bottomCard?.id!!)
            coordinator!!.layoutParams = params
        } else {
            slideInfoText?.visibility = View.GONE
            upArrowImage?.visibility = View.GONE
            bottomCard?.visibility = View.VISIBLE
            cartSummary?.setAddressVisibility(View.GONE)
            checkoutButton?.text = "Checkout"
            continueText?.text = "Checkout"
        }




        loadingDialog = ProgressDialogHelper(requireContext(), "")
        discountAmountText = rootView?.findViewById(R.id.tv_cartdetail_discountedAmt)
        priceWithDiscountText = rootView?.findViewById(R.id.tv_cartdetail_pricewithDiscount)

        if (fromCheckout) {
            emptyToolbar?.visibility = View.GONE
            toolbar?.visibility = View.GONE
        }
        if (fromActivity) {
            toolbar?.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
            toolbar?.setNavigationOnClickListener(BackClickListener(this@CartFragment))
        }
        balanceViewModel = ViewModelProvider(this).get(CheckoutPaymentViewModel::class.java)
        checkoutButton?.setOnClickListener(this@CartFragment)
        applyCodeButton?.setOnClickListener(this@CartFragment)
        continueCard?.setOnClickListener(this@CartFragment)
        // The payment view model's address data and the cart view model's coupon data both go to
        // CouponResultObserver, because SearchObserver is an import alias of it.
        balanceViewModel?.let {
            it.addressLiveData!!.observe(this@CartFragment, CouponResultObserver(this@CartFragment))
        }


        cartViewModel?.let {
            it.couponLiveData!!.observe(this@CartFragment, SearchObserver(this@CartFragment))
        }
        addressViewModel = ViewModelProvider(this).get(BillingAddressViewModel::class.java)
        // Billing addresses fetched in onResume arrive at CartBillingObserver.
        addressViewModel?.billingResult?.observe(this@CartFragment, CartBillingObserver(this@CartFragment))

        // Needed for onCreateOptionsMenu to be called.
        setHasOptionsMenu(true)


        return rootView
    }


    // Shows a progress dialog only in checkout mode, then asks the cart view model to reload; the
    // result arrives through the cart LiveData observer.
    fun refreshCartData() {
        if (fromCheckout) {
            loadingDialog?.showDialog("Please Wait..")
        }
        cartViewModel?.loadCart(true)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // On show, if neither a cart id nor a guest token is saved, the details are hidden and the
        // error layout shown. Otherwise the cart and the G-cash balance are reloaded.
        if (!hidden) {

            val preferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
            val savedCartId = preferences.getString("PREF_CART_ID", "")
            val guestToken = PreferenceManager.getDefaultSharedPreferences(requireContext())
                .getString("PREF_GUEST_TOKEN", "")
            if (TextUtils.isEmpty(savedCartId) && TextUtils.isEmpty(guestToken)) {
                detailsContainer?.visibility = View.GONE
                view?.findViewById<LinearLayout>(R.id.container_error_layout)?.visibility =
                    View.VISIBLE
            } else {
                refreshCartData()
                // Re-registering drops any earlier observer from this fragment, so each result is
                // delivered once.
                cartViewModel?.cartLiveData?.removeObservers(this)
                cartViewModel?.cartLiveData?.observe(this, CartModelObserver(this))
                fetchCartId()
            }
        }

    }


    // Lower bound for the slider, and the threshold below which cartTotal is too small for G-cash.
    @JvmField var gcashLimit: Int? = 0
    private var continueCard: CardView? = null
    @JvmField var gcashSlider: Slider? = null
    @JvmField var gcashNoticeText: TextView? = null

    // rounds down to a multiple of 50
    fun roundToFiftyStep(amount: Int): Int {
        // Integer division truncates before the multiplication: 1234 gives 24 and then 1200, 49
        // gives 0, and -30 also gives 0.
        return floor((amount / 50).toDouble()).times(50).roundToInt()
    }

    private var slideInfoText: TextView? = null
    @JvmField var usedDiscountText: TextView? = null
    @JvmField var usedDiscountLabel: TextView? = null

    // Configures the slider from gcashLimit, gcashMaxValue and redeemPoints. The Material Slider
    // expects valueFrom below valueTo and the current value between them, so redeemPoints must
    // fall inside that range. Listeners are attached only while sliderEnabled is true.
    fun setupGcashSlider() {
        var minValue = gcashLimit.toString().toFloat()
        // The checks that follow still run after this one, so a later branch can still set the
        // slider range.
        if (cartTotal!! < gcashLimit!!) {
            gcashSlider?.isEnabled = false
            val filterLayout = gcashFilterLayout
            // G-CASH FILTER VIEW TO HIDE
            filterLayout.visibility = View.GONE
            sliderReplaceLayout?.visibility = View.VISIBLE
            paymentSectionLayout?.visibility = View.GONE
            gcashNoticeText?.text = spannableString
        }

        // When the redemption cap equals the limit, the slider starts from 0 instead of the limit.
        if (maxRedeemAmount == gcashLimit) {
            minValue = 0f
            minCapText?.text = "Rs. 0 G-cash"
        }

        if (gcashMaxValue?.toInt()!! < 50) {
            gcashSlider?.isEnabled = false
            gcashFilterLayout.visibility = View.GONE
            sliderReplaceLayout?.visibility = View.VISIBLE
            paymentSectionLayout?.visibility = View.GONE
            gcashNoticeText?.text = spannableString
        } else {
            gcashSlider?.valueFrom = minValue
            minCapText?.text = "Rs. 0 G-cash"
            maxCapText?.text = "Rs. ".plus(maxvalue).plus(" G-cash")
            gcashSlider?.valueTo = gcashMaxValue!!
            gcashSlider?.value = redeemPoints?.toFloat()!!
        }
        updateSliderLabel()

        if (sliderEnabled) {
            gcashSlider?.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
                override fun onStartTrackingTouch(slider: Slider) {
                }

                override fun onStopTrackingTouch(slider: Slider) {
                    // The slider value is negated and folded into shipping, so the total is
                    // subtotal + shipping - points; for example 2000 + 100 - 150 = 1950.
                    val userSelectedRedeemPoints = -slider.value.toInt()
                    val shipping = shippingPrice?.toInt()!! + userSelectedRedeemPoints
                    val totalPayment = subTotalAmount!! + shipping
                    cartTotal!!
                    slider.value

                    // redeemPoints changes only when the user lifts the finger; checkout sends
                    // this value.
                    redeemPoints = slider.value.toInt()
                    gcashDiscountText?.text = "-Rs. ".plus(
                        "###,###,##0.00".formatDecimalString(
                            redeemPoints.toString()
                        )
                    )

                    gcashTotalText?.text = "Rs. ".plus(
                        "###,###,##0.00".formatDecimalString(
                            totalPayment.toString()
                        )
                    )
                }
            })

            // The label moves on every change, including values set in code.
            gcashSlider?.addOnChangeListener(object : Slider.OnChangeListener {
                override fun onValueChange(
                    slider: Slider,
                    value: Float,
                    fromUser: Boolean
                ) {
                    updateSliderLabel()
                }
            })
            // Labels show whole numbers through IntegerValueFormatter.
            gcashSlider?.setLabelFormatter(IntegerValueFormatter)
        }
    }

    companion object {
        // Hides the keyboard and drops the focus of the bottom sheet's voucher input
        @JvmStatic
        fun clearFocus(fragment: CartFragment) {
            // Takes the focused view from the bottom sheet first, then from the activity, and does
            // nothing when neither has one.
            val focused = fragment.bottomDialog?.currentFocus ?: fragment.activity?.currentFocus ?: return
            val inputMethodManager = focused.context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(focused.windowToken, 0)
            focused.clearFocus()
        }

        /**
         * Throws UninitializedPropertyAccessException until showBottomDialog has assigned
         * gcashFilterLayout.
         */
        @JvmStatic
        fun `access$getGcashFilterLayout$p`(fragment: CartFragment): LinearLayout = fragment.gcashFilterLayout
    }

    // Both look the id up in the current view on every call, keeping no cache, and give null
    // before onCreateView or after the view is destroyed.
    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)

    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    // Another name for fetchCartId.
    fun loadGcashBalance() = fetchCartId()

    object IntegerValueFormatter : LabelFormatter {
        override fun getFormattedValue(value: Float): String {
            // Truncates toward zero, so 149.9 shows as "149".
            val i = value.toInt()
            return i.toString()
        }
    }

    // Switches the sheet to voucher mode: later slider setups skip their listeners, redeemed
    // points return to 0, G-cash views hide, the voucher input appears, and the two cards are
    // restyled as selected and unselected.
    fun selectVoucherPayment() {
        sliderEnabled = false
        // 10 dp in pixels, rounded: at density 2.0 this gives 20.5, and toInt later makes it 20.
        val padding = 10 * resources.displayMetrics.density + 0.5f
        voucherCard?.setCardBackgroundColor(
            ContextCompat.getColor(requireContext(), R.color.colorPrimaryLight)
        )
        voucherText?.setTextColor(ContextCompat.getColor(requireContext(), R.color.black_1))
        val mediumTypeface = ResourcesCompat.getFont(requireContext(), R.font.robotomedium)!!
        voucherText?.typeface = mediumTypeface
        voucherText?.background = null
        voucherText?.setPadding(0, padding.toInt(), 0, padding.toInt())
        gcashLogo?.visibility = View.GONE
        paymentTitleText?.text = "Voucher Code"
        paymentDescriptionText?.text = "Enter the Coupon Code"
        usedDiscountLabel?.text = "Voucher Code:"
        gcashFilterLayout.visibility = View.GONE
        paymentSectionLayout?.visibility = View.VISIBLE
        redeemPoints = 0
        sliderReplaceLayout?.visibility = View.GONE
        usedDiscountText?.visibility = View.VISIBLE
        gcashTotalText?.visibility = View.GONE
        voucherTotalText?.visibility = View.VISIBLE
        availableGcashLayout?.visibility = View.GONE
        gcashSlider?.isEnabled = false
        voucherCodeLayout?.visibility = View.VISIBLE
        gcashDiscountText?.visibility = View.GONE
        gcashCard?.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
        gcashText?.setTextColor(ContextCompat.getColor(requireContext(), R.color.voucher_color))
        val regularTypeface = ResourcesCompat.getFont(requireContext(), R.font.roboto)!!
        gcashText?.typeface = regularTypeface
        gcashText?.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_edge)
        gcashText?.setPadding(0, padding.toInt(), 0, padding.toInt())
    }

    // Places the value label along a track whose width is the screen width minus the slider's
    // margins. A 1080 px screen with 40 px margins gives 1000, and value 225 of a 450 maximum
    // gives 500 - 170 = 330; negative positions are clamped to 0. The slider and gcashMaxValue
    // must both be set.
    fun updateSliderLabel() {
        val metrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(metrics)

        // Margins count as 0 when the slider's layout params carry no margins.
        val leftMargin = gcashSlider?.let {
            (it.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
        }
        val rightMargin = gcashSlider?.let {
            (it.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
        }

        val trackWidth = (metrics.widthPixels - leftMargin!! - rightMargin!!).toFloat()
        val sliderValue = gcashSlider?.value!!
        val maxSliderValue = gcashMaxValue!!
        val xPos = (sliderValue / maxSliderValue) * (trackWidth) - 170

        valueLabelText?.text = (gcashSlider?.value?.toInt()).toString()
        valueLabelText?.translationX = if (xPos < 0) 0f else xPos
    }

    // The create screen's RESULT_DATA replaces addressJson completely. The settings screen's
    // result is merged in part by part, keeping whichever part it did not return. Other request
    // codes, a cancelled result or missing extras are ignored; otherwise showSelectedAddress
    // renders the outcome.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val addressData: JsonObject?
        if (requestCode == requestCreateAddress) {
            if (resultCode != Activity.RESULT_OK || data == null || !data.hasExtra("RESULT_DATA")) {
                return
            }
            val result = data.getStringExtra("RESULT_DATA")
            // The cast throws if the returned text is not a JSON object.
            addressData = JsonParser().parse(result) as JsonObject
            addressJson = addressData
        } else {
            if (requestCode != requestSettingAddress || resultCode != Activity.RESULT_OK || data == null ||
                !data.hasExtra(AppConstants.EXTRA_RESULT_ADDRESS)
            ) {
                return
            }
            val result = data.getStringExtra(AppConstants.EXTRA_RESULT_ADDRESS)
            val selectedAddress = JsonParser().parse(result) as JsonObject
            if (selectedAddress.has("shipping")) {
                if (addressJson?.has("shipping") == true) {
                    addressJson?.remove("shipping")
                }
                addressJson?.add("shipping", selectedAddress.get("shipping")?.asJsonObject)
            }
            if (selectedAddress.has("billing")) {
                if (addressJson?.has("billing") == true) {
                    addressJson?.remove("billing")
                }
                addressJson?.add("billing", selectedAddress.get("billing")?.asJsonObject)
            }
            addressData = addressJson
        }
        showSelectedAddress(addressData!!)
    }

    // Refreshes the token and the cart on every resume. In checkout, an address already held here
    // wins, then the one stored on CheckOutActivity. The early returns mean billing addresses and,
    // for signed-in users, the G-cash balance are fetched only when neither exists.
    override fun onResume() {

        super.onResume()
        authToken = readAuth(requireContext())

        refreshCartData()
        cartViewModel?.cartLiveData?.removeObservers(this)
        cartViewModel?.cartLiveData?.observe(this, CartModelObserver(this))


        if (fromCheckout) {
            if ((addressJson?.size() ?: 0) > 0) {
                showSelectedAddress(addressJson ?: JsonObject())
                return
            }
            // In checkout mode the host must be CheckOutActivity; its stored address is adopted
            // here.
            val checkoutAddress = (context as CheckOutActivity).addressJson
            if ((checkoutAddress?.size() ?: 0) > 0) {
                addressJson = checkoutAddress
                showSelectedAddress(checkoutAddress ?: JsonObject())
                return
            }
            addressViewModel?.fetchBillingAddress(null, true)

            if (authToken.isNotEmpty()) {
                fetchCartId()
            }
        }
    }

    override fun onClick(view: View?) {
        if (view == checkoutButton || view == continueCard || view == dialogContinueText) {

            // Stores the displayed discount text, for example "Rs 50", not a number.
            requireContext().putPref("pref_discount_amount", discountAmountText?.text.toString())



            if (!fromCheckout) {
                // Outside checkout, an empty cart shows a toast instead of opening
                // CheckOutActivity.
                if (cartItemCount > 0) {
                    startActivity(Intent(requireContext(), CheckOutActivity::class.java))
                } else {
                    Toast.makeText(
                        requireContext(),
                        context?.getString(R.string.cart_empty_description),
                        Toast.LENGTH_LONG
                    ).show()
                }

            } else {
                if (view?.id == R.id.cart_dialog_continue) {
                    bottomDialog?.dismiss()
                }
                // Continuing needs a non-empty address object; otherwise a toast is shown and the
                // page scrolls to the top.
                if (addressJson != null && addressJson?.size() != 0) {
                    // Reward points are sent only when no coupon is applied. The request runs on
                    // the io scheduler with the observer imported as RewardPointsObserver, and the
                    // address handoff below does not wait for it.
                    if (couponCode.isNullOrEmpty()) {
                        val viewModel = cartViewModel
                        viewModel?.let {
                            val rewardPoints = redeemPoints.toString()
                            val token = readAuth(it.context!!)

                            val headers = HashMap<String, String>()
                            headers["content-type"] = "application/json; charset=utf-8"
                            if (token.isNotEmpty()) {
                                headers["authorization"] = token
                            }
                            val savedCartId = readPref(it.context!!, "PREF_CART_ID")
                            val guestToken = readPref(it.context!!, "PREF_GUEST_TOKEN")
                            val requestParams = JsonObject().apply {
                                addProperty("cart_id", savedCartId)
                                addProperty("guest_token", guestToken)
                                addProperty("redeem_points", rewardPoints)
                            }
                            val checkOutResult = it.webService
                                ?.sendRewardPoints(headers, "cart/item/reward-points", requestParams)

                            checkOutResult
                                ?.subscribeOn(Schedulers.io())
                                ?.unsubscribeOn(Schedulers.io())
                                ?.observeOn(AndroidSchedulers.mainThread())
                                ?.subscribe(RewardPointsObserver())
                        }
                    }
                    // calling checkout activity
                    (context as CheckOutActivity).addressJson = addressJson
                    // The address is stored on the activity, saved under
                    // PREF_SAVE_ADDRESS_DETAILS, and passed to the checkout view model's
                    // saveAddress.
                    val checkOutActivity = context!! as CheckOutActivity
                    val addressDetail = addressJson!!
                    checkOutActivity.applicationContext.putPref(
                        "PREF_SAVE_ADDRESS_DETAILS",
                        addressDetail.toString()
                    )

                    val checkoutResult = checkOutActivity.checkoutViewModel
                    checkoutResult?.setAddressDetail(addressDetail)
                } else {
                    Toast.makeText(
                        requireContext(), context?.getString(R.string.shipping_address_empty),
                        Toast.LENGTH_LONG
                    ).show()
                    scrollContainer?.scrollTo(0, 0)
                }
            }
        } else if (view == applyCodeButton || view == applyCouponCard) {
            // Hides the keyboard before the coupon code is read and sent.
            val activity = context as Activity
            val inputMethodManager = activity
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Check if no view has focus:
            val currentFocusedView = activity.currentFocus
            currentFocusedView?.let {
                inputMethodManager.hideSoftInputFromWindow(
                    currentFocusedView.windowToken,
                    InputMethodManager.HIDE_IMPLICIT_ONLY
                )
            }
            val code: String?
            if (fromCheckout) {

                val checkoutActivity = requireActivity()
                val inputMethodManager1 = checkoutActivity
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager1.hideSoftInputFromWindow(
                    (checkoutActivity.currentFocus ?: View(checkoutActivity)).windowToken,
                    0
                )
                // Checkout reads the bottom sheet's input, and cart mode reads the inline one. A
                // view that was never bound gives a null code, which is then sent as empty.
                code = bottomVoucherInput?.text?.toString()
            } else {
                code = voucherCodeInput?.text?.toString()
            }
            // Only an empty string stops here; a null code carries on.
            if (code != null && code.isEmpty()) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.coupon_code_empty),
                    Toast.LENGTH_LONG
                )
                    .show()
                return
            }
            cartViewModel?.let { viewModel ->
                val coupon = code ?: ""
                // Cart id and guest token are reloaded from preferences into the view model before
                // the request is built.
                viewModel.cartId = readPref(viewModel.context!!, "PREF_CART_ID")
                viewModel.guestToken = readPref(viewModel.context!!, "PREF_GUEST_TOKEN")
                val requestParams = JsonObject().apply {
                    addProperty("coupon", coupon)
                    addProperty("guest_token", viewModel.guestToken)
                    addProperty("cart_id", viewModel.cartId)
                }
                // sentinel value posted before the coupon request
                viewModel.couponLiveData?.value = AppConstants.LOADING_MARKER

                val authorizationToken = readAuth(viewModel.context!!)
                // Signed-in users use the login endpoint with an authorization header, and guests
                // use the plain one. Either result goes to CouponApplyObserver on the main thread.
                val result = if (authorizationToken.isNotEmpty()) {
                    val headers = HashMap<String, String>()
                    headers["authorization"] = readAuth(viewModel.context!!)
                    viewModel.webService
                        ?.applyCouponCodeWithLogin(headers, requestParams)
                } else {
                    viewModel.webService
                        ?.applyCouponCode(requestParams)
                }
                result?.subscribeOn(Schedulers.io())
                    ?.unsubscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe(CouponApplyObserver(viewModel))
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept only when the host implements TabNavigator, and cleared again in onDetach.
        if (context is TabNavigator) {
            activityListener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        activityListener = null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_cart, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {

        }
        return super.onOptionsItemSelected(item)
    }

    // Discount string from the shipping response. "0" is shown as zero, and any other value is
    // shown as given after "-Rs ".
    @JvmField var discountAmount: String? = null

    // Bound in showBottomDialog, so it stays null until the sheet is first opened.
    private var bottomVoucherInput: EditText? = null
    @JvmField var gcashCard: CardView? = null
    @JvmField var gcashLogo: ImageView? = null
    @JvmField var paymentText: TextView? = null
    @JvmField var voucherCodeLayout: LinearLayout? = null


}
