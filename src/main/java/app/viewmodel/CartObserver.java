/*
 * Handles a cart reply. It builds a CartModel, saves its guest token, the raw reply and the cart
 * id to default shared preferences, then hands the model to the listener's cartResult. The saved
 * PREF_CART_DETAILS is what CouponApplyObserver later reads and rewrites when a coupon is applied.
 * Any failure in that path, and any failure of the request, reaches cartResult as a new
 * Throwable carrying ApiClient's error message.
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
import com.prilefen.marketplace.model.cart.Data;

public final class CartObserver extends DisposableSingleObserver {
    public final CartActionListener viewModel;

    @Override
    public void onSuccess(Object value) {
        JsonElement t = (JsonObject) value;
        try {
            CartModel cm = new Gson().fromJson(t, CartModel.class);
            String guestToken = "";
            Data data;
            Cart cart;
            String cartid;
            // Any missing link from model to cart id yields "", so PREF_CART_ID is always
            // overwritten; for example, a reply without a cart stores an empty id.
            if (cm == null || (data = cm.getData()) == null || (cart = data.getCart()) == null
                    || (cartid = cart.getId()) == null) {
                cartid = "";
            }

            if (cm != null) {
                Data discountData = cm.getData();
                if (discountData != null) {
                    Cart discountCart = discountData.getCart();
                    if (discountCart != null) {
                        discountCart.getDiscount();
                    }
                }
            }

            // guestToken keeps its "" default unless every step down to the token is present.
            if (cm != null) {
                Data tokenData = cm.getData();
                if (tokenData != null) {
                    Cart tokenCart = tokenData.getCart();
                    if (tokenCart != null) {
                        String token = tokenCart.getGuestToken();
                        if (token != null) {
                            guestToken = token;
                        }
                    }
                }
            }

            // The preferences are written before cartResult receives the model. apply updates the
            // in-memory preferences at once, so code reacting to cartResult already reads the new
            // token, cart and id.
            Context context = this.viewModel.context;
            Intrinsics.checkNotNull(context);
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putString("PREF_GUEST_TOKEN", guestToken);
            editor.apply();

            Context context1 = this.viewModel.context;
            Intrinsics.checkNotNull(context1);
            String cartJson = t.toString();
            SharedPreferences.Editor editor2 = PreferenceManager.getDefaultSharedPreferences(context1).edit();
            editor2.putString("PREF_CART_DETAILS", cartJson);
            editor2.apply();

            Context context2 = this.viewModel.context;
            Intrinsics.checkNotNull(context2);
            SharedPreferences.Editor editor4 = PreferenceManager.getDefaultSharedPreferences(context2).edit();
            editor4.putString("PREF_CART_ID", cartid);
            editor4.apply();

            MutableLiveData<Object> cartResult = this.viewModel.cartResult;
            if (cartResult != null) {
                cartResult.postValue(cm);
            }
        } catch (Exception exception) {
            // The preferences are not restored here, so an exception thrown partway through the
            // writes above leaves some keys updated and others unchanged.
            MutableLiveData<Object> cartResult = this.viewModel.cartResult;
            if (cartResult != null) {
                ApiClient.Companion companion = ApiClient.Companion;
                Context context = this.viewModel.context;
                Intrinsics.checkNotNull(context);
                String msg = companion.getErrorMessage(exception, context);
                cartResult.postValue(new Throwable(msg));
            }
        }

    }

    @Override
    public void onError(Throwable e) {
        // Every failure, an HttpException or one without a reply such as a lost connection,
        // reaches cartResult with ApiClient's message for it.
        MutableLiveData<Object> cartResult = this.viewModel.cartResult;
        if (cartResult != null) {
            ApiClient.Companion companion = ApiClient.Companion;
            Context context = this.viewModel.context;
            Intrinsics.checkNotNull(context);
            String msg = companion.getErrorMessage(e, context);
            cartResult.postValue(new Throwable(msg));
        }
    }

    public CartObserver(CartActionListener viewModel) {
        this.viewModel = viewModel;
    }
}
