/*
 * Drives the payment step of checkout: getPaymentOption and getPaymentPgNotices fetch the options
 * and the gateway notice, and submitPaymentMethod sends the chosen option with the current cart id
 * and guest token. Each request runs on the io scheduler and hands its reply, with this model, to
 * an observer class that posts into one of the LiveData fields. Several public fields are aliases
 * of the same objects (context and appContext, paymentOptionWebservice and paymentService,
 * cartData and checkoutResult), so a post through either name reaches the same observers.
 */
package app.viewmodel;

import app.auth.AppConstants;
import android.app.Application;
import android.content.Context;
import android.preference.PreferenceManager;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.prilefen.marketplace.model.paymentoption.Datum;
import com.prilefen.marketplace.repository.RepositoryInterface;

import java.util.HashMap;

import app.auth.ApiClient;
import ui.helpers.LiveDataHelper;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;

public final class CheckoutViewModel extends AndroidViewModel {
    public Context appContext;
    public MutableLiveData<Object> cartResult;
    public MutableLiveData<Object> checkoutResult;
    public MutableLiveData<Object> guestResult;
    public MutableLiveData<Object> paymentResult;
    public RepositoryInterface.PaymentOptionWebservice paymentService;
    /**
     * Loaded from preferences in the constructor and read again on each submitPaymentMethod call.
     */
    public String guestToken = "";
    public String cartId = "";
    public Retrofit retrofit;
    /** The names CheckOutCartDialogListener uses for appContext and paymentService. */
    public Context context;
    public RepositoryInterface.PaymentOptionWebservice paymentOptionWebservice;
    /** The name CheckOutObserver uses for checkoutResult (the payment confirmation it resets). */
    public MutableLiveData<Object> cartData;

    public CheckoutViewModel(Application application) {
        super(application);
        this.appContext = application;
        cartResult = new MutableLiveData<>();
        checkoutResult = new MutableLiveData<>();
        guestResult = new MutableLiveData<>();
        paymentResult = new MutableLiveData<>();
        // Mask 2 leaves the second argument at its default, so the null passed there is not used.
        retrofit = ApiClient.Companion.getRetrofit$default(ApiClient.Companion, "https://shop.example/api/", null, 2);
        paymentService = retrofit.create(RepositoryInterface.PaymentOptionWebservice.class);
        context = appContext;
        paymentOptionWebservice = paymentService;
        // A reference to the same LiveData, not a copy.
        cartData = checkoutResult;
        guestToken = PreferenceManager.getDefaultSharedPreferences(appContext).getString("PREF_GUEST_TOKEN", "");
        cartId = PreferenceManager.getDefaultSharedPreferences(appContext).getString("PREF_CART_ID", "");
    }

    // the names PaymentFragment reads: the option list, the confirmation and the gateway notice
    public final MutableLiveData<Object> getPaymentOptionListLiveData() {
        return cartResult;
    }

    public final MutableLiveData<Object> getPaymentConfirmLiveData() {
        return checkoutResult;
    }

    public final MutableLiveData<Object> getPgNoticeLiveData() {
        return paymentResult;
    }

    /**
     * PaymentOptionObserver receives the reply together with this model.
     */
    public final void getPaymentOption() {
        paymentService.getPaymentOptions().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new PaymentOptionObserver(this));
    }

    /**
     * PaymentResultObserver turns the reply into the notice text on paymentResult.
     */
    public final void getPaymentPgNotices() {
        paymentService.getPGNotice().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new PaymentResultObserver(this));
    }

    /**
     * Only the option's id is sent.
     */
    public final void confirmPaymentOption(Datum paymentOption) {
        submitPaymentMethod(paymentOption.getId());
    }

    /**
     * Sends a body such as {cart_id, guest_token, payment_method: selectedPayment_id} with a JSON
     * content-type header, posting the loading marker to checkoutResult first;
     * CheckoutResponseObserver then posts the reply or error there.
     */
    public final void submitPaymentMethod(String selectedPayment_id) {
        // the cart may have been replaced (duplicate cart, login) since this model was made
        guestToken = PreferenceManager.getDefaultSharedPreferences(appContext).getString("PREF_GUEST_TOKEN", "");
        cartId = PreferenceManager.getDefaultSharedPreferences(appContext).getString("PREF_CART_ID", "");
        String auth = "";
        // a missing or unreadable token means the request goes without authorization
        try {
            String saved = PreferenceManager.getDefaultSharedPreferences(appContext).getString("auth", "");
            if (saved != null) {
                auth = saved;
            }
        } catch (Exception ignored) {}
        HashMap<String, String> headers = new HashMap<>();
        headers.put("content-type", "application/json; charset=utf-8");
        // With an empty token the authorization header is left out instead of being sent empty.
        if (auth.length() > 0) {
            headers.put("authorization", auth);
        }
        JsonObject body = new JsonObject();
        body.addProperty("cart_id", cartId);
        body.addProperty("guest_token", guestToken);
        body.addProperty("payment_method", selectedPayment_id);
        MutableLiveData<Object> result = checkoutResult;
        if (result != null) {
            // The marker is posted even when paymentService is null and no request follows.
            LiveDataHelper.postLong(AppConstants.LOADING_MARKER, result);
        }
        RepositoryInterface.PaymentOptionWebservice service = paymentService;
        Single<JsonObject> request;
        if (service != null) {
            request = service.postPaymentOptions(headers, body);
        } else {
            request = null;
        }
        if (request != null) {
            request.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new CheckoutResponseObserver(this));
        }
    }
}
