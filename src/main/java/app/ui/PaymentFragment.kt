/*
 * Lists payment options for a checkout step, lets the user pick one, and submits it through
 * CheckoutViewModel. onCreateView observes three view model streams: the option list, the gateway
 * notice text, and the confirmation, which PaymentSubmitObserver handles. onResume starts the
 * option and notice fetches and reads coupon data from cart JSON cached in default
 * SharedPreferences. It also restores the highlighted row from the host CheckOutActivity's
 * lastPosition. Taps reach onItemAction, which records the chosen Datum. The continue views save
 * it as JSON and call confirmPaymentOption, while go back resets the confirmation value and moves
 * to the previous step.
 */
package app.ui

import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import app.adapter.PaymentOptionAdapter
import app.cart.dialog.ItemActionCallback
import app.cart.dialog.ProgressDialogHelper
import app.viewmodel.CartActionListener
import app.viewmodel.CheckoutViewModel
import com.prilefen.marketplace.R
import com.prilefen.marketplace.activity.CheckOutActivity
import com.prilefen.marketplace.model.cart.CartModel
import com.prilefen.marketplace.model.paymentoption.Datum
import com.prilefen.marketplace.model.paymentoption.PaymentOptionModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class PaymentFragment : Fragment(), View.OnClickListener, ItemActionCallback {

    private var rootView: View? = null
    @JvmField var recyclerView: RecyclerView? = null
    private var paymentViewModel : CheckoutViewModel? = null
    @JvmField var loader: ProgressDialogHelper? = null
    @JvmField var paymentAdapter: PaymentOptionAdapter? = null
    private var cvPaymentContinue: CardView? = null
    private var selectedPayment: Datum? = null
    private var btnContinueToOrder: AppCompatButton? = null
    private lateinit var btnGoBack: AppCompatButton
    /**
     * Mirrors CheckOutActivity.lastPosition, which is read in onResume and passed to each new
     * adapter.
     */
    private var selectedPosition : Int = 0
    /**
     * These coupon fields are filled in onResume from the cached cart JSON.
     */
    @JvmField var couponPaymentGateways: List<String>? = null
    @JvmField var couponCode: String? = null
    @JvmField var restrictionText: TextView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_payment, container, false)

        val actionListener = ViewModelProviders.of(this).get(CartActionListener::class.java)
        // ViewModelProviders.of(this) scopes the view model to this fragment, so it outlives
        // recreation of the view.
        paymentViewModel = ViewModelProviders.of(this).get(CheckoutViewModel::class.java)
        loader = ProgressDialogHelper(context!!, "")

        recyclerView = rootView?.findViewById(R.id.rv_payment_options)
        cvPaymentContinue = rootView?.findViewById(R.id.cv_payment_continue)
        btnGoBack = rootView?.findViewById<AppCompatButton>(R.id.btn_paymentoption_goback) as AppCompatButton
        btnContinueToOrder = rootView?.findViewById(R.id.btn_paymentoption_continue)
        restrictionText = rootView?.findViewById(R.id.txt_pg_restriction)
        restrictionText?.visibility = View.VISIBLE
        cvPaymentContinue?.setOnClickListener(this)
        btnContinueToOrder?.setOnClickListener(this)
        btnGoBack.setOnClickListener(this)
        paymentViewModel?.let { viewModel ->
            viewModel.paymentOptionListLiveData!!.observe(viewLifecycleOwner, Observer {
                if (it is MutableList<*>) {
                    // The LiveData value is untyped, so it is written to JSON and read back as
                    // MutableList<Datum>. This turns elements with matching fields, such as Gson
                    // maps, into Datum objects.
                    val typeToken = object: TypeToken<MutableList<Datum>>() { }.type
                    val paymentOptionList : MutableList<Datum> = Gson().fromJson(Gson().toJson(it), typeToken)
                    paymentOptionList?.let {
                        // Every emission builds a new adapter with this fragment as the item
                        // callback, then applies the remembered selectedPosition.
                        paymentAdapter =
                            PaymentOptionAdapter(context!!, PaymentOptionModel().apply { data = paymentOptionList }, this)
                        paymentAdapter?.selectedPosition = selectedPosition
                        recyclerView?.adapter = paymentAdapter
                    }
                }
            })
        }
        paymentViewModel?.let { viewModel ->
            viewModel.pgNoticeLiveData!!.observe(viewLifecycleOwner, Observer {
                // Only String values update the notice; any other value is ignored.
                if (it is String) {
                    restrictionText?.text = it
                }
            })
        }
        paymentViewModel?.let { viewModel ->
            viewModel.paymentConfirmLiveData!!.observe(viewLifecycleOwner, PaymentSubmitObserver(this))
        }

        return rootView
    }

    override fun onResume() {
        super.onResume()
        // The results of these fetches arrive through the observers registered in onCreateView,
        // which runs before onResume.
        paymentViewModel?.getPaymentOption()
        paymentViewModel?.getPaymentPgNotices()
        val cartDetails = PreferenceManager.getDefaultSharedPreferences(context!!)
            .getString("PREF_CART_DETAILS", "")

        // A missing key yields the empty default, so parsing is skipped when no cart has been
        // cached.
        if (cartDetails?.isNotEmpty()!!) {
            try {
                cartDetails?.let { json ->
                    val payload = Gson().fromJson(json, CartModel::class.java)
                    if (payload is CartModel) {
                        val couponDetails = payload.data?.cart?.couponDetails
                        // When couponDetails exists, its code and payment methods are used;
                        // otherwise the cart's own couponCode and couponPaymentGateway fields are
                        // used.
                        if (couponDetails == null) {
                            couponPaymentGateways = payload.data?.cart?.couponPaymentGateway
                            couponCode = payload.data?.cart?.couponCode
                        } else {
                            couponCode = couponDetails.data.couponCode
                            couponPaymentGateways = couponDetails.data.couponCodePaymentMethod
                        }
                    }
                }
            } catch (e: Exception) {
                // Malformed JSON throws from Gson and lands here, and the coupon fields keep their
                // earlier values.
                e.printStackTrace()
            }
        }

        // This requires the host to be a CheckOutActivity; onItemAction writes lastPosition there
        // whenever a row is tapped.
        selectedPosition = (context as CheckOutActivity).lastPosition
        paymentAdapter?.selectedPosition = selectedPosition
        paymentAdapter?.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onClick(p0: View?) {
        // The card and the button both act as continue.
        if(p0 == btnContinueToOrder || p0 == cvPaymentContinue){
            if(selectedPayment != null){
                val json = Gson().toJson(selectedPayment)
                // The choice is saved under PREF_SAVE_SELECT_PAYMENT before the confirmation
                // request is sent.
                PreferenceManager.getDefaultSharedPreferences(context!!)
                    .edit()
                    .putString("PREF_SAVE_SELECT_PAYMENT", json)
                    .apply()
                paymentViewModel?.confirmPaymentOption(selectedPayment!!)
            } else{
                Toast.makeText(context!!, getString(R.string.select_payment_option), Toast.LENGTH_LONG).show()
            }
        } else if(p0 == btnGoBack){
            // An empty MutableLiveData object replaces the stream's latest value, so the earlier
            // confirmation is no longer what the stream holds.
            paymentViewModel?.paymentConfirmLiveData?.value = MutableLiveData<Any>()
            (context as CheckOutActivity).movePrevious()
        }
    }

    override fun onItemAction(model: Any, position: Int, triggerView: View?) {
        // Only taps on the item container select an option; the position goes to the host so
        // onResume can restore the highlight.
        if(triggerView?.id == R.id.container_payment_item){
            selectedPayment = model as Datum?
            if (selectedPayment?.methodName.orEmpty().contains("(COD)"))  {
                restrictionText?.visibility = View.VISIBLE
            } else {
                restrictionText?.visibility = View.VISIBLE
            }
            (context as CheckOutActivity).lastPosition = position
        }
    }

    override fun onPositionSelected(position: Int) {

    }
}
