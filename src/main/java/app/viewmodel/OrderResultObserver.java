package app.viewmodel;

import android.content.Context;

import app.auth.ApiClient;
import app.auth.AppConstants;
import com.prilefen.marketplace.R;
import unnamed.PreferenceCleaner;

import java.util.HashMap;
import java.util.Objects;

public final class OrderResultObserver extends x.a.d0.d_2 {
    public final CheckoutViewModel2 viewModel;

    public OrderResultObserver(CheckoutViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void e(Object t) {
        d.m.c.r properties = (d.m.c.r) t;
        try {
            d.m.c.o successElement = properties.x("success");
            boolean success = successElement != null ? successElement.c() : false;
            d.m.c.o dataElement = properties.x("data");
            d.m.c.r data = dataElement != null ? dataElement.r() : null;
            d.m.c.o element;
            d.m.c.u primitive;
            String typeUrl;
            if (data == null || (element = data.x("logic_code")) == null || (typeUrl = element.u()) == null) {
                typeUrl = "";
            }
            String successPlaceholder;
            if (data == null || (element = data.x("successPlaceholder")) == null || (successPlaceholder = element.u()) == null) {
                successPlaceholder = "";
            }
            // Without a logic code, a payment block means the gateway flow
            if (typeUrl.isEmpty() && data != null && data.D("payment")) {
                typeUrl = AppConstants.TYPE_GATEWAY;
            }

            if (success) {
                d.m.c.o msg = properties.x("msg");
                if (msg == null || msg.u() == null) {
                    Context context = viewModel.context;
                    if (context != null) {
                        context.getString(R.string.order_success);
                    }
                }

                if (typeUrl.equalsIgnoreCase(AppConstants.TYPE_CART_ITEMS)) {
                    PreferenceCleaner.clearCartPreferences(Objects.requireNonNull(viewModel.context));
                    d.m.c.l cartItems = data != null && (element = data.x("cartItems")) != null ? element.n() : null;
                    d.m.c.r order = cartItems != null && (element = cartItems.v(0)) != null ? element.r() : null;
                    Object orderId = null;
                    if (order != null && (element = order.x("order_id")) != null) {
                        orderId = element.t();
                    }
                    w.p.o<Object> placeOrderLiveData = viewModel.statusLive;
                    if (placeOrderLiveData != null) {
                        placeOrderLiveData.i(successPlaceholder + "_" + orderId);
                    }
                } else if (typeUrl.equalsIgnoreCase(AppConstants.TYPE_KHALTI)) {
                    HashMap<String, String> hashMapResult = new HashMap<>();
                    String refId;
                    if (data == null || (primitive = data.B("_id")) == null || (refId = primitive.u()) == null) {
                        refId = "";
                    }

                    String amount;
                    if (data == null || (primitive = data.B("sub_total_with_discount")) == null || (amount = primitive.u()) == null) {
                        amount = "";
                    }
                    if (amount.isEmpty()) {
                        if (data == null || (primitive = data.B("sub_total")) == null || (amount = primitive.u()) == null) {
                            amount = "";
                        }
                    }
                    String khaltiPublicKey;
                    if (data == null || (primitive = data.B("khalti_public_key")) == null || (khaltiPublicKey = primitive.u()) == null) {
                        khaltiPublicKey = "";
                    }

                    hashMapResult.put(AppConstants.KEY_TYPE, AppConstants.TYPE_KHALTI);
                    hashMapResult.put(AppConstants.KEY_CREDENTIAL, khaltiPublicKey);
                    hashMapResult.put(AppConstants.KEY_AMOUNT, amount);
                    hashMapResult.put(AppConstants.KEY_REFERENCE, refId);
                    w.p.o<Object> placeOrderLiveData = viewModel.statusLive;
                    if (placeOrderLiveData != null) {
                        placeOrderLiveData.i(hashMapResult);
                    }
                } else if (typeUrl.equalsIgnoreCase(AppConstants.TYPE_REFERENCE)) {
                    HashMap<String, String> hashMapResult = new HashMap<>();
                    d.m.c.r orderObject = data != null && (element = data.A("cart")) != null ? element.r() : null;

                    String refId;
                    if (orderObject == null || (primitive = orderObject.B("reference_id")) == null || (refId = primitive.u()) == null) {
                        refId = "";
                    }

                    String amount;
                    if (orderObject == null || (primitive = orderObject.B("sub_total_with_discount")) == null || (amount = primitive.u()) == null) {
                        amount = "";
                    }
                    if (amount.isEmpty()) {
                        if (orderObject == null || (primitive = orderObject.B("sub_total")) == null || (amount = primitive.u()) == null) {
                            amount = "";
                        }
                    }

                    hashMapResult.put(AppConstants.KEY_TYPE, AppConstants.TYPE_REFERENCE);
                    hashMapResult.put(AppConstants.KEY_AMOUNT, amount);
                    hashMapResult.put(AppConstants.KEY_REFERENCE, refId);
                    w.p.o<Object> placeOrderLiveData = viewModel.statusLive;
                    if (placeOrderLiveData != null) {
                        placeOrderLiveData.i(hashMapResult);
                    }
                } else if (typeUrl.equals(AppConstants.TYPE_NIC)) {
                    HashMap<String, String> hashMapResult = new HashMap<>();
                    String nicPayload = String.valueOf(data != null ? data.x("nicPayload") : null);
                    String nicUrl = String.valueOf(data != null ? data.x("redirect_uri") : null);
                    hashMapResult.put(AppConstants.KEY_TYPE, AppConstants.TYPE_NIC);
                    hashMapResult.put("nic_payload", nicPayload);
                    hashMapResult.put("nic_redirect_url", nicUrl);
                    w.p.o<Object> placeOrderLiveData = viewModel.statusLive;
                    if (placeOrderLiveData != null) {
                        placeOrderLiveData.i(hashMapResult);
                    }
                } else if (typeUrl.equalsIgnoreCase(AppConstants.TYPE_REF_ID)) {
                    HashMap<String, String> hashMapResult = new HashMap<>();
                    d.m.c.r orderObject = data != null && (element = data.A("cart")) != null ? element.r() : null;

                    String refId;
                    if (data == null || (element = data.x("RefId")) == null || (refId = element.u()) == null) {
                        refId = "";
                    }
                    if (orderObject != null && (primitive = orderObject.B("_id")) != null) {
                        primitive.u();
                    }

                    String amount;
                    if (orderObject == null || (primitive = orderObject.B("sub_total_with_discount")) == null || (amount = primitive.u()) == null) {
                        amount = "";
                    }
                    if (amount.isEmpty()) {
                        if (orderObject == null || (primitive = orderObject.B("sub_total")) == null || (amount = primitive.u()) == null) {
                            amount = "";
                        }
                    }

                    hashMapResult.put(AppConstants.KEY_TYPE, AppConstants.TYPE_REF_ID);
                    hashMapResult.put(AppConstants.KEY_AMOUNT, amount);
                    hashMapResult.put(AppConstants.KEY_REFERENCE, refId);
                    hashMapResult.put(AppConstants.KEY_SESSION, successPlaceholder);
                    w.p.o<Object> placeOrderLiveData = viewModel.statusLive;
                    if (placeOrderLiveData != null) {
                        placeOrderLiveData.i(hashMapResult);
                    }
                } else if (typeUrl.equalsIgnoreCase(AppConstants.TYPE_GATEWAY)) {
                    HashMap<String, String> hashMapResult = new HashMap<>();
                    d.m.c.r orderObject = data != null && (element = data.A("cart")) != null ? element.r() : null;
                    d.m.c.r paymentObject = data != null && (element = data.A("payment")) != null ? element.r() : null;

                    String sessionKey;
                    if (orderObject == null || (primitive = orderObject.B("_id")) == null || (sessionKey = primitive.u()) == null) {
                        sessionKey = "";
                    }
                    viewModel.sessionKey = sessionKey;

                    String amount;
                    if (orderObject == null || (primitive = orderObject.B("sub_total_with_discount")) == null || (amount = primitive.u()) == null) {
                        amount = "";
                    }
                    if (amount.isEmpty()) {
                        if (orderObject == null || (primitive = orderObject.B("sub_total")) == null || (amount = primitive.u()) == null) {
                            amount = "";
                        }
                    }

                    String clientId;
                    if (paymentObject == null || (primitive = paymentObject.B("client_id")) == null || (clientId = primitive.u()) == null) {
                        clientId = "";
                    }
                    String clientSecret;
                    if (paymentObject == null || (primitive = paymentObject.B("secret_key")) == null || (clientSecret = primitive.u()) == null) {
                        clientSecret = "";
                    }
                    String callbackUrl;
                    if (paymentObject == null || (primitive = paymentObject.B("cb")) == null || (callbackUrl = primitive.u()) == null) {
                        callbackUrl = "";
                    }

                    hashMapResult.put(AppConstants.KEY_TYPE, AppConstants.TYPE_GATEWAY);
                    hashMapResult.put(AppConstants.KEY_CREDENTIAL, clientSecret);
                    hashMapResult.put(AppConstants.KEY_CLIENT_ID, clientId);
                    hashMapResult.put(AppConstants.KEY_CALLBACK, callbackUrl);
                    hashMapResult.put(AppConstants.KEY_AMOUNT, amount);
                    hashMapResult.put(AppConstants.KEY_REFERENCE, sessionKey);
                    w.p.o<Object> placeOrderLiveData = viewModel.statusLive;
                    if (placeOrderLiveData != null) {
                        placeOrderLiveData.i(hashMapResult);
                    }
                } else if (typeUrl.equalsIgnoreCase(AppConstants.TYPE_ID)) {
                    HashMap<String, String> hashMapResult = new HashMap<>();
                    d.m.c.r orderObject = data != null && (element = data.A("cart")) != null ? element.r() : null;

                    String orderId;
                    if (orderObject == null || (primitive = orderObject.B("_id")) == null || (orderId = primitive.u()) == null) {
                        orderId = "";
                    }

                    String amount;
                    if (orderObject == null || (primitive = orderObject.B("sub_total_with_discount")) == null || (amount = primitive.u()) == null) {
                        amount = "";
                    }
                    if (amount.isEmpty()) {
                        if (orderObject == null || (primitive = orderObject.B("sub_total")) == null || (amount = primitive.u()) == null) {
                            amount = "";
                        }
                    }

                    hashMapResult.put(AppConstants.KEY_TYPE, AppConstants.TYPE_ID);
                    hashMapResult.put(AppConstants.KEY_AMOUNT, amount);
                    hashMapResult.put(AppConstants.KEY_REFERENCE, orderId);
                    w.p.o<Object> placeOrderLiveData = viewModel.statusLive;
                    if (placeOrderLiveData != null) {
                        placeOrderLiveData.i(hashMapResult);
                    }
                } else if (typeUrl.equalsIgnoreCase(AppConstants.TYPE_PHONEPAY)) {
                    d.m.c.r orderObject = data != null && (element = data.A("cart")) != null ? element.r() : null;
                    String refId;
                    if (orderObject == null || (primitive = orderObject.B("reference_id")) == null || (refId = primitive.u()) == null) {
                        refId = "";
                    }
                    Boolean hasPayment = data != null ? data.D("payment") : null;
                    if (Objects.requireNonNull(hasPayment)) {
                        HashMap<String, Object> map = new HashMap<>();
                        d.m.c.r payment = data != null && (element = data.x("payment")) != null ? element.r() : null;
                        Object phonePayUrl = "";
                        if (payment != null && (element = payment.x("url")) != null) {
                            phonePayUrl = element;
                        }
                        map.put(AppConstants.KEY_TYPE, AppConstants.TYPE_PHONEPAY);
                        map.put("phone_pay_url", phonePayUrl);
                        map.put("ref_id", refId);
                        w.p.o<Object> placeOrderLiveData = viewModel.statusLive;
                        if (placeOrderLiveData != null) {
                            placeOrderLiveData.i(map);
                        }
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            w.p.o<Object> statusLive = viewModel.statusLive;
            if (statusLive != null) {
                statusLive.i(
                        ApiClient.errorMapper.mapError(
                                exception,
                                Objects.requireNonNull(viewModel.context)
                        )
                );
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        w.p.o<Object> statusLive = viewModel.statusLive;
        if (statusLive != null) {
            Context context = viewModel.context;
            statusLive.i(ApiClient.errorMapper.mapError(e, Objects.requireNonNull(context)));
        }
    }
}
