/*
 * Sends the checkout's address, the guest's details and payment confirmations through the Retrofit
 * CheckOutWebService, and reports each outcome on a LiveData. Each request is built from the
 * default preferences: cart id, guest token and auth token. Before the request runs on the io
 * scheduler, AppConstants.LOADING_MARKER is posted. The reply JsonObject, or a Throwable built
 * from ApiClient.mapError, is then posted on the main thread. saveAddress reports on addressLive,
 * saveGuestCheckoutInfo on statusLive and processPayment on paymentLive. The public methods must
 * be called on the main thread, because LiveData.setValue requires it.
 */
package app.viewmodel;

import android.app.Application;
import android.content.Context;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.prilefen.marketplace.repository.RepositoryInterface.CheckOutWebService;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import app.auth.ApiClient;
import app.auth.AppConstants;

import java.util.HashMap;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import kotlin.text.StringsKt;
import retrofit2.Retrofit;
import unnamed.PreferenceCleaner;

public final class CheckoutPaymentViewModel extends androidx.lifecycle.AndroidViewModel {

    /**
     * This is the Application, which lives as long as the process, so holding it here keeps no
     * screen in memory.
     */
    public Context context;
    public MutableLiveData<Object> resultLive;
    /**
     * Receives the outcomes of saveAddress: LOADING_MARKER, then the reply JsonObject or a
     * Throwable.
     */
    public MutableLiveData<Object> addressLive;
    /**
     * Receives the outcomes of saveGuestCheckoutInfo, of the same three kinds.
     */
    public MutableLiveData<Object> statusLive;
    /**
     * Receives the outcomes of processPayment for the recognised logic types.
     */
    public MutableLiveData<Object> paymentLive;
    public Retrofit retrofit;
    public CheckOutWebService checkoutService;

    /**
     * cartId and guestToken are read once, in the constructor. The request methods read the
     * preferences again, so a cart id stored later still reaches the server.
     */
    public String cartId = "";
    public String guestToken = "";
    public String sessionKey = "";

    public CheckoutPaymentViewModel(@NonNull Application application) {
        super(application);
        this.context = application;
        this.resultLive = new MutableLiveData<>();
        this.addressLive = new MutableLiveData<>();
        this.statusLive = new MutableLiveData<>();
        this.paymentLive = new MutableLiveData<>();
        
        cartId = getPreference(context, "PREF_CART_ID", "");
        guestToken = getPreference(context, "PREF_GUEST_TOKEN", "");
        
        // The relative paths in the service calls, such as cart/payment/..., resolve against this
        // base URL.
        retrofit = ApiClient.Companion.createRetrofit("https://www.shop.example/api/");
        checkoutService = retrofit.create(CheckOutWebService.class);
    }

    /**
     * Reads the default preferences and returns defValue when the key is absent. A stored value of
     * another type makes getString throw ClassCastException.
     */
    private static String getPreference(Context context, String key, String defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defValue);
    }

    // Stored auth token, or "" when missing or unreadable.
    private static String getAuthToken(Context context) {
        // Unlike getPreference, a failed read returns "" instead of throwing, so callers can test
        // length() without a null check.
        try {
            String value = PreferenceManager.getDefaultSharedPreferences(context).getString("auth", "");
            return value == null ? "" : value;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Completes addressDetails in place, so the caller's object is changed, then posts it with
     * saveAddressCheckoutInfo. same_address is removed. A missing billing becomes a copy of
     * shipping, or JsonNull when there is no shipping.
     */
    public final void saveAddress(@NonNull JsonObject addressDetails) {
        String cartId = getPreference(context, "PREF_CART_ID", "");
        String guestToken = getPreference(context, "PREF_GUEST_TOKEN", "");
        
        // addProperty replaces existing keys, so the stored cart id and guest token override any
        // values the caller set.
        addressDetails.addProperty("cart_id", cartId);
        addressDetails.addProperty("guest_token", guestToken);
        
        if (!addressDetails.has("cart_id")) addressDetails.addProperty("cart_id", cartId);
        if (!addressDetails.has("guest_token")) addressDetails.addProperty("guest_token", guestToken);
        
        if (addressDetails.has("same_address")) {
            addressDetails.remove("same_address");
        }
        
        if (!addressDetails.has("billing")) {
            JsonElement shipping = addressDetails.get("shipping");
            // deepCopy keeps billing and shipping as separate objects in the body, so a later
            // change to one does not alter the other.
            addressDetails.add("billing", shipping != null ? shipping.deepCopy() : JsonNull.INSTANCE);
        }

        String auth = getAuthToken(context);
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("content-type", "application/json; charset=utf-8");
        // The authorization header is added only for a non-empty stored token; without one the
        // request carries none.
        if (auth.length() > 0) headerMap.put("authorization", auth);

        Single<JsonObject> result = checkoutService.saveAddressCheckoutInfo(headerMap, addressDetails);
        if (this.addressLive != null) {
            // The marker is set synchronously, before the subscription, so observers see it before
            // any reply.
            this.addressLive.setValue(AppConstants.LOADING_MARKER);
        }

        // The request runs on the io scheduler, and its result returns on the main thread, where
        // setValue may be called.
        result.subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new DisposableSingleObserver<JsonObject>() {
                @Override
                public void onSuccess(@NonNull JsonObject jsonObject) {
                    if (addressLive != null) {
                        addressLive.setValue(jsonObject);
                    }
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    if (addressLive != null) {
                        // Every failure reaches observers as a new Throwable built from mapError's
                        // result, whatever the original error type was.
                        addressLive.setValue(new Throwable(ApiClient.Companion.mapError(e, context)));
                    }
                }
            });
    }

    /** Sends the guest's contact details for the current cart (cart/toguest); the reply reaches statusLive (CheckOutObserver goes on). */
    public final void saveGuestCheckoutInfo(String name, String email, String number, String note) {
        // Besides the caller's four fields, the body carries the stored cart id and guest token. A
        // null argument becomes JSON null through addProperty.
        JsonObject body = new JsonObject();
        body.addProperty("name", name);
        body.addProperty("email", email);
        body.addProperty("number", number);
        body.addProperty("note", note);
        body.addProperty("cart_id", getPreference(context, "PREF_CART_ID", ""));
        body.addProperty("guest_token", getPreference(context, "PREF_GUEST_TOKEN", ""));
        statusLive.setValue(AppConstants.LOADING_MARKER);
        // A successful reply object goes to statusLive unchanged; errors are wrapped in the same
        // way as in saveAddress.
        checkoutService.saveGuestCheckoutInfo(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(statusLive::setValue, e -> statusLive.setValue(new Throwable(ApiClient.Companion.mapError(e, context))));
    }

    /**
     * Chooses the request by comparing logicType with the AppConstants payment names; an unknown
     * type sends and posts nothing. With isTest, a reply's success field, when present, becomes
     * false and the cart preferences are kept. Otherwise PreferenceCleaner.clearCartPreferences
     * runs on every reply that arrives, whatever its success field says.
     */
    public final void processPayment(@NonNull String logicType, @NonNull JsonObject requestBody, boolean isTest) {
        // Only the PAYMENT_STANDARD branch uses baseUrl. For example, logicType "x" gives
        // cart/payment/x?is_mobile=true.
        String baseUrl = "cart/payment/" + logicType + "?is_mobile=true";
        // These are the same headers as in saveAddress. The PAYMENT_FONEPAY and PAYMENT_NIC_ASIA
        // branches build an identical second map.
        String auth = getAuthToken(context);
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("content-type", "application/json; charset=utf-8");
        if (auth.length() > 0) headerMap.put("authorization", auth);

        if (AppConstants.PAYMENT_ESEWA.equals(logicType)) {
            // requestBody must hold cart_id and totalAmount as JSON primitives. A missing key or a
            // JSON null makes this line throw before anything is posted.
            String productId = requestBody.get("cart_id").getAsString();
            String totalAmount = requestBody.get("totalAmount").getAsString();
            String totalAmt = totalAmount != null ? totalAmount : "";
            boolean isTotalAmtEmpty = totalAmt.equals("");
            // An empty totalAmount ends the call before any request, and paymentLive receives
            // neither the marker nor a reply.
            if (isTotalAmtEmpty) return;

            // Only productID, which holds the cart id, and totalAmount are sent, to
            // cart/payment/mobile/<logicType> instead of the baseUrl path.
            JsonObject body = new JsonObject();
            body.addProperty("productID", productId);
            body.addProperty("totalAmount", totalAmt);
            String url = "cart/payment/mobile/" + logicType;
            Single<JsonObject> result = checkoutService.verifyEsewaPurchasePayment(headerMap, url, body);
            if (paymentLive != null) { 
                paymentLive.setValue(AppConstants.LOADING_MARKER); 
            }
            
            result.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<JsonObject>() {
                    @Override
                    public void onSuccess(@NonNull JsonObject jsonObject) {
                        // A reply without a success field passes on unchanged even in test mode.
                        if (isTest) {
                            if (jsonObject.has("success")) {
                                jsonObject.remove("success");
                                jsonObject.addProperty("success", false);
                            }
                        } else {
                            // This runs only when a reply arrives; onError leaves the cart
                            // preferences in place.
                            PreferenceCleaner.clearCartPreferences(context);
                        }
                        if (paymentLive != null) {
                            paymentLive.setValue(jsonObject);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (paymentLive != null) {
                            paymentLive.setValue(new Throwable(ApiClient.Companion.mapError(e, context)));
                        }
                    }
                });
            return;
        } else if (AppConstants.PAYMENT_BRIVIDEX.equals(logicType)) {
            // PAYMENT_BRIVIDEX sends requestBody unchanged to a fixed success path and ignores
            // baseUrl.
            Single<JsonObject> result = checkoutService.verifyPurchasePayment(headerMap, "cart/payment/brividex/mobile/success", requestBody);
            if (paymentLive != null) { 
                paymentLive.setValue(AppConstants.LOADING_MARKER); 
            }
            
            result.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<JsonObject>() {
                    @Override
                    public void onSuccess(@NonNull JsonObject jsonObject) {
                        if (isTest) {
                            if (jsonObject.has("success")) {
                                jsonObject.remove("success");
                                jsonObject.addProperty("success", false);
                            }
                        } else {
                            PreferenceCleaner.clearCartPreferences(context);
                        }
                        if (paymentLive != null) {
                            paymentLive.setValue(jsonObject);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (paymentLive != null) {
                            paymentLive.setValue(new Throwable(ApiClient.Companion.mapError(e, context)));
                        }
                    }
                });
            return;
        } else if (AppConstants.PAYMENT_STANDARD.equals(logicType)) {
            // PAYMENT_STANDARD is the only branch that posts to the baseUrl path, with the
            // caller's body unchanged.
            Single<JsonObject> result = checkoutService.verifyPurchasePayment(headerMap, baseUrl, requestBody);
            if (paymentLive != null) { 
                paymentLive.setValue(AppConstants.LOADING_MARKER); 
            }
            
            result.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<JsonObject>() {
                    @Override
                    public void onSuccess(@NonNull JsonObject jsonObject) {
                        if (isTest) {
                            if (jsonObject.has("success")) {
                                jsonObject.remove("success");
                                jsonObject.addProperty("success", false);
                            }
                        } else {
                            PreferenceCleaner.clearCartPreferences(context);
                        }
                        if (paymentLive != null) {
                            paymentLive.setValue(jsonObject);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (paymentLive != null) {
                            paymentLive.setValue(new Throwable(ApiClient.Companion.mapError(e, context)));
                        }
                    }
                });
            return;
        } else if (AppConstants.PAYMENT_PRABHUPAY.equals(logicType)) {
            // PAYMENT_PRABHUPAY sends requestBody unchanged to its own fixed path.
            Single<JsonObject> result = checkoutService.verifyPrabhuPayment(headerMap, "cart/payment/prabhupay/mobile/conform", requestBody);
            if (paymentLive != null) { 
                paymentLive.setValue(AppConstants.LOADING_MARKER); 
            }
            
            result.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<JsonObject>() {
                    @Override
                    public void onSuccess(@NonNull JsonObject jsonObject) {
                        if (isTest) {
                            if (jsonObject.has("success")) {
                                jsonObject.remove("success");
                                jsonObject.addProperty("success", false);
                            }
                        } else {
                            PreferenceCleaner.clearCartPreferences(context);
                        }
                        if (paymentLive != null) {
                            paymentLive.setValue(jsonObject);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (paymentLive != null) {
                            paymentLive.setValue(new Throwable(ApiClient.Companion.mapError(e, context)));
                        }
                    }
                });
            return;
        } else if (AppConstants.PAYMENT_FONEPAY.equals(logicType)) {
            // toString gives the JSON form, so a string id keeps its quotes. Removing every quote
            // leaves the bare id: "\"abc\"" gives abc, and a numeric id passes as its digits. The
            // call takes only headers and this path, with no body.
            String cartIdText = requestBody.get("cart_id").toString();
            String url = "cart/payment/fonepay/" + cartIdText.replace("\"", "");
            String auth1 = getAuthToken(context);
            HashMap<String, String> headerMap1 = new HashMap<>();
            headerMap1.put("content-type", "application/json; charset=utf-8");
            if (auth1.length() > 0) headerMap1.put("authorization", auth1);
            Single<JsonObject> result = checkoutService.getPhonePayVerification(headerMap1, url);
            if (paymentLive != null) { 
                paymentLive.setValue(AppConstants.LOADING_MARKER); 
            }
            
            result.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<JsonObject>() {
                    @Override
                    public void onSuccess(@NonNull JsonObject jsonObject) {
                        if (isTest) {
                            if (jsonObject.has("success")) {
                                jsonObject.remove("success");
                                jsonObject.addProperty("success", false);
                            }
                        } else {
                            PreferenceCleaner.clearCartPreferences(context);
                        }
                        if (paymentLive != null) {
                            paymentLive.setValue(jsonObject);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (paymentLive != null) {
                            paymentLive.setValue(new Throwable(ApiClient.Companion.mapError(e, context)));
                        }
                    }
                });
            return;
        } else if (AppConstants.PAYMENT_NIC_ASIA.equals(logicType)) {
            // Sends the same getPhonePayVerification request as PAYMENT_FONEPAY, but with the
            // nic-asia path.
            String cartIdText = requestBody.get("cart_id").toString();
            String url = "cart/payment/nic-asia/" + cartIdText.replace("\"", "");
            String auth1 = getAuthToken(context);
            HashMap<String, String> headerMap1 = new HashMap<>();
            headerMap1.put("content-type", "application/json; charset=utf-8");
            if (auth1.length() > 0) headerMap1.put("authorization", auth1);
            Single<JsonObject> result = checkoutService.getPhonePayVerification(headerMap1, url);
            if (paymentLive != null) { 
                paymentLive.setValue(AppConstants.LOADING_MARKER); 
            }
            
            result.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<JsonObject>() {
                    @Override
                    public void onSuccess(@NonNull JsonObject jsonObject) {
                        if (isTest) {
                            if (jsonObject.has("success")) {
                                jsonObject.remove("success");
                                jsonObject.addProperty("success", false);
                            }
                        } else {
                            PreferenceCleaner.clearCartPreferences(context);
                        }
                        if (paymentLive != null) {
                            paymentLive.setValue(jsonObject);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // As in the other branches, a failure posts a wrapped error and keeps the
                        // cart preferences.
                        if (paymentLive != null) {
                            paymentLive.setValue(new Throwable(ApiClient.Companion.mapError(e, context)));
                        }
                    }
                });
            return;
        }
    }
}
