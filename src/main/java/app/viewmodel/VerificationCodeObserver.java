/*
 * Handles the response of a ProfileViewModel request. The response object is handed to
 * owner.deliveryStatus first, and then the value taken from t.x("token") is passed to
 * AppUtils.saveAuthToken. On error, deliveryStatus instead receives a Throwable built from
 * ErrorMapper.getErrorMessage.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import io.reactivex.observers.DisposableSingleObserver;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class VerificationCodeObserver extends DisposableSingleObserver {

    public final ProfileViewModel owner;

    @Override
    public void onSuccess(Object responseObject) {
        JsonObject t = (JsonObject) responseObject;
        Intrinsics.checkNotNullParameter(t, "t");

        MutableLiveData<Object> deliverLiveData = owner.deliveryStatus;
        if (deliverLiveData != null) {
            deliverLiveData.postValue(t);
        }

        try {
            // When t.x("token") or its u() is null, tokenValue stays empty and saveAuthToken
            // receives an empty string.
            String tokenValue = "";
            JsonElement tokenElement = t.get("token");

            if (tokenElement != null && tokenElement.getAsString() != null) {
                tokenValue = tokenElement.getAsString();
            }

            app.auth.AppUtils.Companion utils = app.auth.AppUtils.Companion;
            Context ctx = owner.context;
            Intrinsics.checkNotNull(ctx);
            utils.saveAuthToken(tokenValue, ctx);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");

        MutableLiveData<Object> deliverLiveData = owner.deliveryStatus;
        if (deliverLiveData != null) {

            app.auth.ApiClient.ErrorMapper errorMapper = app.auth.ApiClient.companion;
            Context ctx = owner.context;
            Intrinsics.checkNotNull(ctx);

            String errorMessage = errorMapper.getErrorMessage(e, ctx);
            Throwable mappedError = new Throwable(errorMessage);
            deliverLiveData.postValue(mappedError);
        }
    }

    public VerificationCodeObserver(ProfileViewModel vm) {
        owner = vm;
    }
}
