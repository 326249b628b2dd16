/*
 * Runs the login screen, offering email/password, Google, Facebook, registration and, in checkout
 * mode, guest checkout. onCreateView binds the views, routes every click to onClick and attaches
 * an activity-scoped RegistrationViewModel that carries out the logins. Results from registration,
 * Google and Facebook come back through onActivityResult. After a successful registration,
 * openNextScreen either returns to the dashboard or tells the checkout activity that login
 * succeeded, depending on the isCheckout flag read in onCreate.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.prilefen.marketplace.R
import com.prilefen.marketplace.activity.CheckOutActivity
import com.prilefen.marketplace.activity.DashboardActivity
import com.prilefen.marketplace.activity.PasswordResetActivity
import com.prilefen.marketplace.activity.RegisterActivity

import java.util.Arrays

import app.auth.AppConstants
import app.auth.OAuthTokenTask
import app.auth.ResultCallback
import app.cart.dialog.GuestCheckoutDialog
import app.cart.dialog.DataCallback
import app.cart.dialog.ProgressDialogHelper
import app.viewmodel.RegistrationViewModel
import app.viewmodel.CheckoutPaymentViewModel

class LoginFragment : Fragment(), View.OnClickListener {

    private var rootView: View? = null
    private var createAccountCard: CardView? = null
    private var loginWithAccountText: TextView? = null
    private var facebookLoginCard: CardView? = null
    private var guestCheckoutCard: CardView? = null
    private var googleLoginCard: CardView? = null
    private var loginButton: CardView? = null
    var logoContainer: LinearLayout? = null
    @JvmField var viewModel: RegistrationViewModel? = null
    @JvmField var loadingDialog: ProgressDialogHelper? = null
    private var facebookCallBackManager: CallbackManager? = null
    private var etEmail: TextInputEditText? = null
    private var etPassword: TextInputEditText? = null
    private var tilPassword: TextInputLayout? = null
    private var tilEmail: TextInputLayout? = null
    /**
     * Read once in onCreate; it decides which cards are visible and which branch openNextScreen
     * takes.
     */
    private var isCheckout = false
    private var forgotPasswordText: TextView? = null
    var tvRegister: TextView? = null
    /**
     * Request code for RegisterActivity; onActivityResult checks it before RC_SIGN_IN, so a
     * register result always takes that branch.
     */
    private var APP_REQUEST_CODE = 999
    /**
     * Facebook read permissions asked for in onClick, as the list public_profile then email.
     */
    private val EMAIL = "email"
    private val PUBLIC_PROFILE = "public_profile"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing arguments bundle or a missing key both give false, so the screen defaults to
        // the dashboard layout.
        isCheckout = arguments?.getBoolean(AppConstants.ME_CHECKOUT, false) ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.layout_login_page, container, false)
        // context!! throws if the fragment is not attached; this is safe inside onCreateView.
        loadingDialog = ProgressDialogHelper(context!!, getString(R.string.logging_in_text))
        createAccountCard = rootView?.findViewById(R.id.login_card_create_account)
        loginWithAccountText = rootView?.findViewById(R.id.tv_login_with_prilefen)
        facebookLoginCard = rootView?.findViewById(R.id.cv_fb_login)
        guestCheckoutCard = rootView?.findViewById(R.id.login_card_checkoutasguest)
        googleLoginCard = rootView?.findViewById(R.id.cv_google_login)
        logoContainer = rootView?.findViewById(R.id.container_login_logo)
        loginButton = rootView?.findViewById(R.id.btn_login)
        etEmail = rootView?.findViewById(R.id.et_login_email)
        forgotPasswordText = rootView?.findViewById(R.id.tv_forgot_password)
        tvRegister = rootView?.findViewById(R.id.tv_profile_registertext)
        etPassword = rootView?.findViewById(R.id.et_login_password)
        // The watcher reads tilPassword only when text changes, so it doesn't matter that the
        // field is assigned further down.
        etPassword?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                tilPassword?.error = null
            }
        })
        etEmail?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                tilEmail?.error = null
            }
        })
        tilPassword = rootView?.findViewById(R.id.til_login_password)
        tilEmail = rootView?.findViewById(R.id.til_login_email)
        // Scoped to the activity, so the host activity and its other fragments share this same
        // instance and its LiveData.
        viewModel = ViewModelProviders.of(activity!!).get(RegistrationViewModel::class.java)
        createAccountCard?.setOnClickListener(this)
        loginWithAccountText?.setOnClickListener(this)
        facebookLoginCard?.setOnClickListener(this)
        googleLoginCard?.setOnClickListener(this)
        guestCheckoutCard?.setOnClickListener(this)
        loginButton?.setOnClickListener(this)
        forgotPasswordText?.setOnClickListener(this)
        // This manager only receives Facebook results because onActivityResult forwards each
        // result to it.
        facebookCallBackManager = CallbackManager.Factory.create()
        if (LoginManager.getInstance() != null) {
            LoginManager.getInstance().registerCallback(facebookCallBackManager, FacebookLoginCallback(this))
        }
        // In checkout mode the logo is hidden and the guest card is shown; otherwise the reverse,
        // so the guest branch of onClick is reachable only during checkout.
        isCheckout?.let { checkout ->
            if (checkout) {
                logoContainer?.visibility = View.GONE
                guestCheckoutCard?.visibility = View.VISIBLE
            } else {
                logoContainer?.visibility = View.VISIBLE
                guestCheckoutCard?.visibility = View.GONE
            }
        }
        // The flag overload of fromHtml exists from API 24; older devices use the deprecated
        // single-argument form.
        tvRegister?.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml("<p>Don't have an account? <u>Register</u></p>", Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml("<p>Don't have an account? <u>Register</u></p>")
        }
        // Bound to the view lifecycle, so the observer is dropped when the view is destroyed, even
        // if the fragment itself survives.
        viewModel?.userLiveData?.observe(viewLifecycleOwner, UserWelcomeObserver(this))
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        // LiveData replays its latest value to new observers, so blanking it stops a later
        // observer on the shared ViewModel from getting this session's old value.
        viewModel?.userLiveData?.value = ""
    }

    // The forms the clear-on-type watchers use
    val passwordLayout: TextInputLayout? get() = tilPassword
    val emailLayout: TextInputLayout? get() = tilEmail
    /**
     * Forwards to showFieldError, so an empty message clears the field's error and any other
     * message sets it; for example, clearError(tilEmail, "") removes the email error.
     */
    fun clearError(layout: TextInputLayout?, errorMessage: String) = showFieldError(layout, errorMessage)

    private fun showFieldError(layout: TextInputLayout?, errorMessage: String) {
        // An empty message maps to null, which hides the error line instead of showing a blank
        // one.
        if (errorMessage.length == 0) {
            layout?.error = null
        } else {
            layout?.error = errorMessage
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onClick(view: View?) {
        // Views are matched by reference against the stored fields; a click from an unknown view
        // falls through and does nothing.
        when {
            view === forgotPasswordText -> startActivity(Intent(context!!, PasswordResetActivity::class.java))
            view === guestCheckoutCard -> {
                // Removes the saved payment method name and district before the guest dialog
                // opens, so guest checkout starts without them.
                val settings = context?.getSharedPreferences("paymentmethodShared", Context.MODE_PRIVATE)
                settings!!.edit().remove("method_name").apply()
                val saved_values = PreferenceManager.getDefaultSharedPreferences(context!!).edit()
                saved_values.remove("PREF_DISTRICT_NAME")
                saved_values.apply()
                GuestCheckoutDialog(context!!, object : DataCallback {

                    override fun onResult(name: String, email: String, number: String, note: String) {
                        // The cast throws unless the host is CheckOutActivity; this holds because
                        // the guest card is visible only when isCheckout is true.
                        val checkOutActivity = context!! as CheckOutActivity
                        val checkoutviewmodel: CheckoutPaymentViewModel? = checkOutActivity.paymentViewModel
                        checkoutviewmodel?.saveGuestCheckoutInfo(name, email, number, note)
                    }

                }).show()
            }
            view === createAccountCard -> {
                // The result comes back to onActivityResult under APP_REQUEST_CODE, and only
                // RESULT_OK moves on through openNextScreen.
                startActivityForResult(Intent(context!!, RegisterActivity::class.java), APP_REQUEST_CODE)

            }
            view === googleLoginCard -> {
                // Requests an ID token, a server auth code and the email, all using the same
                // client ID string resource.
                val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestIdToken(getString(R.string.google_outh2_android_clientId))
                        .requestServerAuthCode(getString(R.string.google_outh2_android_clientId))
                        .requestEmail()
                        .build()
                val googleApiClient = GoogleApiClient.Builder(context!!).addApi(Auth.GOOGLE_SIGN_IN_API, gso).build()
                startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(googleApiClient), AppConstants.RC_SIGN_IN)
            }
            view === facebookLoginCard -> {
                val useridass: Collection<String> = Arrays.asList(PUBLIC_PROFILE, EMAIL)
                // Facebook reports the outcome through onActivityResult, which passes it to
                // facebookCallBackManager and so to the callback registered in onCreateView.
                LoginManager.getInstance().logInWithReadPermissions(this, useridass)
            }

            view === loginButton -> {
                val currentActivity = activity!!
                val inputMethodManager = currentActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // When nothing has focus, a new View stands in so the call still gets a view to
                // take a window token from.
                inputMethodManager.hideSoftInputFromWindow((currentActivity.currentFocus ?: View(currentActivity)).windowToken, 0)
                // The checks run in order and only the first failure is shown. For example, "a@b"
                // with any password fails the pattern check, because the pattern needs a dot in
                // the domain. A null etEmail skips the first check and then fails the pattern on
                // "".
                when {
                    etEmail?.text?.length == 0 -> {
                        showFieldError(tilEmail, getString(R.string.email_validation_error))
                    }
                    !Patterns.EMAIL_ADDRESS.matcher(etEmail?.text?.toString() ?: "").matches() -> {
                        showFieldError(tilEmail, getString(R.string.email_validation_notvalid))
                    }
                    etPassword?.text?.length == 0 -> {
                        showFieldError(tilPassword, getString(R.string.password_validation_error))
                    }
                    else -> {
                        // A missing cart ID or guest token is read as "" and passed to login as it
                        // is.
                        val cartid = PreferenceManager.getDefaultSharedPreferences(context!!).getString("PREF_CART_ID", "")
                        val guestToken = PreferenceManager.getDefaultSharedPreferences(context!!).getString("PREF_GUEST_TOKEN", "")
                        viewModel?.login(etEmail?.text?.toString() ?: "", etPassword
                                ?.text?.toString() ?: "", cartid, guestToken)

                    }

                }
            }
        }

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result goes to the Facebook manager first, before the request-code checks below.
        facebookCallBackManager?.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == APP_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                openNextScreen()
            }
        } else if (requestCode == AppConstants.RC_SIGN_IN) {
            // The sign-in result comes from the returned Intent; if it is not a success, a generic
            // failure is posted to the ViewModel.
            val result = Auth.GoogleSignInApi.getSignInResultFromIntent(data)
            if (result.isSuccess) {
                val account = result.signInAccount?.account
                // account!! throws if the signed-in result carries no account. The task runs with
                // the account name, and its token is passed to socialLogin under the Google login
                // path.
                OAuthTokenTask(context!!, account!!, object : ResultCallback {
                    override fun onSuccess(token: String) {
                        viewModel?.let { RegistrationViewModel.socialLogin(it, token, "user/login/google/", null, 4) }
                    }

                    override fun onFailure(t: Throwable) {
                        // Errors from fetching the token go to the same ViewModel error channel as
                        // other login failures.
                        viewModel?.postError(t)
                    }
                }).execute(result.signInAccount?.account?.name)
            } else {
                viewModel?.postError(Throwable(getString(R.string.task_completion_failed_msg)))
            }
        }


    }

    /**
     * Outside checkout, this marks the dashboard ViewModel as logged in and restarts
     * DashboardActivity; in checkout, it hands control back to CheckOutActivity.onLoginSuccess.
     */
    fun openNextScreen() {
        if (!isCheckout) {
            (context as DashboardActivity).dashboardViewModel?.updateLoginState(true)
            context?.let {
                val intent: Intent = Intent(context, DashboardActivity::class.java)
                // FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing
                // DashboardActivity in the task, so the login screens are removed from the back
                // stack.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
            }
        } else {
            (context as CheckOutActivity).onLoginSuccess()
        }
    }

    override fun onPause() {
        super.onPause()
        // Clears both field errors whenever the screen pauses, so the form is error-free when the
        // user returns.
        try {
            tilPassword?.error = null
            tilEmail?.error = null
        } catch (e: Exception) {
        }
    }

}
