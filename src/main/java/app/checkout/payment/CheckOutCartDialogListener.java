/*
 * When the user confirms the dialog, this asks the server to duplicate the current cart and then
 * waits for the checkout view model's guest result to change. The request has a JSON body with the
 * view model's cart id and guest token. Its headers include the auth token stored in default
 * shared preferences. When a new guest result arrives, the observer removes itself, reads the cart
 * id and guest token from data.cart, saves them to default shared preferences and continues
 * checkout on the activity. Each step reads orderViewModel separately and is skipped when it is
 * null.
 */
package app.checkout.payment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.viewmodel.CheckoutViewModel;
import app.viewmodel.DuplicateCartObserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.prilefen.marketplace.activity.CheckOutActivity;
import com.prilefen.marketplace.repository.RepositoryInterface;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class CheckOutCartDialogListener implements DialogInterface.OnClickListener {
    public final CheckOutActivity activity;

    public CheckOutCartDialogListener(CheckOutActivity checkOutActivity) {
        this.activity = checkOutActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        CheckoutViewModel checkoutViewModel = this.activity.orderViewModel;
        if (checkoutViewModel != null) {
            Context context = checkoutViewModel.appContext;
            Intrinsics.checkNotNull(context);
            Intrinsics.checkNotNullParameter(context, "context");
            CharSequence authToken = "";
            Intrinsics.checkNotNullParameter(context, "context");
            try {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter("auth", "key");
                Intrinsics.checkNotNullParameter("", "defValue");
                // The auth token comes from default shared preferences under the key auth. A
                // missing key gives the empty string, which the header step below sees as length
                // zero.
                CharSequence string = PreferenceManager.getDefaultSharedPreferences(context).getString("auth", "");
                if (string != null) {
                    authToken = string;
                }
            } catch (Exception e) {
                // without a stored token the request goes out without authorization
            }
            HashMap headers = new HashMap<>();
            headers.put("content-type", "application/json; charset=utf-8");
            // An authorization header is added only for a non-empty token. Otherwise the request
            // sends just the content type.
            if (authToken.length() > 0) {
                headers.put("authorization", authToken);
            }
            JsonObject body = new JsonObject();
            // The body is {cart_id, guest_token}, taken directly from the view model fields.
            JsonElement cartIdElement = new JsonPrimitive(checkoutViewModel.cartId);
            body.add("cart_id", cartIdElement);
            JsonElement guestTokenElement = new JsonPrimitive(checkoutViewModel.guestToken);
            body.add("guest_token", guestTokenElement);
            RepositoryInterface.PaymentOptionWebservice webservice = checkoutViewModel.paymentService;
            Single<JsonObject> request;
            // With no payment service, no request is built and the call is skipped. The guest
            // result observer below is still registered.
            if (webservice != null) {
                request = webservice.createDublicateCart(headers, body);
            } else {
                request = null;
            }
            if (request != null) {
                // Network work runs on the io scheduler and the result is delivered on the main
                // thread. There DuplicateCartObserver receives it along with the view model.
                request.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DuplicateCartObserver(checkoutViewModel));
            }
        }
        CheckoutViewModel checkoutViewModel2 = this.activity.orderViewModel;
        if (checkoutViewModel2 != null) {
            LiveData<Object> liveData = checkoutViewModel2.guestResult;
            Intrinsics.checkNotNull(liveData);
            // This captures the value held before the request. LiveData replays its latest value
            // to a new observer, and that replay must not count as the duplicate cart result.
            final Object staleResult = liveData.getValue();
            liveData.observe(this.activity, new Observer<Object>() {
                @Override
                public void onChanged(Object obj) {
                    // Freshness is tested by identity: only a different object instance counts. If
                    // the same instance is delivered again, it is ignored.
                    if (obj == staleResult) {
                        return;
                    }
                    // The observer removes itself first, so it fires once. Later changes to
                    // guestResult do not save preferences or continue checkout again.
                    liveData.removeObserver(this);
                    try {
                        // The result is serialized with Gson and parsed again as org.json so the
                        // nested path data.cart can be read. If data, cart, _id or guest_token is
                        // missing, a JSONException is thrown and rethrown below.
                        JSONObject jSONObject = new JSONObject(new Gson().toJson(obj)).getJSONObject("data")
                                .getJSONObject("cart");
                        Object cartId = jSONObject.get("_id");
                        Object guestToken = jSONObject.get("guest_token");
                        Context applicationContext = CheckOutCartDialogListener.this.activity.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                        // A null id becomes the empty string. A value that is not a String throws
                        // ClassCastException at this cast.
                        String cartIdValue = (String) (cartId == null ? "" : cartId);
                        Intrinsics.checkNotNullParameter(applicationContext, "context");
                        Intrinsics.checkNotNullParameter("PREF_CART_ID", "key");
                        Intrinsics.checkNotNullParameter(cartIdValue, "value");
                        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
                        edit.putString("PREF_CART_ID", cartIdValue);
                        // apply makes the new value visible in memory at once and writes it to
                        // disk in the background.
                        edit.apply();
                        Context applicationContext2 = CheckOutCartDialogListener.this.activity.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext2, "applicationContext");
                        String guestTokenValue = (String) (guestToken == null ? "" : guestToken);
                        Intrinsics.checkNotNullParameter(applicationContext2, "context");
                        Intrinsics.checkNotNullParameter("PREF_GUEST_TOKEN", "key");
                        Intrinsics.checkNotNullParameter(guestTokenValue, "value");
                        SharedPreferences.Editor edit2 = PreferenceManager.getDefaultSharedPreferences(applicationContext2).edit();
                        edit2.putString("PREF_GUEST_TOKEN", guestTokenValue);
                        edit2.apply();
                        // This runs last, after both preference edits have been applied.
                        CheckOutCartDialogListener.this.activity.continueCheckout();
                    } catch (Throwable error) {
                        throw sneakyThrow(error);
                    }
                }

                // rethrows a checked exception (such as JSONException) without declaring it
                private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                    throw (T) thrown;
                }
            });
        }
    }
}
