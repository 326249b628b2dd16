/*
 * Publishes an OTP response for ProfileViewModel on orderStatus. On success it wraps the result in
 * a HashMap, with MODE set to OtpAction.OTP_GENERATE and RESULT set to the JsonObject, so an
 * orderStatus observer can tell which action produced the value. On error it posts a Throwable
 * carrying ApiClient.mapError's message.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import io.reactivex.observers.DisposableSingleObserver;

import android.content.Context;

import com.google.gson.JsonObject;

import java.util.HashMap;

import app.auth.ApiClient;
import app.auth.OtpAction;
import kotlin.jvm.internal.Intrinsics;

public final class OtpObserver extends DisposableSingleObserver {
    public final ProfileViewModel viewModel;

    @Override
    public void onSuccess(Object t) {
        JsonObject json = (JsonObject)t;
        Intrinsics.checkNotNullParameter(json, "t");
        // A fresh map is built for each response, so a value already posted is never changed
        // afterwards.
        HashMap<String, Object> map = new HashMap<String,Object>();
        map.put("MODE", OtpAction.OTP_GENERATE);
        map.put("RESULT", json);
        MutableLiveData<Object> liveData = viewModel.orderStatus;
        if (liveData != null) {
            liveData.postValue(map);
        }

    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        MutableLiveData<Object> liveData = viewModel.orderStatus;
        if (liveData != null) {
            ApiClient.Companion companion = ApiClient.Companion;
            Context context = viewModel.mContext;
            Intrinsics.checkNotNull(context);
            String message = companion.mapError(e, context);
            liveData.postValue(new Throwable(message));
        }

    }

    public OtpObserver(ProfileViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }
}
