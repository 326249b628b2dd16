/*
 * Turns the JSON reply of an order-placement request into one outcome posted to the view model's
 * statusLive. onSuccess reads success, data.logic_code and data.successPlaceholder, then branches
 * on the logic code. The cart-items branch clears the saved cart and posts a "placeholder_orderId"
 * string. The payment branches post a map of values for the client to start a payment. A false
 * success posts a Throwable carrying msg. Parsing exceptions and request errors become Throwables
 * whose text comes from ApiClient.errorMapper.mapError. If no branch matches the logic code,
 * nothing is posted.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import io.reactivex.observers.DisposableSingleObserver;

import android.content.Context;

import app.auth.ApiClient;
import app.auth.AppConstants;
import com.prilefen.marketplace.R;
import unnamed.PreferenceCleaner;

import java.util.HashMap;
import java.util.Objects;

public final class OrderResultObserver extends DisposableSingleObserver {
    /**
     * Supplies context and statusLive, which are read at callback time, and receives sessionKey in
     * the gateway branch.
     */
    public final CheckoutPaymentViewModel viewModel;

    public OrderResultObserver(CheckoutPaymentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object t) {
        // The cast sits outside the try block, so a non-JsonObject result is not turned into a
        // posted Throwable.
        JsonObject properties = (JsonObject) t;
        try {
            JsonElement successElement = properties.get("success");
            // A missing success key counts as failure, so such a response takes the else branch
            // and posts msg as an error.
            boolean success = successElement != null ? successElement.getAsBoolean() : false;
            JsonElement dataElement = properties.get("data");
            // If data is present but not an object, getAsJsonObject throws, and the catch block
            // posts a mapped error.
            JsonObject data = dataElement != null ? dataElement.getAsJsonObject() : null;
            JsonElement element;
            JsonPrimitive primitive;
            String typeUrl;
            // A missing data object or logic_code leaves typeUrl empty, so no branch below matches
            // unless the payment rule just after this applies.
            if (data == null || (element = data.get("logic_code")) == null || (typeUrl = element.getAsString()) == null) {
                typeUrl = "";
            }
            String successPlaceholder;
            if (data == null || (element = data.get("successPlaceholder")) == null || (successPlaceholder = element.getAsString()) == null) {
                successPlaceholder = "";
            }
            // Without a logic code, a payment block means the gateway flow
            if (typeUrl.isEmpty() && data != null && data.has("payment")) {
                // Only an empty logic code is overridden; an explicit code wins even when a
                // payment block is present.
                typeUrl = AppConstants.TYPE_GATEWAY;
            }

            if (success) {
                JsonElement msg = properties.get("msg");
                if (msg == null || msg.getAsString() == null) {
                    Context context = viewModel.context;
                    if (context != null) {
                        context.getString(R.string.order_success);
                    }
                }

                // These comparisons ignore case, so a logic code of "CART" or "cart" selects the
                // same branch as the constant.
                if (typeUrl.equalsIgnoreCase(AppConstants.TYPE_CART_ITEMS)) {
                    // requireNonNull throws if the view model has no context, which sends control
                    // to the catch block before anything is posted.
                    PreferenceCleaner.clearCartPreferences(Objects.requireNonNull(viewModel.context));
                    JsonArray cartItems = data != null && (element = data.get("cartItems")) != null ? element.getAsJsonArray() : null;
                    // Only the first cart item is read; an empty or missing cartItems array leaves
                    // order null.
                    JsonObject order = cartItems != null && cartItems.size() > 0 && (element = cartItems.get(0)) != null ? element.getAsJsonObject() : null;
                    Object orderId = null;
                    if (order != null && (element = order.get("order_id")) != null) {
                        orderId = element.getAsString();
                    }
                    MutableLiveData<Object> placeOrderLiveData = viewModel.statusLive;
                    if (placeOrderLiveData != null) {
                        // For successPlaceholder "ok" and order_id "42", the posted value is
                        // "ok_42". With no order id, Java string concatenation gives "ok_null".
                        placeOrderLiveData.postValue(successPlaceholder + "_" + orderId);
                    }
                } else if (typeUrl.equalsIgnoreCase(AppConstants.TYPE_KHALTI)) {
                    HashMap<String, String> hashMapResult = new HashMap<>();
                    String refId;
                    // In this branch the reference is read from data._id itself, not from a cart
                    // object. A non-primitive value makes getAsJsonPrimitive throw, and the catch
                    // block handles it.
                    if (data == null || (primitive = data.getAsJsonPrimitive("_id")) == null || (refId = primitive.getAsString()) == null) {
                        refId = "";
                    }

                    String amount;
                    if (data == null || (primitive = data.getAsJsonPrimitive("sub_total_with_discount")) == null || (amount = primitive.getAsString()) == null) {
                        amount = "";
                    }
                    // The discounted subtotal is preferred. For sub_total_with_discount "" and
                    // sub_total "500", amount ends as "500". If both are missing, amount stays "".
                    if (amount.isEmpty()) {
                        if (data == null || (primitive = data.getAsJsonPrimitive("sub_total")) == null || (amount = primitive.getAsString()) == null) {
                            amount = "";
                        }
                    }
                    String khaltiPublicKey;
                    if (data == null || (primitive = data.getAsJsonPrimitive("khalti_public_key")) == null || (khaltiPublicKey = primitive.getAsString()) == null) {
                        khaltiPublicKey = "";
                    }

                    // Each map carries its branch's type under KEY_TYPE, so one observer of
                    // statusLive can tell the payment flows apart.
                    hashMapResult.put(AppConstants.KEY_TYPE, AppConstants.TYPE_KHALTI);
                    hashMapResult.put(AppConstants.KEY_CREDENTIAL, khaltiPublicKey);
                    hashMapResult.put(AppConstants.KEY_AMOUNT, amount);
                    hashMapResult.put(AppConstants.KEY_REFERENCE, refId);
                    MutableLiveData<Object> placeOrderLiveData = viewModel.statusLive;
                    if (placeOrderLiveData != null) {
                        placeOrderLiveData.postValue(hashMapResult);
                    }
                } else if (typeUrl.equalsIgnoreCase(AppConstants.TYPE_REFERENCE)) {
                    HashMap<String, String> hashMapResult = new HashMap<>();
                    // This branch and the ones after it read the reference and the amounts from
                    // data.cart rather than from data.
                    JsonObject orderObject = data != null && (element = data.getAsJsonObject("cart")) != null ? element.getAsJsonObject() : null;

                    String refId;
                    if (orderObject == null || (primitive = orderObject.getAsJsonPrimitive("reference_id")) == null || (refId = primitive.getAsString()) == null) {
                        refId = "";
                    }

                    String amount;
                    if (orderObject == null || (primitive = orderObject.getAsJsonPrimitive("sub_total_with_discount")) == null || (amount = primitive.getAsString()) == null) {
                        amount = "";
                    }
                    if (amount.isEmpty()) {
                        if (orderObject == null || (primitive = orderObject.getAsJsonPrimitive("sub_total")) == null || (amount = primitive.getAsString()) == null) {
                            amount = "";
                        }
                    }

                    hashMapResult.put(AppConstants.KEY_TYPE, AppConstants.TYPE_REFERENCE);
                    hashMapResult.put(AppConstants.KEY_AMOUNT, amount);
                    hashMapResult.put(AppConstants.KEY_REFERENCE, refId);
                    MutableLiveData<Object> placeOrderLiveData = viewModel.statusLive;
                    if (placeOrderLiveData != null) {
                        placeOrderLiveData.postValue(hashMapResult);
                    }
                } else if (typeUrl.equals(AppConstants.TYPE_NIC)) {
                    HashMap<String, String> hashMapResult = new HashMap<>();
                    // Primitives give their string value, while objects and arrays are stored as
                    // JSON text, e.g. {"a":1}. A missing key or a JSON null gives "".
                    String nicPayload = data == null || (element = data.get("nicPayload")) == null || element.isJsonNull() ? "" : element.isJsonPrimitive() ? element.getAsString() : element.toString();
                    String nicUrl = data == null || (element = data.get("redirect_uri")) == null || element.isJsonNull() ? "" : element.isJsonPrimitive() ? element.getAsString() : element.toString();
                    hashMapResult.put(AppConstants.KEY_TYPE, AppConstants.TYPE_NIC);
                    hashMapResult.put("nic_payload", nicPayload);
                    hashMapResult.put("nic_redirect_url", nicUrl);
                    MutableLiveData<Object> placeOrderLiveData = viewModel.statusLive;
                    if (placeOrderLiveData != null) {
                        placeOrderLiveData.postValue(hashMapResult);
                    }
                } else if (typeUrl.equalsIgnoreCase(AppConstants.TYPE_REF_ID)) {
                    HashMap<String, String> hashMapResult = new HashMap<>();
                    JsonObject orderObject = data != null && (element = data.getAsJsonObject("cart")) != null ? element.getAsJsonObject() : null;

                    String refId;
                    // RefId is read from data itself, while the amounts come from data.cart.
                    if (data == null || (element = data.get("RefId")) == null || (refId = element.getAsString()) == null) {
                        refId = "";
                    }
                    if (orderObject != null && (primitive = orderObject.getAsJsonPrimitive("_id")) != null) {
                        primitive.getAsString();
                    }

                    String amount;
                    if (orderObject == null || (primitive = orderObject.getAsJsonPrimitive("sub_total_with_discount")) == null || (amount = primitive.getAsString()) == null) {
                        amount = "";
                    }
                    if (amount.isEmpty()) {
                        if (orderObject == null || (primitive = orderObject.getAsJsonPrimitive("sub_total")) == null || (amount = primitive.getAsString()) == null) {
                            amount = "";
                        }
                    }

                    hashMapResult.put(AppConstants.KEY_TYPE, AppConstants.TYPE_REF_ID);
                    hashMapResult.put(AppConstants.KEY_AMOUNT, amount);
                    hashMapResult.put(AppConstants.KEY_REFERENCE, refId);
                    // The successPlaceholder read at the top is passed along under KEY_SESSION.
                    hashMapResult.put(AppConstants.KEY_SESSION, successPlaceholder);
                    MutableLiveData<Object> placeOrderLiveData = viewModel.statusLive;
                    if (placeOrderLiveData != null) {
                        placeOrderLiveData.postValue(hashMapResult);
                    }
                } else if (typeUrl.equalsIgnoreCase(AppConstants.TYPE_GATEWAY)) {
                    HashMap<String, String> hashMapResult = new HashMap<>();
                    JsonObject orderObject = data != null && (element = data.getAsJsonObject("cart")) != null ? element.getAsJsonObject() : null;
                    JsonObject paymentObject = data != null && (element = data.getAsJsonObject("payment")) != null ? element.getAsJsonObject() : null;

                    String sessionKey;
                    if (orderObject == null || (primitive = orderObject.getAsJsonPrimitive("_id")) == null || (sessionKey = primitive.getAsString()) == null) {
                        sessionKey = "";
                    }
                    // cart._id is stored on the view model before the map is posted, so later
                    // view-model code can read it even when statusLive is null.
                    viewModel.sessionKey = sessionKey;

                    String amount;
                    if (orderObject == null || (primitive = orderObject.getAsJsonPrimitive("sub_total_with_discount")) == null || (amount = primitive.getAsString()) == null) {
                        amount = "";
                    }
                    if (amount.isEmpty()) {
                        if (orderObject == null || (primitive = orderObject.getAsJsonPrimitive("sub_total")) == null || (amount = primitive.getAsString()) == null) {
                            amount = "";
                        }
                    }

                    String clientId;
                    if (paymentObject == null || (primitive = paymentObject.getAsJsonPrimitive("client_id")) == null || (clientId = primitive.getAsString()) == null) {
                        clientId = "";
                    }
                    String clientSecret;
                    if (paymentObject == null || (primitive = paymentObject.getAsJsonPrimitive("secret_key")) == null || (clientSecret = primitive.getAsString()) == null) {
                        clientSecret = "";
                    }
                    String callbackUrl;
                    if (paymentObject == null || (primitive = paymentObject.getAsJsonPrimitive("cb")) == null || (callbackUrl = primitive.getAsString()) == null) {
                        callbackUrl = "";
                    }

                    hashMapResult.put(AppConstants.KEY_TYPE, AppConstants.TYPE_GATEWAY);
                    // The credential is payment.secret_key and the client id is payment.client_id.
                    // The callback comes from payment.cb. Each one is "" when the payment block or
                    // its key is missing.
                    hashMapResult.put(AppConstants.KEY_CREDENTIAL, clientSecret);
                    hashMapResult.put(AppConstants.KEY_CLIENT_ID, clientId);
                    hashMapResult.put(AppConstants.KEY_CALLBACK, callbackUrl);
                    hashMapResult.put(AppConstants.KEY_AMOUNT, amount);
                    hashMapResult.put(AppConstants.KEY_REFERENCE, sessionKey);
                    MutableLiveData<Object> placeOrderLiveData = viewModel.statusLive;
                    if (placeOrderLiveData != null) {
                        placeOrderLiveData.postValue(hashMapResult);
                    }
                } else if (typeUrl.equalsIgnoreCase(AppConstants.TYPE_ID)) {
                    HashMap<String, String> hashMapResult = new HashMap<>();
                    JsonObject orderObject = data != null && (element = data.getAsJsonObject("cart")) != null ? element.getAsJsonObject() : null;

                    String orderId;
                    if (orderObject == null || (primitive = orderObject.getAsJsonPrimitive("_id")) == null || (orderId = primitive.getAsString()) == null) {
                        orderId = "";
                    }

                    String amount;
                    if (orderObject == null || (primitive = orderObject.getAsJsonPrimitive("sub_total_with_discount")) == null || (amount = primitive.getAsString()) == null) {
                        amount = "";
                    }
                    if (amount.isEmpty()) {
                        if (orderObject == null || (primitive = orderObject.getAsJsonPrimitive("sub_total")) == null || (amount = primitive.getAsString()) == null) {
                            amount = "";
                        }
                    }

                    hashMapResult.put(AppConstants.KEY_TYPE, AppConstants.TYPE_ID);
                    hashMapResult.put(AppConstants.KEY_AMOUNT, amount);
                    // The reference posted here is cart._id.
                    hashMapResult.put(AppConstants.KEY_REFERENCE, orderId);
                    MutableLiveData<Object> placeOrderLiveData = viewModel.statusLive;
                    if (placeOrderLiveData != null) {
                        placeOrderLiveData.postValue(hashMapResult);
                    }
                } else if (typeUrl.equalsIgnoreCase(AppConstants.TYPE_PHONEPAY)) {
                    JsonObject orderObject = data != null && (element = data.getAsJsonObject("cart")) != null ? element.getAsJsonObject() : null;
                    String refId;
                    if (orderObject == null || (primitive = orderObject.getAsJsonPrimitive("reference_id")) == null || (refId = primitive.getAsString()) == null) {
                        refId = "";
                    }
                    // hasPayment is null when data is null. requireNonNull then throws, and the
                    // catch block posts a mapped error.
                    Boolean hasPayment = data != null ? data.has("payment") : null;
                    if (Objects.requireNonNull(hasPayment)) {
                        HashMap<String, Object> map = new HashMap<>();
                        JsonObject payment = data != null && (element = data.get("payment")) != null ? element.getAsJsonObject() : null;
                        Object phonePayUrl = "";
                        if (payment != null && (element = payment.get("url")) != null) {
                            // The map stores the JsonElement itself, or "" when payment.url is
                            // absent. This is why the map's values are typed as Object.
                            phonePayUrl = element;
                        }
                        map.put(AppConstants.KEY_TYPE, AppConstants.TYPE_PHONEPAY);
                        map.put("phone_pay_url", phonePayUrl);
                        map.put("ref_id", refId);
                        MutableLiveData<Object> placeOrderLiveData = viewModel.statusLive;
                        if (placeOrderLiveData != null) {
                            placeOrderLiveData.postValue(map);
                        }
                    }
                }
            } else {
                JsonElement msg = properties.get("msg");
                MutableLiveData<Object> statusLive = viewModel.statusLive;
                if (statusLive != null) {
                    // A missing or JSON-null msg gives a Throwable with a null message.
                    statusLive.postValue(new Throwable(msg != null && !msg.isJsonNull() ? msg.getAsString() : null));
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            MutableLiveData<Object> statusLive = viewModel.statusLive;
            if (statusLive != null) {
                // The parse failure is reported through the same statusLive as success values,
                // wrapped in a Throwable whose text comes from mapError.
                statusLive.postValue(new Throwable(
                        ApiClient.errorMapper.mapError(
                                exception,
                                Objects.requireNonNull(viewModel.context)
                        )
                ));
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        MutableLiveData<Object> statusLive = viewModel.statusLive;
        if (statusLive != null) {
            Context context = viewModel.context;
            // Request failures from the Single arrive here. requireNonNull throws if the view
            // model has no context.
            statusLive.postValue(new Throwable(ApiClient.errorMapper.mapError(e, Objects.requireNonNull(context))));
        }
    }
}
