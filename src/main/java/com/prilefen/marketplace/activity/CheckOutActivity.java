/*
 * Runs a multi-step checkout on one screen. It builds an ordered list of page fragments (an
 * optional login page, then cart, payment and confirmation) and shows them in a pager tied to a
 * stepper indicator. Pages change through moveNext and movePrevious, which also store the chosen
 * step in default shared preferences under "pref_checkout_position". Payment results arrive either
 * through the OrderListener callbacks or through onActivityResult from launched screens. Both
 * paths build a JsonObject and pass it to CheckoutPaymentViewModel.processPayment, whose LiveData
 * streams are observed from onCreate and onResume. launchOrderConfirmation ends the flow by
 * opening the confirmation screen and closing this one.
 */
package com.prilefen.marketplace.activity;

import androidx.lifecycle.ViewModelProviders;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import com.badoualy.stepperindicator.StepperIndicator;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.internal.LinkedTreeMap;
import com.prilefen.marketplace.R;
import com.prilefen.marketplace.custom.CustomViewPager;

import app.adapter.FragmentListPagerAdapter2;
import app.auth.AnalyticsHub;
import app.auth.AppConstants;
import app.auth.AppUtils;
import app.auth.OrderListener;
import app.checkout.payment.CheckOutBackClickListener;
import app.checkout.payment.CheckOutObserver;
import app.checkout.payment.CheckOutAddressObserver;
import app.checkout.payment.CheckOutPaymentCallback;
import app.checkout.payment.PaymentResultCallback;
import app.cart.dialog.ProgressDialogHelper;
import app.ui.CartFragment;
import app.ui.CheckoutConfirmationFragment;
import app.ui.LoginFragment;
import app.ui.PaymentFragment;
import app.ui.TabNavigator;
import app.viewmodel.CartActionListener;
import app.viewmodel.CheckoutViewModel;
import app.viewmodel.CheckoutPaymentViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class CheckOutActivity extends AppCompatActivity implements OrderListener, TabNavigator {
    public StepperIndicator stepperIndicator;
    /**
     * Page order for the pager. The same list object is given to the adapter, so an index from
     * getCurrentItem is also an index into this list, and moveNext/movePrevious depend on that.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public CheckoutPaymentViewModel paymentViewModel;
    public CartActionListener userViewModel;
    public CheckoutViewModel orderViewModel;
    public CheckoutViewModel viewModel;
    public FragmentListPagerAdapter2 pagerAdapter;
    public CustomViewPager viewPager;
    public Toolbar toolbar;
    /**
     * Starting page, set once in onCreate from getCheckoutPosition with a step of -1.
     */
    public int currentPosition;
    public int lastPosition = -1;
    public JsonObject requestBuilder = new JsonObject();
    public ProgressDialogHelper paymentHelper;
    public Activity hostActivity;
    public AnalyticsHub presenter;

    public CheckOutActivity() {
        // Allocated but never used.
        new LinkedTreeMap<>();
    }

    /**
     * Static and given the activity explicitly. successPlaceholder goes under the key
     * "sucessplaceholder" exactly as spelled, so the receiving screen must read that key. finish()
     * runs after startActivity, so going back does not return to checkout.
     */
    public static final void launchOrderConfirmation(CheckOutActivity activity, String keyValue, String successPlaceholder) {
        Intent intent = new Intent(activity.getApplicationContext(), OrderConfirmationActivity.class);
        intent.putExtra(AppConstants.KEY, keyValue);
        intent.putExtra("sucessplaceholder", successPlaceholder);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onOrderPlaced(String logicType, String message, JsonObject requestData, String cartId) {
        if (requestData == null) {
            requestData = new JsonObject();
            requestData.addProperty("success", Boolean.FALSE);
        }
        CheckoutPaymentViewModel viewModel = this.paymentViewModel;
        if (viewModel != null) {
            viewModel.processPayment(logicType, requestData, true);
        }
    }

    @Override
    public void navigateTo(int fragmentIndex) {
        // Opens the dashboard with the page index under "sofragment". This activity is not
        // finished here.
        Intent intent = new Intent(this, DashboardActivity.class);
        intent.setFlags(67108864);
        intent.putExtra("sofragment", fragmentIndex);
        startActivity(intent);
    }

    @Override
    public void onOrderStatus(String logicType, JsonObject requestData) {
        CheckoutPaymentViewModel viewModel = this.paymentViewModel;
        if (viewModel != null) {
            viewModel.processPayment(logicType, requestData, false);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_checkout);
        this.presenter = new AnalyticsHub(this, this);
        this.hostActivity = this;
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The display cutout field is set only on API 28 and later, where it exists.
        if (Build.VERSION.SDK_INT >= 28) {
            attributes.layoutInDisplayCutoutMode = 2;
        }
        // Resets the list so the pages below are added to an empty list in a fixed order.
        this.fragments = new ArrayList<>();
        String auth;
        // A missing value, a null or any exception while reading "auth" all count as empty, which
        // adds the login page.
        try {
            auth = PreferenceManager.getDefaultSharedPreferences(this).getString("auth", "");
            if (auth == null) {
                auth = "";
            }
        } catch (Exception e) {
            auth = "";
        }
        // Without a stored auth value the login step comes first.
        if (auth.length() == 0) {
            Fragment loginFragment = new LoginFragment();
            Bundle loginArguments = new Bundle();
            loginArguments.putBoolean(AppConstants.KEY, true);
            loginFragment.setArguments(loginArguments);
            List<Fragment> list = this.fragments;
            if (list != null) {
                list.add(loginFragment);
            }
        }
        Fragment cartFragment = new CartFragment().createWithArguments(Boolean.FALSE, Boolean.TRUE);
        List<Fragment> cartList = this.fragments;
        if (cartList != null) {
            cartList.add(cartFragment);
        }
        Fragment paymentFragment = new PaymentFragment();
        List<Fragment> paymentList = this.fragments;
        if (paymentList != null) {
            paymentList.add(paymentFragment);
        }
        Fragment checkoutConfirmationFragment = new CheckoutConfirmationFragment();
        List<Fragment> confirmationList = this.fragments;
        if (confirmationList != null) {
            confirmationList.add(checkoutConfirmationFragment);
        }
        this.paymentViewModel = (CheckoutPaymentViewModel) ViewModelProviders.of(this).get(CheckoutPaymentViewModel.class);
        this.userViewModel = (CartActionListener) ViewModelProviders.of(this).get(CartActionListener.class);
        this.orderViewModel = (CheckoutViewModel) ViewModelProviders.of(this).get(CheckoutViewModel.class);
        this.viewModel = this.orderViewModel;
        this.paymentHelper = new ProgressDialogHelper(this, "");
        this.stepperIndicator = (StepperIndicator) findViewById(R.id.stepperindicator_checkout);
        this.viewPager = (CustomViewPager) findViewById(R.id.viewpager_checkout);
        this.toolbar = (Toolbar) findViewById(R.id.toolbar_default);
        Toolbar titleToolbar = this.toolbar;
        if (titleToolbar != null) {
            titleToolbar.setTitle("Checkout");
        }
        Toolbar navigationToolbar = this.toolbar;
        if (navigationToolbar != null) {
            navigationToolbar.setNavigationOnClickListener(new CheckOutBackClickListener(this));
        }
        AppUtils.Companion companion = AppUtils.Companion;
        Context applicationContext = getApplicationContext();
        List<Fragment> sizeList = this.fragments;
        this.currentPosition = companion.getCheckoutPosition(applicationContext, sizeList != null ? sizeList.size() : 0, -1);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        List<Fragment> adapterList = this.fragments;
        Intrinsics.checkNotNull(adapterList);
        FragmentListPagerAdapter2 fragmentListPagerAdapter = new FragmentListPagerAdapter2(supportFragmentManager, adapterList);
        this.pagerAdapter = fragmentListPagerAdapter;
        ViewPager adapterPager = this.viewPager;
        if (adapterPager != null) {
            adapterPager.setAdapter(fragmentListPagerAdapter);
        }
        StepperIndicator indicator = this.stepperIndicator;
        if (indicator != null) {
            indicator.setViewPager(this.viewPager);
        }
        ViewPager limitPager = this.viewPager;
        if (limitPager != null) {
            // Keeps one page on each side of the current one alive.
            limitPager.setOffscreenPageLimit(1);
        }
        CustomViewPager customViewPager = this.viewPager;
        if (customViewPager != null) {
            // Pages are set by index through setCurrentItem in this class.
            customViewPager.swipeLocked = Boolean.TRUE;
        }
        ViewPager positionPager = this.viewPager;
        if (positionPager != null) {
            positionPager.setCurrentItem(this.currentPosition, true);
        }
        CartActionListener cartActionListener = this.userViewModel;
        if (cartActionListener != null) {
            // Starts loading the cart as soon as the screen is created.
            cartActionListener.loadCart(true);
        }
        CheckoutPaymentViewModel statusViewModel = this.paymentViewModel;
        if (statusViewModel != null) {
            // statusLive is null-checked, but paymentLive below goes through checkNotNull and
            // throws if it is null.
            LiveData statusLive = statusViewModel.statusLive;
            if (statusLive != null) {
                statusLive.observe(this, new CheckOutObserver(this));
            }
        }
        CheckoutPaymentViewModel paymentLiveViewModel = this.paymentViewModel;
        if (paymentLiveViewModel != null) {
            LiveData paymentLive = paymentLiveViewModel.paymentLive;
            Intrinsics.checkNotNull(paymentLive);
            paymentLive.observe(this, new CheckOutPaymentCallback(this));
        }
    }

    @Override
    public void onResume() {
        // Clears any progress dialog still shown, for example after returning from a launched
        // payment screen.
        super.onResume();
        ProgressDialogHelper progressDialogHelper = this.paymentHelper;
        if (progressDialogHelper != null) {
            progressDialogHelper.dismissProgress();
        }
        CheckoutPaymentViewModel resultViewModel = this.paymentViewModel;
        if (resultViewModel != null) {
            LiveData resultLive = resultViewModel.resultLive;
            Intrinsics.checkNotNull(resultLive);
            // Attached once, on the first resume that finds no observer on resultLive.
            if (!resultLive.hasObservers()) {
                resultLive.observe(this, new PaymentResultCallback(this));
            }
        }
        CheckoutPaymentViewModel addressViewModel = this.paymentViewModel;
        Boolean hasObservers;
        if (addressViewModel != null) {
            LiveData addressLive = addressViewModel.addressLive;
            Intrinsics.checkNotNull(addressLive);
            hasObservers = addressLive.hasActiveObservers();
        } else {
            hasObservers = null;
        }
        Intrinsics.checkNotNull(hasObservers);
        // The address observer is attached only when addressLive has no active observer.
        if (!hasObservers) {
            CheckoutPaymentViewModel observerViewModel = this.paymentViewModel;
            if (observerViewModel != null) {
                LiveData addressLive = observerViewModel.addressLive;
                Intrinsics.checkNotNull(addressLive);
                addressLive.observe(this, new CheckOutAddressObserver(this));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 3333) {
            JsonObject requestData = new JsonObject();
            if (resultCode == -1) {
                // On this path a null intent ends handling silently, with no toast and no
                // processPayment call.
                if (intent == null) {
                    return;
                }
                String confirmation = intent.getStringExtra("com.esewa.android.sdk.paymentConfirmation");
                Object totalAmount;
                try {
                    // The confirmation extra is parsed as JSON only to get "totalAmount". A
                    // JSONException is rethrown unchecked through sneakyThrow, so a malformed
                    // string ends the activity with an exception.
                    totalAmount = new JSONObject(confirmation).get("totalAmount");
                } catch (JSONException e) {
                    throw CheckOutActivity.<RuntimeException>sneakyThrow(e);
                }
                if (totalAmount == null) {
                    totalAmount = "";
                }
                // "success" holds the raw confirmation string, not a boolean. Example:
                // confirmation {"totalAmount":500} with sessionKey "abc" gives
                // {"success":"{\"totalAmount\":500}","cart_id":"abc","totalAmount":"500"}.
                requestData.addProperty("success", confirmation);
                CheckoutPaymentViewModel cartViewModel = this.paymentViewModel;
                requestData.addProperty("cart_id", cartViewModel != null ? cartViewModel.sessionKey : null);
                requestData.addProperty("totalAmount", totalAmount.toString());
                CheckoutPaymentViewModel viewModel = this.paymentViewModel;
                if (viewModel != null) {
                    viewModel.processPayment(AppConstants.ESEWA_PAYMENT_LOGIC, requestData, false);
                }
                Toast.makeText(this, "SUCCESSFUL PAYMENT", 0).show();
                return;
            }
            if (resultCode == 0) {
                // A cancel is reported to the user with a toast.
                Toast.makeText(this, "Canceled By User", 0).show();
                JsonObject errorConfirmation = new JsonObject();
                errorConfirmation.addProperty("action", "Canceled By User");
                errorConfirmation.addProperty("message", "Canceled By User");
                requestData.add("error_confirmation", errorConfirmation);
                CheckoutPaymentViewModel cartViewModel = this.paymentViewModel;
                requestData.addProperty("cart_id", cartViewModel != null ? cartViewModel.sessionKey : null);
            } else if (resultCode == 2) {
                // As with success, a missing intent ends handling with nothing sent.
                if (intent == null) {
                    return;
                }
                String confirmation = intent.getStringExtra("com.esewa.android.sdk.paymentConfirmation");
                JsonObject errorConfirmation = new JsonObject();
                errorConfirmation.addProperty("action", "ESEWA_PAYMENT_INVALID");
                // The raw confirmation extra, which may be null, becomes the error message.
                errorConfirmation.addProperty("message", confirmation);
                requestData.add("error_confirmation", errorConfirmation);
                CheckoutPaymentViewModel cartViewModel = this.paymentViewModel;
                requestData.addProperty("cart_id", cartViewModel != null ? cartViewModel.sessionKey : null);
                CheckoutPaymentViewModel sessionViewModel = this.paymentViewModel;
                if (sessionViewModel != null) {
                    sessionViewModel.sessionKey = "";
                }
                CheckoutPaymentViewModel viewModel = this.paymentViewModel;
                if (viewModel != null) {
                    viewModel.processPayment(AppConstants.ESEWA_PAYMENT_LOGIC, requestData, false);
                }
            }
        } else if (requestCode == 32145) {
            if (resultCode == -1) {
                Bundle extras = intent != null ? intent.getExtras() : null;
                // An intent with no extras fails this check and throws.
                Intrinsics.checkNotNull(extras);
                Object refId = extras.get("ref_id");
                JsonObject requestData = new JsonObject();
                // String.valueOf turns a missing "ref_id" into the text "null" rather than leaving
                // the field out.
                requestData.addProperty("cart_id", String.valueOf(refId));
                CheckoutPaymentViewModel viewModel = this.paymentViewModel;
                if (viewModel != null) {
                    viewModel.processPayment(AppConstants.REFERENCE_PAYMENT_LOGIC, requestData, false);
                }
            }
        } else if (requestCode == 45321 && resultCode == -1) {
            Bundle extras = intent != null ? intent.getExtras() : null;
            Intrinsics.checkNotNull(extras);
            Object refId = extras.get("ref_id");
            Bundle failureExtras = intent != null ? intent.getExtras() : null;
            Intrinsics.checkNotNull(failureExtras);
            // Read from the same extras bundle as "ref_id". Both lookups require the intent and
            // its extras to be present.
            Object failureResp = failureExtras.get("failure_resp");
            JsonObject requestData = new JsonObject();
            requestData.addProperty("cart_id", String.valueOf(refId));
            Context applicationContext = getApplicationContext();
            String savedAddress = PreferenceManager.getDefaultSharedPreferences(applicationContext).getString("PREF_SAVE_ADDRESS_DETAILS", "");
            // Objects.equals matches only the String "true", so a Boolean true extra does not
            // count. The saved address must also be non-empty.
            if (Objects.equals(failureResp, "true") && savedAddress != null && savedAddress.length() != 0) {
                // The saved preference must hold a JSON object, or the cast throws. The address is
                // saved before processPayment runs.
                JsonObject address = (JsonObject) new JsonParser().parse(savedAddress);
                CheckoutPaymentViewModel addressViewModel = this.paymentViewModel;
                if (addressViewModel != null) {
                    addressViewModel.saveAddress(address);
                }
            }
            CheckoutPaymentViewModel viewModel = this.paymentViewModel;
            if (viewModel != null) {
                viewModel.processPayment(AppConstants.ADDRESS_PAYMENT_LOGIC, requestData, false);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Closes checkout even when the call to super handled back some other way, such as popping
        // a fragment.
        finish();
    }

    /**
     * Maps the page currently shown to a step: Login 1, Cart 0, Payment 1, Confirmation 2,
     * anything else 0. It then calls the matching AppConstants step method. getCheckoutPosition
     * turns that step and the page count into a target page, which is stored and then shown.
     * list.get throws if the pager index is outside the list.
     */
    public final void movePrevious() {
        CustomViewPager customViewPager = this.viewPager;
        int currentItem = customViewPager != null ? customViewPager.getCurrentItem() : 0;
        List<Fragment> list = this.fragments;
        Fragment fragment = list != null ? list.get(currentItem) : null;
        Intrinsics.checkNotNull(fragment);
        int step;
        if (fragment instanceof LoginFragment) {
            AppConstants.secondStep();
            step = 1;
        } else if (fragment instanceof CartFragment) {
            AppConstants.firstStep();
            step = 0;
        } else if (fragment instanceof PaymentFragment) {
            AppConstants.secondStep();
            step = 1;
        } else if (fragment instanceof CheckoutConfirmationFragment) {
            AppConstants.thirdStep();
            step = 2;
        } else {
            step = 0;
        }
        AppUtils.Companion companion = AppUtils.Companion;
        Context applicationContext = getApplicationContext();
        List<Fragment> sizeList = this.fragments;
        int checkoutPosition = companion.getCheckoutPosition(applicationContext, sizeList != null ? sizeList.size() : 0, step);
        // The first page has no previous step.
        if (currentItem == 0) {
            return;
        }
        // Example: pages [Login, Cart, Payment, Confirmation] with Payment shown (item 2) give
        // step 1. Step 1 is stored and the pager moves to getCheckoutPosition(context, 4, 1).
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(this).edit();
        edit.putInt("pref_checkout_position", step);
        edit.apply();
        ViewPager pager = this.viewPager;
        if (pager != null) {
            pager.setCurrentItem(checkoutPosition, true);
        }
    }

    /**
     * Maps the page shown to the next step: Login 1, Cart 2, Payment 3, and anything else
     * (including Confirmation) 0. There is no last-page guard, so on Confirmation it stores step 0
     * and moves to the position computed for step 0.
     */
    // After the guest details are saved on the first step: reload the cart and go on
    public final void reloadCheckout() {
        if (this.userViewModel != null) {
            this.userViewModel.loadCart(true);
        }
        moveNext();
    }

    // Goes on from the login step once guest details are saved or the user has logged in
    public final void continueCheckout() {
        moveNext();
    }

    public final void onLoginSuccess() {
        moveNext();
    }

    public final void moveNext() {
        CustomViewPager customViewPager = this.viewPager;
        int currentItem = customViewPager != null ? customViewPager.getCurrentItem() : 0;
        List<Fragment> list = this.fragments;
        Fragment fragment = list != null ? list.get(currentItem) : null;
        Intrinsics.checkNotNull(fragment);
        int step;
        if (fragment instanceof LoginFragment) {
            AppConstants.secondStep();
            step = 1;
        } else if (fragment instanceof CartFragment) {
            AppConstants.thirdStep();
            step = 2;
        } else if (fragment instanceof PaymentFragment) {
            AppConstants.fourthStep();
            step = 3;
        } else {
            step = 0;
        }
        AppUtils.Companion companion = AppUtils.Companion;
        Context applicationContext = getApplicationContext();
        List<Fragment> sizeList = this.fragments;
        int checkoutPosition = companion.getCheckoutPosition(applicationContext, sizeList != null ? sizeList.size() : 0, step);
        // apply() writes asynchronously. The pager moves without waiting for the write.
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(this).edit();
        edit.putInt("pref_checkout_position", step);
        edit.apply();
        ViewPager pager = this.viewPager;
        if (pager != null) {
            pager.setCurrentItem(checkoutPosition, true);
        }
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the checked exception is thrown
        // unchanged. The caller picks RuntimeException for T so that no throws clause is needed.
        throw (T) thrown;
    }
}
