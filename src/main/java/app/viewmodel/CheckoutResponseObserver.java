/*
 * Delivers the payment submission reply for CheckoutViewModel: on success the raw JSON is cached
 * under pref_checkout_response and then posted unchanged to checkoutResult. On a failed request,
 * or if caching throws, checkoutResult gets the Throwable built by getErrorThrowable.
 */
package app.viewmodel;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;

import app.auth.ApiClient;
import io.reactivex.observers.DisposableSingleObserver;

public final class CheckoutResponseObserver extends DisposableSingleObserver<JsonObject> {
    public final CheckoutViewModel checkoutModel;

    public CheckoutResponseObserver(CheckoutViewModel checkoutModel) {
        super();
        this.checkoutModel = checkoutModel;
    }

    @Override
    public void onSuccess(JsonObject t) {
        try {
            Context context = checkoutModel.appContext;
            String json = t.toString();
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            // The reply is stored before it is posted, so an observer of checkoutResult can
            // already read it from preferences.
            editor.putString("pref_checkout_response", json);
            editor.apply();
            MutableLiveData<Object> result = checkoutModel.checkoutResult;
            if (result != null) {
                result.postValue(t);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Throwable error = ApiClient.Companion.getErrorThrowable(e, checkoutModel.appContext);
            MutableLiveData<Object> result = checkoutModel.checkoutResult;
            if (result != null) {
                result.postValue(error);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // The Throwable comes from getErrorThrowable as is, not as a new Throwable wrapped around
        // a message string.
        Throwable error = ApiClient.Companion.getErrorThrowable(e, checkoutModel.appContext);
        MutableLiveData<Object> result = checkoutModel.checkoutResult;
        if (result != null) {
            result.postValue(error);
        }
    }
}
