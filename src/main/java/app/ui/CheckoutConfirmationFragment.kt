/*
 * Shows the final checkout summary before an order is placed. On every resume, bindCheckoutData
 * parses the checkout JSON cached in default shared preferences into a CheckoutConfirmModel and
 * fills the amount, discount reason, address, payment and customer views, plus the cart item list.
 * onCreateView looks up the views once and keeps them in nullable fields, so binding has to run
 * after it, which onResume ensures. Clicks go to the hosting CheckOutActivity: go back calls
 * movePrevious, and confirm sends the stored cart id and guest token through the activity's
 * payment view model on an IO thread, with OrderResultObserver getting the result on the main
 * thread.
 */
package app.ui

import app.auth.AppConstants
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CartItemAdapter
import app.auth.AppUtils
import app.viewmodel.OrderResultObserver
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.prilefen.marketplace.R
import com.prilefen.marketplace.activity.CheckOutActivity
import com.prilefen.marketplace.model.checkoutconfirm.CheckoutConfirmModel
import com.prilefen.marketplace.model.usermodel.UserModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.DecimalFormat

/**
 * The host must be CheckOutActivity, because onClick casts context to it without checking.
 */
class CheckoutConfirmationFragment : Fragment(), View.OnClickListener {
    /**
     * View fields stay null until onCreateView sets them, and binding reaches them through ?., so
     * a view that is not found is skipped rather than failing.
     */
    var customerInfo: TextView? = null

    var shippingContainer: LinearLayout? = null
    var billingContainer: LinearLayout? = null

    var shippingInfo: TextView? = null
    var billingInfo: TextView? = null

    var paymentIcon: ImageView? = null
    var paymentTitle: TextView? = null
    var confirmButton: AppCompatButton? = null
    /**
     * lateinit, so this must not be touched before onCreateView assigns it, or it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var btnGoBack: AppCompatButton
    var itemsList: RecyclerView? = null

    var shippingChargeContainer: LinearLayout? = null

    var shippingCharge: TextView? = null
    var subTotal: TextView? = null
    var total: TextView? = null
    var discountReason: TextView? = null

    /**
     * Filled only when the cart has no customer name and bindCheckoutData falls back to the stored
     * user details.
     */
    var user: UserModel? = null


    var rootView: View? = null

    /**
     * Replaced on each bind. It is null when the stored response is missing or empty, and every ?.
     * chain below then falls back to its default.
     */
    var checkoutModel: CheckoutConfirmModel? = null

    var cartAdapter: CartItemAdapter? = null
    var discountAmount: TextView? = null

    /**
     * Read once in onCreateView. Only the exact text "true" swaps the payment icon for the bundled
     * offer image.
     */
    var festiveCondition: String? = null
    /**
     * Raw user JSON from preferences, read in onCreateView and read again in bindCheckoutData when
     * the fallback is needed.
     */
    var userDetails: String? = ""

    /**
     * Binds the stored checkout response to the views
     */
    fun bindCheckoutData() {
        // Any exception, such as a null context from context!! after detach or malformed JSON, is
        // caught and printed here, so the views above the failing step stay bound and the rest are
        // left as they were.
        try {
            /**
             * Reading in preference
             */
            val shred = PreferenceManager.getDefaultSharedPreferences(context!!)
            // A missing key gives "", and Gson.fromJson returns null for empty input, so
            // checkoutModel becomes null and all amounts below show as Rs. 0.00.
            val checkoutInfoResponse = shred.getString("pref_checkout_response", "")
            val discountType = PreferenceManager.getDefaultSharedPreferences(context!!)
            val discount_amount = discountType.getString("pref_discount_amount", "")

            val gson = Gson()
            checkoutModel = gson.fromJson(checkoutInfoResponse, CheckoutConfirmModel::class.java)

            // The cart total shown to the user is subTotalWithDiscount, not subTotal plus
            // shipping. Absent values fall back to 0.0.
            val subTotalValue = checkoutModel?.data?.cart?.subTotal?.toDouble() ?: 0.0
            val shippingValue = checkoutModel?.data?.cart?.shippingPrice?.toDouble() ?: 0.0
            val total = checkoutModel?.data?.cart?.subTotalWithDiscount?.toDouble() ?: 0.0

            val loyaltyDiscount = checkoutModel?.data?.cart?.isLoyalityDiscount
            // Only the exact text "0" takes the shortcut. Any other value is parsed as a Double
            // and formatted, so 1250.5 becomes "Rs. 1,250.50".
            val discount = checkoutModel?.data?.cart?.discount?.toString() ?: "0"
            val couponCode = checkoutModel?.data?.cart?.couponCode
            val purchaseCount = checkoutModel?.data?.cart?.purchaseCount
            val rewardPoints = checkoutModel?.data?.cart?.rewardPoints ?: 0


            if (discount == "0") {
                discountAmount?.text = "Rs. 0.00"
            } else {
                // The pattern groups by thousands and always keeps two decimals, so 1234567.5
                // gives "1,234,567.50" and 0.4 gives "0.40".
                discountAmount?.text = "Rs. " + DecimalFormat("###,###,##0.00").format(discount.toDouble())
            }

            // When the loyalty flag is null or false, the label is the coupon code in parentheses,
            // or the reward label when there is no code and the points are not 0. When the flag is
            // true, the label is the purchase ordinal, with the coupon code appended if there is
            // one. No branch clears the text, so when nothing matches, the view keeps what it held
            // before.
            if(loyaltyDiscount==null || loyaltyDiscount==false) { //from coupon
                if(!couponCode.isNullOrEmpty()){
                    discountReason?.text = " ($couponCode)"

                 }else{
                    if (rewardPoints.toString() != "0"){
                        discountReason?.text = "(G-cash)"
                    }
                }
            }else{
                if(loyaltyDiscount) {  //from loyalty
                    if(!couponCode.isNullOrEmpty()){
                        // Only purchase counts 1 to 3 have a label. Any other count, or null,
                        // leaves the reason text unchanged.
                        when (purchaseCount) {
                            1 -> discountReason?.text = " (1st purchase + $couponCode)"
                            2 -> discountReason?.text = " (2nd purchase + $couponCode)"
                            3 -> discountReason?.text = " (3rd purchase + $couponCode)"
                        }
                    }else{
                        when (purchaseCount) {
                            1 -> discountReason?.text = " (1st purchase)"
                            2 -> discountReason?.text = " (2nd purchase)"
                            3 -> discountReason?.text = " (3rd purchase)"
                        }
                    }
                }
            }



            // The local val total shadows the total field, which is why the view is reached as
            // this.total below.
            val subtotal = subTotalValue.toString()
            subTotal?.text = "Rs. " + DecimalFormat("###,###,##0.00").format(subtotal.toDouble())

            val df1 = DecimalFormat("###,###,##0.00")
            val am1 = total.toString()
            this.total?.text = "Rs. " + df1.format(am1.toDouble())

            // Both branches make the container visible, so a zero or negative shipping price shows
            // as "Rs. 0.00" instead of being hidden.
            if (shippingValue > 0) {
                shippingChargeContainer?.visibility = View.VISIBLE
                val price = shippingValue.toString()
                val df = DecimalFormat("###,###,##0.00")
                val amount = "Rs. " + df.format(price.toDouble())
                shippingCharge?.text = amount
            } else {
                val amount = "Rs. 0.00"
                shippingCharge?.text = amount
                shippingChargeContainer?.visibility = View.VISIBLE
            }

            // With a street address the line reads "address, area, city, district". When the
            // street address is null or empty, it starts with a space instead, as in " Area, City,
            // District". Missing names become empty strings and leave the commas in place.
            val address = checkoutModel?.data?.cart?.shippingAddress
            if (address != null) {
                shippingContainer?.visibility = View.VISIBLE
                val areaName = checkoutModel?.data?.cart?.shippingAddress?.area?.name ?: ""
                val district = checkoutModel?.data?.cart?.shippingAddress?.district?.name ?: ""
                val city = checkoutModel?.data?.cart?.shippingAddress?.city?.name ?: ""
                val address = checkoutModel?.data?.cart?.shippingAddress?.address
                val detectedCity = ""

                val address_detail = if (address.isNullOrEmpty()) detectedCity + " $areaName, $city, $district"
                else address + ", $areaName, $city, $district"

                val mobileNumber = checkoutModel?.data?.cart?.shippingAddress?.mobileNo ?: ""
                val prefix = checkoutModel?.data?.cart?.shippingAddress?.mobilePrefix ?: ""

                val name = checkoutModel?.data?.cart?.shippingAddress?.fullName ?: ""

                // Bind it
                val shippingAddr =
                    "<b>${TextUtils.htmlEncode(name)}</b> <br>" + TextUtils.htmlEncode(if (prefix.isNotEmpty()) "$prefix-$mobileNumber" else mobileNumber) + " <br>" + TextUtils.htmlEncode(address_detail)

                // API 24 and above use the flagged fromHtml overload. Older versions only have the
                // single-argument form.
                shippingInfo?.text =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(shippingAddr, Html.FROM_HTML_MODE_LEGACY)
                    else Html.fromHtml(shippingAddr)
            } else {
                shippingContainer?.visibility = View.GONE
            }

            // Built the same way as the shipping block, from billingAddress. A null billing
            // address hides its container.
            val billingAddress = checkoutModel?.data?.cart?.billingAddress
            if (billingAddress != null) {
                billingContainer?.visibility = View.VISIBLE
                val areaName = checkoutModel?.data?.cart?.billingAddress?.area?.name ?: ""
                val district = checkoutModel?.data?.cart?.billingAddress?.district?.name ?: ""
                val city = checkoutModel?.data?.cart?.billingAddress?.city?.name ?: ""
                val address = checkoutModel?.data?.cart?.billingAddress?.address
                val detectedCity = ""

                val address_detail = if (address.isNullOrEmpty()) detectedCity + " $areaName, $city, $district"
                else address + ", $areaName, $city, $district"

                val mobileNumber = checkoutModel?.data?.cart?.billingAddress?.mobileNo ?: ""
                val prefix = checkoutModel?.data?.cart?.billingAddress?.mobilePrefix ?: ""

                val name = checkoutModel?.data?.cart?.billingAddress?.fullName ?: ""

                // Bind it
                val billingAddr =
                    "<b>${TextUtils.htmlEncode(name)}</b> <br>" + TextUtils.htmlEncode(if (prefix.isNotEmpty()) "$prefix-$mobileNumber" else mobileNumber) + " <br>" + TextUtils.htmlEncode(address_detail)

                billingInfo?.text =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(billingAddr, Html.FROM_HTML_MODE_LEGACY)
                    else Html.fromHtml(billingAddr)
            } else {
                billingContainer?.visibility = View.GONE
            }

            // Payment Type
            paymentTitle?.text = checkoutModel?.data?.cart?.paymentMethod?.methodName ?: ""

            // Payment Icon
            val imageURl = checkoutModel?.data?.cart?.paymentMethod?.image?.path ?: ""
            // The icon is shown only when the image path is non-empty. The festive flag then
            // decides whether the bundled offer image or the server image is loaded.
            if (imageURl.isNotEmpty() && imageURl.isNotEmpty() && imageURl.isNotEmpty() && imageURl.isNotEmpty()) {
                if(festiveCondition == "true"){
                    paymentIcon?.visibility = View.VISIBLE
                    Glide.with(context!!)
                        .load(R.mipmap.offer_image)
                        .placeholder(R.drawable.ic_default_placeholder)
                        .into(paymentIcon!!)
                }else{
                    // The raw path is passed to AppUtils.buildImageUrl with 200 and 200 before
                    // Glide loads it.
                    val finalImageUrl = AppUtils.buildImageUrl(200, 200, imageURl)

                    paymentIcon?.visibility = View.VISIBLE
                    Glide.with(context!!)
                        .load(finalImageUrl)
                        .placeholder(R.drawable.ic_default_placeholder)
                        .into(paymentIcon!!)
                }
            } else {
                paymentIcon?.visibility = View.GONE
            }

            // The customer name from the cart is preferred. If it is null, the user JSON saved
            // under "user_details" is used instead, and if that is empty too, the customer text is
            // left untouched. An absent email shows as "-".
            val userName = checkoutModel?.data?.cart?.customerName
            if (userName != null) {
                val name = checkoutModel?.data?.cart?.customerName ?: "-"
                val email = checkoutModel?.data?.cart?.customerEmail ?: "-"
                val info = "Customer Name: ${TextUtils.htmlEncode(name)} <br>Customer Email: ${TextUtils.htmlEncode(email)}"
                customerInfo?.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(info, Html.FROM_HTML_MODE_LEGACY)
                else Html.fromHtml(info)
            } else {
                userDetails = PreferenceManager.getDefaultSharedPreferences(context!!).getString("user_details", "") ?: ""
                if (userDetails?.isNotEmpty() == true) {
                    val gson1 = Gson()
                    user = gson1.fromJson(userDetails, UserModel::class.java)

                    val name = user?.data?.name ?: "-"
                    val email = user?.data?.email ?: "-"
                    val info = "Customer Name: ${TextUtils.htmlEncode(name)} <br>Customer Email: ${TextUtils.htmlEncode(email)}"
                    customerInfo?.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(info, Html.FROM_HTML_MODE_LEGACY)
                    else Html.fromHtml(info)
                }
            }

            // A new adapter is built on every bind, from the cart items or an empty list, so the
            // list always matches the latest stored response.
            cartAdapter = CartItemAdapter(context!!, checkoutModel?.data?.cartItems ?: ArrayList())
            itemsList?.layoutManager = LinearLayoutManager(context!!)
            itemsList?.adapter = cartAdapter
        } catch (init: Exception) {
            init.printStackTrace()
        }
    }

    /**
     * Click Event for Confirm and Go Back
     */
    override fun onClick(view: View?) {
        // A null view or an unknown id matches no branch and does nothing.
        when (view?.id) {
            R.id.btn_confirmationpage_goback -> {
                (context as CheckOutActivity).movePrevious()
            }

            R.id.btn_confirmationpage_confirm -> {
                // When the activity has no payment view model, the confirm click is ignored.
                val viewModel = (context as CheckOutActivity).paymentViewModel
                if (viewModel != null) {
                    val jsonObject = JsonObject()
                    // Missing preference keys are sent as empty strings, not left out of the body.
                    jsonObject.addProperty("cart_id", PreferenceManager.getDefaultSharedPreferences(viewModel.context!!).getString("PREF_CART_ID", ""))
                    jsonObject.addProperty("guest_token", PreferenceManager.getDefaultSharedPreferences(viewModel.context!!).getString("PREF_GUEST_TOKEN", ""))
                    // The loading marker is set before the request so observers of statusLive can
                    // show progress. Setting value directly is possible because click callbacks
                    // run on the main thread.
                    viewModel.statusLive?.value = AppConstants.LOADING_MARKER

                    // Request headers, with the stored auth token when there is one
                    val authContext = viewModel.context!!
                    // A failure while reading the token counts as no token. The authorization
                    // header is added only for a non-empty value and is sent exactly as stored.
                    val authToken: String = try {
                        PreferenceManager.getDefaultSharedPreferences(authContext).getString("auth", "") ?: ""
                    } catch (e: Exception) {
                        ""
                    }
                    val headers = HashMap<String, String>()
                    headers["content-type"] = "application/json; charset=utf-8"
                    if (authToken.isNotEmpty()) {
                        headers["authorization"] = authToken
                    }

                    // The network call runs on the IO scheduler, and the result is delivered on
                    // the main thread, where OrderResultObserver handles it with the view model.
                    viewModel.checkoutService.confirmPurchase(headers, jsonObject)
                        .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(OrderResultObserver(viewModel))
                }
            }
        }
    }

    /**
     * Looks up the views once and wires both buttons to this fragment as click listener.
     * bindCheckoutData relies on these fields being set.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_checkoutconfirmation, container, false)
        // Both values are read only here, so a preference change after the view is created is not
        // seen until the view is recreated.
        userDetails = PreferenceManager.getDefaultSharedPreferences(context!!).getString("user_details", "") ?: ""
        festiveCondition = PreferenceManager.getDefaultSharedPreferences(context!!).getString("PREF_FESTIVE_CONDITION", "")

        //Discount
        val discountType = PreferenceManager.getDefaultSharedPreferences(context!!)
        val discount_amount = discountType.getString("pref_discount_amount", "")

        // Binding Outlets
        customerInfo = rootView?.findViewById(R.id.tv_confirmationpage_info)
        val paymentContainer: LinearLayout? = rootView?.findViewById(R.id.container_payment_method)
        shippingContainer = rootView?.findViewById(R.id.container_payment_shippinginfo)
        billingContainer = rootView?.findViewById(R.id.container_payment_billinginfo)
        shippingChargeContainer = rootView?.findViewById(R.id.container_confirmation_shipping_charge)

        shippingCharge = rootView?.findViewById(R.id.tv_confirmation_shippingCharge)

        shippingInfo = rootView?.findViewById(R.id.tv_confirmationpage_shipping_info)
        billingInfo = rootView?.findViewById(R.id.tv_confirmationpage_billing_info)

        paymentIcon = rootView?.findViewById(R.id.iv_confirmationpage_paymenticon)
        paymentTitle = rootView?.findViewById(R.id.tv_confirmationpage_paymenttitle)

        discountReason = rootView?.findViewById(R.id.tv_title_discount)
        discountReason = rootView?.findViewById(R.id.discount_reason)
        subTotal = rootView?.findViewById(R.id.tv_confirmation_sub_total)
        total = rootView?.findViewById(R.id.tv_confirmation_total)

        confirmButton = rootView?.findViewById(R.id.btn_confirmationpage_confirm)
        itemsList = rootView?.findViewById(R.id.rv_confirmationpage)

        discountAmount = rootView?.findViewById(R.id.tv_confirmation_discount)

        btnGoBack = rootView!!.findViewById(R.id.btn_confirmationpage_goback)

        // Binding Events
        confirmButton?.setOnClickListener(this)
        btnGoBack.setOnClickListener(this)

        return rootView
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Binding on every resume picks up a checkout response written while the fragment was in the
     * background.
     */
    override fun onResume() {
        super.onResume()
        bindCheckoutData()
    }
}
