/*
 * Shows a bottom-anchored profile verification screen where the user enters an emailed code, asks
 * for a new code, or logs out. onAttachedToWindow stretches the window to the display width and
 * pins it to the bottom. onCreate gets ProfileViewModel, routes all three buttons to onClick, and
 * registers ResendCodeObserver and VerifyUserObserver on the view model's deliveryStatus and
 * priceStatus. Each network action reads the saved user JSON and the "auth" token from default
 * shared preferences and builds a JsonObject body. It then sets deliveryStatus to a loading marker
 * and runs the call on the io scheduler, delivering the result on the main thread.
 */
package com.prilefen.marketplace.custom

import app.cart.dialog.showDialog
import android.app.Activity
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import app.auth.AppConstants
import app.cart.dialog.CustomDialog
import app.cart.dialog.FinishClickListener
import app.cart.dialog.ProgressDialogHelper
import app.cart.dialog.ResendCodeObserver
import app.cart.dialog.SignOutListener
import app.cart.dialog.VerifyUserObserver
import app.viewmodel.ProfileViewModel
import app.viewmodel.TokenObserver
import app.viewmodel.VerificationCodeObserver
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.prilefen.marketplace.R
import com.prilefen.marketplace.model.usermodel.UserModel
import io.reactivex.Single

class EmailVerificationActivity : AppCompatActivity(), View.OnClickListener {

        private var codeEditText: EditText?=null
        private var resendButton: AppCompatButton?=null
        private var verifyButton: AppCompatButton?=null
        private lateinit var btnLogout: AppCompatButton
        private var toolbar: Toolbar?=null
    /**
     * Public fields, all set in onCreate; hostActivity is this activity itself.
     */
    @JvmField var viewModel: ProfileViewModel? = null
    @JvmField var loadingDialog: ProgressDialogHelper? = null

    @JvmField var hostActivity: Activity? = null
        /**
         * Makes the window span the full display width in pixels with bottom gravity. Any
         * exception, such as a failed layout-params cast, is printed, and the window keeps its
         * default layout.
         */
        override fun onAttachedToWindow() {

            super.onAttachedToWindow()

            try {
                val view = this.window.decorView
                val lp: WindowManager.LayoutParams = view.layoutParams as WindowManager.LayoutParams
                lp.gravity = Gravity.BOTTOM
                val displayMetrics = DisplayMetrics()
                windowManager.defaultDisplay.getMetrics(displayMetrics)
                val width = displayMetrics.widthPixels
                val height = displayMetrics.heightPixels
                lp.width = width
                windowManager.updateViewLayout(view, lp)


            } catch (e: Exception) {
                e.printStackTrace()
            }


        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile_verification)
            // Touches outside the window do not close the activity, so it only ends through the
            // toolbar, logout or code verification.
            setFinishOnTouchOutside(false)
            hostActivity = this

        loadingDialog = ProgressDialogHelper(this, "")

        viewModel = ViewModelProvider(this).get(ProfileViewModel::class.java)

        toolbar = findViewById(R.id.toolbar_default)
            toolbar?.title = "Profile Verification"
        toolbar?.setNavigationOnClickListener(FinishClickListener(this))
            codeEditText = findViewById(R.id.et_profile_verification_code)
            btnLogout = findViewById(R.id.btn_profile_verification_logout)
            resendButton = findViewById(R.id.btn_profile_verification_resend)
            verifyButton = findViewById(R.id.btn_profile_verification_verify)
            resendButton?.setOnClickListener(this)
            verifyButton?.setOnClickListener(this)
            btnLogout.setOnClickListener(this)

        // The !! throws if the view model has not created deliveryStatus or priceStatus. Both must
        // exist before onCreate reaches these lines.
        viewModel?.let { it.deliveryStatus!!.observe(this, ResendCodeObserver(this)) }
            viewModel?.let { it.priceStatus!!.observe(this, VerifyUserObserver(this)) }
        }

        /**
         * Buttons are identified by reference equality against the fields set in onCreate.
         */
        override fun onClick(view: View) {
            when {
                view === resendButton -> {
                    var data = ""
                    var instream: Single<JsonObject?>? = null
                    viewModel?.apply {
                        // Inside apply, this and context belong to the view model, and !! throws
                        // if that context is null.
                        val userContext = context!!
                        val userModel: UserModel? = try {
                            val userJson = PreferenceManager.getDefaultSharedPreferences(userContext).getString("user_details", "")
                            // An empty stored string or a parse error gives a null model. The
                            // request is still sent, with email set to "".
                            if (userJson?.isEmpty() != true) Gson().fromJson(userJson, UserModel::class.java) else null
                        } catch (e: Exception) {
                            null
                        }
                        val user = userModel?.data

                        val email = user?.email ?: ""

                        val params = JsonObject()

                        params.addProperty("email", email)

                        // If webService is null, instream stays null, so the call below is skipped
                        // while the loading marker is still set.
                        webService?.let { service ->
                            val authContext = context!!
                            try {
                                // A missing token leaves data as "", which is sent as the auth
                                // value.
                                val token = PreferenceManager.getDefaultSharedPreferences(authContext).getString("auth", "")
                                if (token != null) {
                                    data = token
                                }
                            } catch (e: Exception) {
                                // no stored token, an empty one is sent
                            }
                            instream = service.resendVerificationCode(data, params)
                        }

                        deliveryStatus?.let {
                            AppConstants.loadingStatus()
                            // loading state
                            it.value = AppConstants.LOADING_MARKER
                        }
                        // The call runs on the io scheduler and results arrive on the main thread.
                        // Because this is inside apply, VerificationCodeObserver receives the view
                        // model, not the activity.
                        instream?.subscribeOn(io.reactivex.schedulers.Schedulers.io())?.unsubscribeOn(io.reactivex.schedulers.Schedulers.io())?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())?.subscribe(
                            VerificationCodeObserver(this))
                    }

                }
                view === btnLogout -> {
                    // Here this is the activity. SignOutListener is attached to the dialog's
                    // negative button, the one labelled "Cancel".
                    CustomDialog(this).showDialog("Confirm Logout!!", "Are you sure you want to logout?", "Logout", "Cancel", negativeClickListner = SignOutListener(this))

                }
                view === verifyButton -> {
                    val code = codeEditText?.text?.toString()
                    // A null or empty code makes no request; it focuses the field and shows an
                    // inline error instead.
                    if (!code.isNullOrEmpty()) {
                        viewModel?.apply {
                            val verCode = codeEditText?.text?.toString() ?: ""
                            var data = ""
                            var instream: Single<JsonObject?>? = null
                            val params = JsonObject()
                            val userContext = context!!
                            val userModel: UserModel? = try {
                                val userJson = PreferenceManager.getDefaultSharedPreferences(userContext).getString("user_details", "")
                                if (userJson?.isEmpty() != true) Gson().fromJson(userJson, UserModel::class.java) else null
                            } catch (e: Exception) {
                                null
                            }
                            val user = userModel?.data


                            // Unlike the resend branch, a missing email stays null, so the body
                            // carries a JSON null for "email".
                            val email :String? = user?.email




                            params.addProperty("code", verCode)
                            params.addProperty("email", email)

                            webService?.let { service ->
                                val authContext = context!!
                                try {
                                    val token = PreferenceManager.getDefaultSharedPreferences(authContext).getString("auth", "")
                                    if (token != null) {
                                        data = token
                                    }
                                } catch (e: Exception) {
                                    // no stored token, an empty one is sent
                                }
                                instream = service.verifyProfile(data, params)
                            }
                            // Verification also marks deliveryStatus as loading, even though its
                            // result goes to TokenObserver rather than to the deliveryStatus
                            // observer.
                            deliveryStatus?.let {
                                AppConstants.loadingStatus()
                                // loading state
                                it.value = AppConstants.LOADING_MARKER
                            }
                            // TokenObserver receives the view model, because this still refers to
                            // it inside apply.
                            instream?.subscribeOn(io.reactivex.schedulers.Schedulers.io())?.unsubscribeOn(io.reactivex.schedulers.Schedulers.io())?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())?.subscribe(
                                TokenObserver(this))
                        }
                    } else {
                        // Focusing first makes the error popup show on the field right away.
                        codeEditText?.requestFocus()
                        codeEditText?.error = "Please enter valid verification code to proceed."

                    }
                }
            }
        }


    }
