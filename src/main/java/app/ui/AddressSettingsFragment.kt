/*
 * Lists saved addresses and lets the user add, edit or delete one; when opened with the type-2
 * flag, it instead lets the user pick one and returns it to the hosting AddressSettingActivity.
 * onCreate reads the launch arguments. onCreateView wires the views, helpers and two LiveData
 * observers on BillingAddressViewModel, and onResume asks that view model for a fresh list every
 * time the screen comes back. setBillingData, also reachable through the companion, builds the
 * adapter on its first call and refreshes it on later calls. Row taps arrive in onItemAction
 * because the fragment is handed to the adapter as its ItemActionCallback.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BillingAddressAdapter
import app.auth.AddressType
import app.auth.AppConstants
import app.cart.dialog.CustomDialog
import app.cart.dialog.ErrorViewHelper
import app.cart.dialog.ItemActionCallback
import app.cart.dialog.ProgressDialogHelper
import app.cart.dialog.ShimmerHelper
import app.cart.dialog.showDialog
import app.viewmodel.BillingAddressViewModel
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.prilefen.marketplace.R
import com.prilefen.marketplace.activity.AddressCreateActivity
import com.prilefen.marketplace.activity.AddressSettingActivity
import com.prilefen.marketplace.model.billing.UserBillingModel
import io.supercharge.shimmerlayout.ShimmerLayout

class AddressSettingsFragment : Fragment(), ItemActionCallback, View.OnClickListener {


    private lateinit var rootView: View
    private lateinit var toolbar: Toolbar
    lateinit var rvBillingDetails: RecyclerView
    private lateinit var fabAdd: FloatingActionButton

    private lateinit var shimmerContainer: ShimmerLayout
    private lateinit var containerMain: RelativeLayout
    private lateinit var containerError: RelativeLayout
    lateinit var errorViewHelper: ErrorViewHelper
    internal lateinit var skeletonLoader: ShimmerHelper;
    lateinit var tvNoAddress: TextView

    @JvmField var viewModel: BillingAddressViewModel? = null
    private var adapter: BillingAddressAdapter? = null
    internal lateinit var customLoader: ProgressDialogHelper
    private lateinit var customBottomDialogHelper: CustomDialog


    /**
     * Set only when the arguments contain ADDRESS_TYPE; the add button forwards it to
     * AddressCreateActivity.
     */
    var addressType: AddressType? = null
    /**
     * Parsed from the ADDRESS_JSON argument. It is null when that argument is missing or is not a
     * JSON object, and whether it is null decides if the add button forwards addressType.
     */
    var addressJson: JsonObject? = null
    /**
     * Nullable: stays null when the fragment has no arguments, and only an explicit true turns on
     * the toolbar title and back handling.
     */
    var fromActivity: Boolean? = false
    @JvmField var billingModel: UserBillingModel? = null

    /**
     * When true, tapping a row returns that address to the calling activity; when false, such a
     * tap does nothing.
     */
    var isFromActivityType2: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bundle.getBoolean gives false for a missing key, but a null arguments bundle leaves
        // fromActivity null.
        fromActivity = arguments?.getBoolean("Bundle_from_activity")
        isFromActivityType2 = arguments?.getBoolean("Bundlefromactivitytype2") ?: false
        if (arguments?.containsKey(AppConstants.ADDRESS_TYPE) == true) {

            // The containsKey guard matters because the cast to non-null AddressType would throw
            // on a missing value.
            addressType = arguments?.getSerializable(AppConstants.ADDRESS_TYPE) as AddressType

        }
        try {

            // A missing string makes the parser throw, and a document that is not an object fails
            // the cast; both land in the catch and leave addressJson null.
            addressJson =
                JsonParser().parse(arguments?.getString(AppConstants.ADDRESS_JSON)) as JsonObject

        } catch (e: Exception) {
            e.printStackTrace()
            addressJson = null
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        this.rootView = inflater.inflate(R.layout.fragment_address_settings, container, false)
        // The !! assumes the fragment is attached, which holds while onCreateView runs.
        customLoader = ProgressDialogHelper(context!!, "")
        customBottomDialogHelper = CustomDialog(context!!)

        // Scoped to this fragment, so the same view model and its LiveData survive configuration
        // changes.
        viewModel =
            ViewModelProviders.of(this).get(BillingAddressViewModel::class.java)

        toolbar = rootView.findViewById(R.id.toolbar_default)

        containerMain = rootView.findViewById(R.id.container_main_addresssettings)
        tvNoAddress = rootView.findViewById(R.id.tv_noaddress_detail)
        shimmerContainer = rootView.findViewById(R.id.shimmercontainer_search)
        containerError = rootView.findViewById(R.id.container_error_layout)
        rvBillingDetails = rootView.findViewById(R.id.rv_billingdetails)
        fabAdd = rootView.findViewById<FloatingActionButton>(R.id.fab_add_address)

        // The title and back navigation are set only when the launcher passed Bundle_from_activity
        // as true.
        if (fromActivity == true) {
            toolbar.title = "Address Information"
            toolbar.setNavigationOnClickListener ( AddressBackListener(this))


        }
        errorViewHelper = ErrorViewHelper(context!!, containerError, containerMain,true)
        skeletonLoader = ShimmerHelper(context!!, shimmerContainer, containerMain);

        fabAdd.setOnClickListener(this)
        // billingResult is asserted non-null. Because the fragment itself is the lifecycle owner,
        // the observer is removed when the fragment is destroyed.
        viewModel?.let { it.billingResult!!.observe(this,  BillingObserver(this)
        ) }

        viewModel?.districtResult?.observe(this,
            AddressDeleteResultObserver(this)
        )

        return rootView

    }

    /**
     * The adapter passes its whole UserBillingModel and the row position. Each branch indexes data
     * with that position, so a position outside the list throws.
     */
    override fun onItemAction(model: Any, position: Int, view: View?) {


        if (view != null) {
            when (view.id) {

                R.id.container_billing_shipping ->

                    if (isFromActivityType2) {
                        val addModel = (model as UserBillingModel).data?.get(position)

                        // Return the chosen address to the calling activity under its address type
                        val addressJson = JsonObject();

                        addressJson.addProperty("full_name", addModel?.fullName)
                        addressJson.addProperty("mobile_no", addModel?.mobileNo)
                        addressJson.addProperty("mobile_prefix", addModel?.mobilePrefix)
                        addressJson.addProperty("district", addModel?.district?.id)
                        addressJson.addProperty("city", addModel?.city?.id)
                        addressJson.addProperty("area", addModel?.area?.id)
                        addressJson.addProperty("address", addModel?.address)

                        addressJson.addProperty("is_default", addModel?.isDefault)

                        addressJson.addProperty("add_id", addModel?.id)


                        // The host must be AddressSettingActivity or the cast throws. Any address
                        // it already holds is kept, and only the slot for this address type is
                        // replaced, so picking a shipping address leaves an existing billing entry
                        // in the result.
                        var oldJson = (context!! as AddressSettingActivity).address ?: JsonObject()
                        var addressOperation = (context!! as AddressSettingActivity).addressType

                        // Any operation other than shipping, including a null address type, writes
                        // under billing.
                        var keyName = "billing"
                        if (addressOperation == AddressType.shipping)
                            keyName = "shipping"

                        if (oldJson.has(keyName)) {

                            oldJson.remove(keyName)
                        }

                        // _id repeats add_id, so the result carries the id under both keys.
                        addressJson.addProperty(
                            "_id",
                            addressJson.getAsJsonPrimitive("add_id")?.asString
                        )
                        oldJson.add(keyName, addressJson)

                        val intent = Intent()
                        // The whole merged object goes back as a string, not just the chosen
                        // address; for example {"billing":{...},"shipping":{...}} with only one
                        // part changed.
                        intent.putExtra(AppConstants.RESULT_ADDRESS_JSON, oldJson.toString())

                        (context!! as AddressSettingActivity).setResult(
                            Activity.RESULT_OK,
                            intent
                        );
                        (context!! as AddressSettingActivity).finish()
                    }


                // Deleting needs a non-empty id; a missing id makes the tap do nothing. Otherwise
                // a confirmation dialog runs DeleteAddressTask for that id when the user taps Yes.
                R.id.iv_billingitem_delete -> {
                    val addModel = (model as UserBillingModel).data?.get(position)

                    val addressId = addModel?.id ?: ""
                    if (addressId.isNotEmpty()) {
                        customBottomDialogHelper.showDialog(
                            "Confirm Delete?",
                            "Do you really want to delete this Address.",
                            "Yes",
                            "Cancel",
                            positiveAction = DeleteAddressTask(this, addressId)
                        )
                    }

                }
                R.id.iv_billingitem_edit -> {
                    val addModel = (model as UserBillingModel).data?.get(position)
                    // Opens AddressCreateActivity in MODE 2 with the tapped row's model. No result
                    // is awaited; onResume reloads the list on return.
                    val intent = Intent(context!!, AddressCreateActivity::class.java)
                    intent.putExtra(AppConstants.MODE, 2)
                    intent.putExtra(AppConstants.ADDRESS_DATA, addModel)

                    startActivity(intent)


                }
            }
        }
    }

    /**
     * The click is matched by view identity against fabAdd, so any other view registered with this
     * listener is ignored.
     */
    override fun onClick(view: View?) {
        when (view) {
            fabAdd -> {
                var intent = Intent(
                    context!!,
                    AddressCreateActivity::class.java
                );
                // addressType is forwarded only when addressJson parsed, and in that case even
                // when addressType itself is null.
                if (addressJson != null)
                    intent.putExtra(AppConstants.ADDRESS_TYPE, addressType)

                startActivity(intent)

            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, which is how changes made in the create and edit screens reach
        // this list.
        viewModel?.fetchBillingAddress(null, true)
    }

    /**
     * The first call creates the adapter and a vertical layout manager. Later calls swap the model
     * into the existing adapter and redraw every row.
     */
    internal fun setBillingData(billingData: UserBillingModel) {
        if (adapter != null) {
            adapter?.billingModel = billingData
            adapter?.notifyDataSetChanged()
        } else {
            adapter = BillingAddressAdapter(
                context!!,
                billingData,
                this
            )

            rvBillingDetails.layoutManager = LinearLayoutManager(
                context!!,
                RecyclerView.VERTICAL, false
            )
            rvBillingDetails.adapter =
                adapter
        }
    }

    override fun onPositionSelected(pos: Int) {
        // Passes the selected position with false as the second flag, unlike the null and true
        // used in onResume.
        viewModel?.fetchBillingAddress(pos, false)

    }

    /**
     * Static accessors to the fragment's internal members. The lateinit helpers they return throw
     * until onCreateView has run.
     */
    companion object {
        @JvmStatic
        fun getShimmerHelper(fragment: AddressSettingsFragment): ShimmerHelper = fragment.skeletonLoader

        @JvmStatic
        fun getCustomLoader(fragment: AddressSettingsFragment): ProgressDialogHelper = fragment.customLoader

        @JvmStatic
        fun setBillingData(fragment: AddressSettingsFragment, billingData: UserBillingModel) =
            fragment.setBillingData(billingData)
    }
}
