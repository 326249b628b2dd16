/*
 * Shows a form for creating or editing a shipping or billing address and sends the validated
 * fields to BillingAddressViewModel. onCreate reads the intent extras first, because the toolbar
 * title, button text, row visibility and prefilled values all depend on them. It then registers
 * observers on the view model's LiveData and fills those LiveData with district, city and area
 * data loaded from a JSON string in default shared preferences. Spinner selections in
 * onItemSelected feed a cascade inside the view model: a district produces a city list, and a city
 * produces an area list. onClick validates the name, address and mobile number before calling
 * createAddress, and onTouch hides the keyboard when a spinner is touched.
 */
package com.prilefen.marketplace.activity

import android.content.Context
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders

import com.prilefen.marketplace.R
import com.prilefen.marketplace.model.billing.Datum
import com.prilefen.marketplace.model.staticitem.AllDistrict
import com.prilefen.marketplace.model.staticitem.StaticItemModel

import app.checkout.payment.AddressAdapterHandler
import app.checkout.payment.AddressButtonTextListener
import app.checkout.payment.AddressCreateCloseListener
import app.checkout.payment.AddressCreateResultHandler
import app.checkout.payment.AddressSpinnerAdapterHandler
import app.checkout.payment.AddressSpinnerHandler
import app.checkout.payment.AddressSpinnerObserver
import app.cart.dialog.ProgressDialogHelper
import app.auth.AddressType as ADDRESS_TYPE
import app.auth.AppConstants
import app.viewmodel.BillingAddressViewModel

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser

class AddressCreateActivity : AppCompatActivity(), View.OnClickListener, AdapterView.OnItemSelectedListener,
        View.OnTouchListener {
    companion object {
        /**
         * These static accessors return the given activity's views and context; because those are
         * lateinit, calling any of them before onCreate assigns the field throws
         * UninitializedPropertyAccessException.
         */
        @JvmStatic fun getSpinnerCity(activity: AddressCreateActivity) = activity.spinnerCity
        @JvmStatic fun getSpinnerArea(activity: AddressCreateActivity) = activity.spinnerArea
        @JvmStatic fun getSpinnerDistrict(activity: AddressCreateActivity) = activity.spinnerDistrict
        @JvmStatic fun getMContext(activity: AddressCreateActivity) = activity.mContext
        @JvmStatic fun getBtnCreate(activity: AddressCreateActivity) = activity.btnCreate
    }
    /**
     * For the create button, the fields are checked in the order name, address, mobile number, and
     * only the first failing field gets focus and an error. createAddress runs only when all three
     * are non-empty and the number has exactly 10 characters. A click on either container row
     * toggles that row's checkbox instead.
     */
    override fun onClick(v: View?) {
        var mName: String
        if (v === btnCreate) {
            // Each field is read into a non-null String, with the empty string used as the
            // fallback.
            mName = if (etFullName.text?.toString() == null) {
                ""
            } else {
                etFullName.text?.toString()!! ?: ""
            }


            var mAddress: String?
            mAddress = if (etLocation.text?.toString() == null) {
                ""
            } else {
                etLocation.text?.toString()!! ?: ""
            }


            var mMobileNumber: String?
            mMobileNumber = if (etMobileNumber.text?.toString() == null) {
                ""
            } else {
                etMobileNumber.text?.toString()!! ?: ""
            }

            // Example: name "A" with an empty address puts the error on the location field, and
            // the mobile number is not checked at all.
            if (mName.isNotEmpty()) {
                if (mAddress.isEmpty()) {
                    etLocation.requestFocus()
                    etLocation.setError(getString(R.string.validation_error_text))
                } else if (mMobileNumber.isNotEmpty()) {
                    // Only the length is checked, not whether the characters are digits, so any
                    // 10-character entry passes.
                    if (mMobileNumber!!.length == 10) {
                        // send create request here
                        val model: BillingAddressViewModel = viewModel ?: return

                        // The request carries the two checkbox states, the copy flag from the
                        // intent, the address type and the saved-addresses JSON, alongside the
                        // typed fields.
                        model.createAddress(mName, mMobileNumber, mAddress,
                                cbIsDefault.isChecked, isCopyAddress, cbAddressSimilar.isChecked,
                                addressType, savedAddresses)
                    } else {
                        etMobileNumber.requestFocus()
                        etMobileNumber.setError(getString(R.string.mobile_number_invalid))
                    }
                } else {
                    etMobileNumber.requestFocus()
                    etMobileNumber.setError(getString(R.string.validation_error_text))
                }
            } else {
                etFullName.requestFocus()
                etFullName.setError(getString(R.string.name_validation_error))
            }
        } else {
            // The whole row acts as the tap target for its checkbox, and views are matched by
            // identity.
            if (v === containerSimilarAddress) {
                cbAddressSimilar.isChecked = !cbAddressSimilar.isChecked
            } else if (v === containerIsDefault) {
                cbIsDefault.isChecked = !cbIsDefault.isChecked
            }
        }
    }

    lateinit var toolbar: Toolbar
    lateinit var spinnerAddressType: Spinner
    lateinit var spinnerDistrict: Spinner
    lateinit var spinnerCity: Spinner
    lateinit var spinnerArea: Spinner
    lateinit var spinnerCountryCode: Spinner
    lateinit var etFullName: EditText
    lateinit var etMobileNumber: EditText
    lateinit var etLocation: EditText
    lateinit var containerSimilarAddress: LinearLayout
    lateinit var containerIsDefault: LinearLayout
    lateinit var btnCreate: AppCompatButton
    lateinit var cbAddressSimilar: AppCompatCheckBox
    lateinit var cbIsDefault: AppCompatCheckBox
    internal var countryCodeAdapter: ArrayAdapter<String>? = null
    @JvmField var districtAdapter: ArrayAdapter<String>? = null
    @JvmField var cityAdapter: ArrayAdapter<String>? = null
    @JvmField var areaAdapter: ArrayAdapter<String>? = null
    @JvmField var addressHelper: ProgressDialogHelper? = null

    private var viewModel: BillingAddressViewModel? = null
    private var selectedAddress: Datum? = null
    /**
     * This stays false unless the intent carries KEY_PREFILL, and it gates prefilling from
     * savedAddresses.
     */
    private var shouldPrefill: Boolean? = false
    lateinit var mContext: Context
    /**
     * 1 serves as the marker for "no address id supplied"; the toolbar title treats addressId
     * equal to it as the create case.
     */
    private val invalidId = 1
    private var addressId: Int? = invalidId
    /**
     * Shipping is the default when the intent has no KEY_ADDRESS_TYPE extra.
     */
    @JvmField var addressType: ADDRESS_TYPE = ADDRESS_TYPE.shipping
    private var isCopyAddress = false
    /**
     * This starts as an empty JSON object and is replaced only when the extra parses to a JSON
     * object, so the size() checks in onCreate never meet null.
     */
    private var savedAddresses = JsonObject()

    /**
     * The order matters here: extras first, then views and listeners, then button text and
     * visibility, then observers, then prefilled fields, and finally the values pushed into the
     * view model's LiveData.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_address)
        mContext = this
        addressHelper = ProgressDialogHelper(this, "")
        val shippingAddress = ADDRESS_TYPE.shipping
        val billingAddress = ADDRESS_TYPE.billing

        if (intent?.hasExtra(AppConstants.KEY_ADDRESS_ID) == true) {
            addressId = intent?.getIntExtra(AppConstants.KEY_ADDRESS_ID, invalidId)
        }
        if (intent?.hasExtra(AppConstants.KEY_COPY_ADDRESS) == true) {
            isCopyAddress = intent?.getBooleanExtra(AppConstants.KEY_COPY_ADDRESS, false) ?: false
        }
        if (intent?.hasExtra(AppConstants.KEY_ADDRESS_TYPE) == true) {
            // The cast throws if the extra is null or is not an ADDRESS_TYPE, because the target
            // type is non-null.
            addressType = intent?.getSerializableExtra(AppConstants.KEY_ADDRESS_TYPE) as ADDRESS_TYPE
        }
        if (intent?.hasExtra(AppConstants.KEY_SAVED_ADDRESSES) == true) {
            val allAddresses = intent?.getStringExtra(AppConstants.KEY_SAVED_ADDRESSES)
            try {
                // Malformed JSON, or valid JSON that is not an object (where as? yields null and
                // the second cast throws), ends in the catch, and savedAddresses stays empty.
                val j = JsonParser().parse(allAddresses)
                savedAddresses = (j as? JsonObject) as JsonObject
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (intent?.hasExtra(AppConstants.KEY_PREFILL) == true) {
            shouldPrefill = intent?.getBooleanExtra(AppConstants.KEY_PREFILL, false) ?: false
        }


        // The view model is scoped to this activity, so it outlives configuration changes and
        // keeps its district and city state across them.
        viewModel = ViewModelProviders.of(this).get<BillingAddressViewModel>(BillingAddressViewModel::class.java)

        // initialize views
        toolbar = findViewById<Toolbar>(R.id.toolbar_default)
        this.toolbar.setNavigationOnClickListener(AddressCreateCloseListener(this))
        // Without a KEY_ADDRESS_ID extra, addressId equals invalidId and the creation title is
        // shown.
        this.toolbar.title = if (addressId == invalidId) "Create new Address" else "Edit address details"

        this.spinnerAddressType = findViewById<Spinner>(R.id.spinner_createaddress_addresstype)
        this.spinnerDistrict = findViewById<Spinner>(R.id.spinner_createaddress_district)
        this.spinnerCity = findViewById<Spinner>(R.id.spinner_createaddress_city)
        this.spinnerArea = findViewById<Spinner>(R.id.spinner_createaddress_area)
        this.spinnerCountryCode = findViewById<Spinner>(R.id.spinner_createaddress_countrycode)

        spinnerCountryCode.onItemSelectedListener = this
        spinnerDistrict.onItemSelectedListener = this
        spinnerArea.onItemSelectedListener = this
        spinnerCity.onItemSelectedListener = this

        spinnerCountryCode.setOnTouchListener(this)
        spinnerDistrict.setOnTouchListener(this)
        spinnerArea.setOnTouchListener(this)
        spinnerCity.setOnTouchListener(this)

        this.etFullName = findViewById<EditText>(R.id.et_createaddress_fullname)
        this.etMobileNumber = findViewById<EditText>(R.id.et_createaddress_number)
        this.etLocation = findViewById<EditText>(R.id.et_createaddress_location)
        this.containerIsDefault = findViewById<LinearLayout>(R.id.container_createaddress_isdefault)
        this.containerSimilarAddress = findViewById<LinearLayout>(R.id.container_createaddress_copyshipping)
        this.cbAddressSimilar = findViewById<AppCompatCheckBox>(R.id.cb_createaddress_copyshipping)
        // The checkbox starts checked, and the billing case or the final else below may uncheck
        // it.
        this.cbAddressSimilar.isChecked = true

        // set listeners to views
        this.cbIsDefault = findViewById<AppCompatCheckBox>(R.id.cb_createaddress_isdefault)
        this.btnCreate = findViewById<AppCompatButton>(R.id.btn_createaddress_create)

        cbAddressSimilar.setOnCheckedChangeListener(AddressButtonTextListener(this))
        containerIsDefault.setOnClickListener(this)
        containerSimilarAddress.setOnClickListener(this)
        btnCreate.setOnClickListener(this)

        // set buttontext
        var buttonText = when (addressType) {
            ADDRESS_TYPE.shipping -> {
                "Add Shipping Address"
            }
            ADDRESS_TYPE.billing -> {
                cbAddressSimilar.isChecked = false
                "Add Billing Address"
            }
            else -> {
                "Add Address"
            }
        }
        // update views based on address type and creatre different addresses
        if (isCopyAddress && addressType == shippingAddress) {
            // show similar address and hide default CB
            containerSimilarAddress.visibility = View.VISIBLE
            containerIsDefault.visibility = View.GONE
        } else if (isCopyAddress && addressType == billingAddress){
            // hide the views related to us
            containerSimilarAddress.visibility = View.GONE
            containerIsDefault.visibility = View.GONE
        }

        else {
            cbAddressSimilar.isChecked = false
        }
        // A checked similar-address box replaces the type-specific text with the generic one.
        if (!cbAddressSimilar.isChecked) {
            buttonText = buttonText
        } else {
            buttonText = "Add Address"
        }
        btnCreate.text = buttonText

        // loadingResult, vdcResult and cityResult are dereferenced with !!, so a null LiveData
        // there throws, whereas errorResult and stateResult are skipped when null.
        viewModel?.let { it.loadingResult!!.observe(this, AddressSpinnerHandler(this)) }
        viewModel?.errorResult?.observe(this, AddressAdapterHandler(this))
        viewModel?.stateResult?.observe(this, AddressSpinnerAdapterHandler(this))


        // LiveData delivers its latest value once the activity is started, so the values set at
        // the end of onCreate still reach these observers.
        viewModel?.let { it.vdcResult!!.observe(this, AddressCreateResultHandler(this)) }
        viewModel?.let { it.cityResult!!.observe(this, AddressSpinnerObserver(this)) }

        // set adapter to spinners
        countryCodeAdapter = ArrayAdapter<String>(this, R.layout.layout_item_spinner_dropdown_type2,
                AppConstants.countryCodes)
        spinnerCountryCode.adapter = countryCodeAdapter

        // A selected address takes priority over savedAddresses; its fields fill the form, it
        // becomes billingDatum, and "Save" overrides the button text set earlier.
        if (intent?.hasExtra(AppConstants.KEY_SELECTED_ADDRESS) == true) {
            selectedAddress = intent?.getSerializableExtra(AppConstants.KEY_SELECTED_ADDRESS) as Datum
            etFullName.setText(selectedAddress?.fullName)
            etLocation.setText(selectedAddress?.address ?: "")
            etMobileNumber.setText(selectedAddress?.mobileNo ?: "")
            cbIsDefault.isChecked = selectedAddress?.isDefault ?: false
            viewModel?.billingDatum = selectedAddress!!
            btnCreate.text = "Save"

        } else if (savedAddresses.size() > 0) {
            // Prefill needs both the KEY_PREFILL flag and a saved entry whose key equals the
            // address type's toString(). That entry must be a JSON object, and absent keys fall
            // back to an empty string or false.
            if (savedAddresses.has(addressType.toString()) && (shouldPrefill ?: false)) {
                val jAddress = savedAddresses.get(addressType.toString()) as JsonObject
                etFullName.setText(jAddress.get("full_name")?.asString ?: "")
                etLocation.setText(jAddress.get("address")?.asString ?: "")
                etMobileNumber.setText(jAddress.get("mobile_no")?.asString ?: "")
                cbIsDefault.isChecked = jAddress.get("is_default")?.asBoolean ?: false
                viewModel?.billingJson = jAddress
            }
        }

        // District names for the spinner and the matching AllDistrict objects are built in
        // parallel, so position i in adapterList refers to districtList[i] and to
        // it.districtList[i].
        viewModel?.let {
            val adapterList = mutableListOf<String>()
            val districtList = mutableListOf<AllDistrict>()
            val baseString = PreferenceManager.getDefaultSharedPreferences(it.appContext!!)
                    .getString("PREF_STATIC_ITEMS", "")
            it.districtList = ArrayList()
            // With no stored static items, the district lists stay empty and districtId keeps its
            // current value.
            if (!baseString.isNullOrEmpty()) {
                val staticModel = Gson().fromJson(baseString, StaticItemModel::class.java)
                it.staticItem = staticModel
                var districts = it.staticItem?.data?.allDistrict ?: arrayListOf()
                for (i in 0 until districts.size) {
                    val district = districts[i]
                    // When the view model has no district yet, the first district's id becomes the
                    // default.
                    if (it.districtId.isEmpty()) {
                        it.districtId = district.id
                    }
                    adapterList.add(district.name ?: "")
                    districtList.add(district)
                    it.districtList?.add(district)

                }

                // When editing or prefilling, districtId is taken from the address, and
                // districtIndex becomes the position whose id matches it, ignoring case. Example:
                // ids [a, b, c] with district "B" give districtIndex 1.
                if (it.billingDatum != null || it.billingJson?.size()!! > 0) {
                    for (i in 0 until districtList.size) {
                        val district = districtList[i]
                        if (it.billingDatum != null) {
                            it.districtId = it.billingDatum?.district?.id ?: ""
                        } else if (it.billingJson?.size()!! > 0) {
                            it.districtId = it.billingJson?.get("district")?.asString ?: ""
                        }
                        if (it.districtId.equals(district.id, true)) {
                            it.districtIndex = i
                        }
                    }
                }
            }
            // Cities are computed for the resolved districtId and areas for the view model's
            // current cityId. Names go to loadingResult, cities to errorResult and areas to
            // stateResult for the observers registered above.
            var vdcList = it.getCities(it.districtId)
           var areaList  = it.getAreas(it.cityId)
            it.loadingResult?.value = adapterList
            it.errorResult?.value = vdcList
            it.stateResult?.value = areaList
            var addType = 0
            // vdcIndex grows by one on every onCreate, including recreations, because the view
            // model outlives them.
            it.vdcIndex = it.vdcIndex+1
            if (it.billingDatum != null) {

                // The type mapping ignores case: "Both" gives 0, "Billing" gives 1, anything else
                // gives 2. Without billingDatum the value stays 0.
                addType = when {
                    it.billingDatum?.type?.equals("Both", true) ?: false -> {
                        0
                    }
                    it.billingDatum?.type?.equals("Billing", true) ?: false -> {
                        1
                    }
                    else -> {
                        2
                    }
                }
            }
            // cityResult receives the four values in the fixed order district index, city index,
            // area index, address type.
            it.cityResult?.value = arrayListOf(it.districtIndex,it.cityIndex,it.areaIndex,addType)
        }
    }



    /**
     * The spinner is identified by reference, and each branch catches its own exceptions, so a bad
     * position only prints a stack trace.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (parent === spinnerCountryCode) {
            viewModel?.let {
                try {
                    // If the position cannot be read, the first country code is used instead.
                    it.statusMessage = AppConstants.countryCodes?.get(position)
                } catch (e: Exception) {
                    it.statusMessage = AppConstants.countryCodes?.get(0) ?: null
                    e.printStackTrace()
                }
            }

        } else if (parent === spinnerArea) {
            viewModel?.let {
                try {
                    // The area is found by position in the view model's areaList and resolved
                    // through prefs. On failure, selectedArea keeps its previous value.
                    val areaId = it.areaList?.get(position)
                    val a = it.prefs?.findArea(areaId!!.id) ?: null
                    it.selectedArea = a
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        } else if (parent === spinnerAddressType) {
            if (viewModel != null) {
                val addressType = AppConstants.addressTypes[position]
            }
        } else if (parent === spinnerDistrict) {
            viewModel?.let {
                try {
                    // The spinner item is a district name, because the list at loadingResult was
                    // built from names. Empty text or the placeholder (compared ignoring case)
                    // clears selectedDistrict and leaves the city list untouched.
                    val data = it.loadingResult?.value as List<String>
                    val districtId = data?.get(position).orEmpty()
                    if (districtId.isNotEmpty() && !districtId.equals(it.districtPlaceholder, true)) {
                        var district: AllDistrict? = null

                        val a = it.prefs
                        if (a != null) {
                            try {
                                val districts: List<AllDistrict>? = a.staticItems?.data?.allDistrict
                                // Districts are matched by name, ignoring case. If the list is
                                // null, the !! throws into the inner catch and district stays
                                // null.
                                for (i in 0 until districts?.size!!) {
                                    val d1 = a.staticItems?.data?.allDistrict?.get(i)
                                    if (d1?.name.equals(districtId, true)) {
                                        district = d1
                                        break
                                    }
                                }
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        }
                        it.selectedDistrict = district
                        // When no district matches, districtId becomes empty and the cities are
                        // looked up for that empty id.
                        it.districtId = district?.id.orEmpty()
                        var r = it.getCities(it.districtId)
                        // errorResult receives the city list and then cityIndex, so its observer
                        // must handle both a list and an Int. An inactive observer sees only the
                        // last value set.
                        it.errorResult?.value = r
                        it.errorResult?.value = it.cityIndex

                    } else {
                        it.selectedDistrict = null
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (parent === spinnerCity) {
            viewModel?.let {
                try {
                    // The city is taken by position in vdcList. Its id drives the new area list,
                    // and stateResult receives the list followed by areaIndex, in the same pattern
                    // as the district branch.
                    val a = it.vdcList?.get(position)
                    var city = it.prefs?.findVdc(a!!.id) ?: null
                    it.selectedVdc = city
                    it.cityId = city?.id.orEmpty()
                    var r = it.getAreas(it.cityId)
                    it.stateResult?.value = r
                    it.stateResult?.value = it.areaIndex
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }


    /**
     * When nothing is selected, the view model's selection state is left as it was.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

    /**
     * The keyboard is hidden using the focused view's window token, or a freshly created view's
     * token when nothing has focus. Returning false lets the spinner still handle the touch and
     * open its dropdown.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow((currentFocus ?: View(this)).windowToken, 0)
        return false
    }
}
