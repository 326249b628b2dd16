/*
 * Collects a mobile number and a country prefix, asks the server to send a one-time code, then
 * checks the 4-digit code the user types. All button clicks arrive in one onClick. It validates
 * the field, posts a loading marker into the ProfileViewModel's orderStatus LiveData and reads the
 * auth token from default shared preferences. It then sends the request on an IO thread and hands
 * the result, on the main thread, to an observer built around the view model. The spinner keeps
 * selectedCountryCode in step with the chosen entry, and back steps from the code section to the
 * number section before it cancels the screen.
 */
package com.prilefen.marketplace.activity

import app.cart.dialog.showDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import androidx.lifecycle.ViewModelProviders
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import app.auth.AppConstants
import app.cart.dialog.CustomDialog
import app.cart.dialog.ProgressDialogHelper
import app.checkout.payment.NumberVerificationBackListener
import app.checkout.payment.NumberVerificationCallback
import app.checkout.payment.NumberVerificationObserver
import app.viewmodel.OtpObserver
import app.viewmodel.ProfileViewModel
import app.viewmodel.VerifyResultObserver
import com.google.gson.JsonObject
import com.prilefen.marketplace.R
import ui.helpers.LiveDataHelper

class NumberVerificationActivity :
    AppCompatActivity(), View.OnClickListener, AdapterView.OnItemSelectedListener {

    lateinit var activity: Activity
    @JvmField var viewModel: ProfileViewModel? = null
    lateinit var progressHelper: ProgressDialogHelper
    lateinit var countryCodeAdapter: ArrayAdapter<String>
    /**
     * Sent as mobile_prefix; it stays empty until the spinner reports a selection through
     * onItemSelected.
     */
    var selectedCountryCode:String = ""
    lateinit var toolbar:Toolbar;
    /**
     * When true, back hides the code section and shows the number section again instead of closing
     * the screen.
     */
    var isPinStepShown:Boolean=false;
    lateinit var containerFirst: LinearLayout
    lateinit var containerSecond:LinearLayout;
    lateinit  var btnVerify:AppCompatButton
    lateinit var etNumber:EditText
    lateinit var etPin:EditText
    lateinit var spinnerCountryCode:Spinner
    lateinit var btnSendVerificationCode: AppCompatButton
    lateinit var btnLogoutUser:AppCompatButton;
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_number_verification)
        // Touches outside the window do not close this screen, so the user leaves only through
        // back, the toolbar or logout.
        setFinishOnTouchOutside(false)
        activity = this
        progressHelper = ProgressDialogHelper(activity, "")
        //ui's def
        containerFirst=findViewById(R.id.container_numberverification_first);
        etNumber=findViewById(R.id.et_numberverification_number);
        etPin=findViewById(R.id.et_numberverification_otpcode);
        btnLogoutUser=findViewById(R.id.btn_logoutuser);
        spinnerCountryCode=findViewById(R.id.spinner_numberverification_countrycode);
        containerSecond=findViewById(R.id.container_numberverification_pin);
        btnSendVerificationCode=findViewById(R.id.btn_sendverificationcode);
        toolbar=findViewById(R.id.toolbar_default);
        toolbar.setNavigationOnClickListener(NumberVerificationBackListener(this))
        toolbar.setTitle("Verify Your Number");

        btnVerify=findViewById(R.id.btn_verifynumber)


        //setonclick listener
        btnSendVerificationCode.setOnClickListener(this);
        btnVerify.setOnClickListener(this);
        btnLogoutUser.setOnClickListener(this);
        spinnerCountryCode.onItemSelectedListener=this;

        //populate country code with adapter
        countryCodeAdapter= ArrayAdapter(this, R.layout.layout_item_spinner_dropdown_type2, AppConstants.COUNTRY_CODES);
        spinnerCountryCode.adapter=countryCodeAdapter

        viewModel = ViewModelProviders.of(this).get(ProfileViewModel::class.java)
        // Registered here, before any click can post to orderStatus, so the loading marker and
        // later updates reach NumberVerificationObserver while this activity is active.
        viewModel?.orderStatus?.observe(this, NumberVerificationObserver(this))
    }

    override fun onClick(v: View?) {
        if (v === btnSendVerificationCode) {
            val mobileNumberStr=etNumber.text?.toString()

            // Empty text gets the required-field error, and any length other than 10 gets the
            // invalid-number error; for example "98765" (5 characters) fails the second check.
            // Only the length is tested.
            if (mobileNumberStr!=null && mobileNumberStr.length==0) {
                etNumber.requestFocus()
                etNumber.setError(getString(R.string.validation_error_text))
                return;
            }else if (mobileNumberStr==null || mobileNumberStr.length!=10) {
                etNumber.requestFocus()
                etNumber.setError(getString(R.string.mobile_number_invalid))
                return;
            }

            // Without a view model nothing is sent and no loading marker is posted.
            val vm = viewModel ?: return
            val body = JsonObject()
            body.addProperty("mobile_no", mobileNumberStr)
            body.addProperty("mobile_prefix", selectedCountryCode)
            // Tells the orderStatus observer that a request is starting, before the web service is
            // called.
            vm.orderStatus?.let { LiveDataHelper.postLong(AppConstants.LOADING_MARKER, it) }

            val webService = vm.webService ?: return
            val context: Context = vm.context!!
            // Falls back to an empty token if reading the preferences throws; the request is still
            // sent with it.
            var creds = ""
            try {
                creds = PreferenceManager.getDefaultSharedPreferences(context).getString("auth", "") ?: ""
            } catch (e: Exception) {
                // token stays empty when the preferences can't be read
            }
            // The network call runs on an IO thread and the result is delivered on the main
            // thread, where OtpObserver receives it together with the view model.
            webService
                .sendOtpCode(creds, body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(OtpObserver(vm))
        } else if (v === btnVerify) {
            val otpStr=etPin.text?.toString()

            // Same two-step check as the number: empty text gives the required-field error, and
            // any length other than 4, such as "123", gives the 4-digit error.
            if (otpStr!=null && otpStr.length==0) {
                etPin.requestFocus()
                etPin.setError(getString(R.string.validation_error_text))
                return;
            }else if (otpStr==null || otpStr.length!=4) {
                etPin.requestFocus()
                etPin.setError(getString(R.string.enter_4_digit_pin))
                return;
            }

            val vm = viewModel ?: return
            val otp=JsonObject()
            otp.addProperty("otp", otpStr)
            vm.orderStatus?.let { LiveDataHelper.postLong(AppConstants.LOADING_MARKER, it) }

            val webService = vm.webService ?: return
            val context: Context = vm.context!!
            var creds = ""
            try {
                creds = PreferenceManager.getDefaultSharedPreferences(context).getString("auth", "") ?: ""
            } catch (e: Exception) {
                // token stays empty when the preferences can't be read
            }
            // The verification result goes to VerifyResultObserver, using the same threading as
            // the send request.
            webService
                .verifyOtp(creds, otp)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(VerifyResultObserver(vm))
        }else if (v === btnLogoutUser) {

            // Logout goes ahead only through the dialog; the user's choice is handled by
            // NumberVerificationCallback.
            CustomDialog(this).showDialog(
                "Confirm Logout!!",
                "Are you sure you want to logout?",
                "Logout",
                "Cancel",
                callback = NumberVerificationCallback(this)
            )


        }
    }
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

            selectedCountryCode = AppConstants.COUNTRY_CODES[position] as String

    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        try {
            val window: Window = getWindow()
            // Moves the window to the bottom of the screen and stretches it to the full display
            // width, for example 1080 px on a 1080-px-wide display. Any exception is only logged,
            // and the default placement stays.
            val wlp: WindowManager.LayoutParams? = window.getDecorView()
                .getLayoutParams() as WindowManager.LayoutParams?
            wlp!!.gravity = Gravity.BOTTOM
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            wlp.width = displayMetrics.widthPixels
            windowManager.updateViewLayout(window.getDecorView(), wlp)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    override fun onBackPressed() {
        if(isPinStepShown){
            containerSecond.visibility=View.GONE
            containerFirst.visibility=View.VISIBLE
            isPinStepShown=false
        }else{
            // Reports RESULT_CANCELED to the activity that started this one, then closes.
            setResult(Activity.RESULT_CANCELED);
            finish()
        }

    }

}
