/*
 * Handles the reply to a coupon request. It builds a CouponResponseModel, hands it to the
 * listener's loadingResult, and records the coupon in default shared preferences: the raw reply,
 * the guest token and the cart id. It then rewrites the cart saved under PREF_CART_DETAILS, the
 * key CartObserver fills, so that its Cart carries the coupon. Failures while building or saving
 * reach loadingResult as ApiClient's built error, while a failed request reaches it as the raw
 * Throwable.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import io.reactivex.observers.DisposableSingleObserver;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.auth.ApiClient;
import com.prilefen.marketplace.model.cart.Cart;
import com.prilefen.marketplace.model.cart.CartModel;
import com.prilefen.marketplace.model.couponresponse.CouponResponseModel;
import com.prilefen.marketplace.model.couponresponse.Data;

public final class CouponApplyObserver extends DisposableSingleObserver {
    public final CartActionListener viewModel;

    @Override
    public void onSuccess(Object value) {
        JsonElement t = (JsonObject) value;
        try {
            CouponResponseModel cm = new Gson().fromJson(t, CouponResponseModel.class);
            Data data;
            String cartid;
            // cartid stays null when the model or its data is missing, and String.valueOf below
            // then stores the text "null" under PREF_CART_ID rather than skipping the write.
            if (cm != null && (data = cm.getData()) != null) {
                cartid = data.getId();
            } else {
                cartid = null;
            }

            Data tokenData;
            String token;
            // A missing model, data or guest token gives the empty string, so PREF_GUEST_TOKEN is
            // always overwritten, clearing any earlier token.
            if (cm == null || (tokenData = cm.getData()) == null || (token = tokenData.getGuestToken()) == null) {
                token = "";
            }

            if (cm != null) {
                Data paymentData = cm.getData();
                if (paymentData != null) {
                    paymentData.getCouponCodePaymentMethod();
                }
            }

            MutableLiveData<Object> loadingResult = this.viewModel.loadingResult;
            if (loadingResult != null) {
                loadingResult.postValue(cm);
            }

            // msg is cleared on a separate copy of the reply, so cm reaches loadingResult intact.
            // The copy is later attached to the stored cart, so the cart saved below carries an empty msg.
            CouponResponseModel storedCm = new Gson().fromJson(t, CouponResponseModel.class);
            if (storedCm != null) {
                storedCm.msg = "";
            }

            Context context = this.viewModel.context;
            Intrinsics.checkNotNull(context);
            String value1 = t.toString();
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putString("pref_coupon_details", value1);
            editor.apply();

            Context context1 = this.viewModel.context;
            Intrinsics.checkNotNull(context1);
            SharedPreferences.Editor editor2 = PreferenceManager.getDefaultSharedPreferences(context1).edit();
            editor2.putString("PREF_GUEST_TOKEN", token);
            editor2.apply();

            Context context2 = this.viewModel.context;
            Intrinsics.checkNotNull(context2);
            String idValue = String.valueOf(cartid);
            SharedPreferences.Editor editor4 = PreferenceManager.getDefaultSharedPreferences(context2).edit();
            editor4.putString("PREF_CART_ID", idValue);
            editor4.apply();

            Context context3 = this.viewModel.context;
            Intrinsics.checkNotNull(context3);
            String data1 = PreferenceManager.getDefaultSharedPreferences(context3).getString("PREF_CART_DETAILS", "");
            // Only an existing, non-empty saved cart is updated. With no saved cart nothing is
            // written here, so cart details get no coupon until a cart has been stored.
            if (data1 != null && data1.length() > 0) {
                // attach the coupon to the stored cart
                CartModel cartModel = new Gson().fromJson(data1, CartModel.class);
                if (cartModel != null) {
                    com.prilefen.marketplace.model.cart.Data cartData = cartModel.getData();
                    if (cartData != null) {
                        Cart cart = cartData.getCart();
                        if (cart != null) {
                            cart.setCouponDetails(storedCm);
                        }
                    }
                }

                // The whole cart model is written back under the same key, replacing the earlier
                // stored text.
                String json = new Gson().toJson(cartModel);
                Context context4 = this.viewModel.context;
                Intrinsics.checkNotNull(context4);
                SharedPreferences.Editor editor6 = PreferenceManager.getDefaultSharedPreferences(context4).edit();
                editor6.putString("PREF_CART_DETAILS", json);
                editor6.apply();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            MutableLiveData<Object> loadingResult = this.viewModel.loadingResult;
            if (loadingResult != null) {
                ApiClient.Companion companion = ApiClient.Companion;
                Context context = this.viewModel.context;
                Intrinsics.checkNotNull(context);
                loadingResult.postValue(companion.buildError(exception, context));
            }
        }

    }

    /**
     * Request failures are passed through untouched, unlike the catch above, which hands over the
     * result of ApiClient.Companion.buildError.
     */
    @Override
    public void onError(Throwable e) {
        MutableLiveData<Object> loadingResult = this.viewModel.loadingResult;
        if (loadingResult != null) {
            loadingResult.postValue(e);
        }

    }

    public CouponApplyObserver(CartActionListener viewModel) {
        this.viewModel = viewModel;
    }
}
