/*
 * Handles a BillingAddressViewModel response for districtResult. On success it reads the boolean
 * success and the msg text, turning a missing msg into an empty string, and posts the message only
 * when success is true. A false or missing success posts nothing, so observers receive no value in
 * that case. Request errors are posted as a Throwable carrying ApiClient.mapError's message.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import io.reactivex.observers.DisposableSingleObserver;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.auth.ApiClient;
import kotlin.jvm.internal.Intrinsics;

public final class SuccessMessageObserver extends DisposableSingleObserver {
    public final BillingAddressViewModel viewModel;

    @Override
    public void onSuccess(Object t) {
        JsonObject json = (JsonObject)t;
        Intrinsics.checkNotNullParameter(json, "t");
        JsonElement successElement = json.get("success");
        // A missing success key is treated as false, while a JSON null value makes getAsBoolean
        // throw.
        boolean success = successElement != null ? successElement.getAsBoolean() : false;
        JsonElement msgElement = json.get("msg");
        String message;
        if (msgElement != null) {
            message = msgElement.getAsString();
            if (message == null) {
               message = "";
            }
        } else {
            message = "";
        }

        // Worked case: {"success":true} posts an empty string, and {"success":false,"msg":"x"}
        // posts nothing.
        if (success) {
            MutableLiveData<Object> liveData = this.viewModel.districtResult;
            if (liveData != null) {
                liveData.postValue(message);
            }
        }

    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        MutableLiveData<Object> liveData = this.viewModel.districtResult;
        if (liveData != null) {
            ApiClient.Companion companion = ApiClient.Companion;
            Context context = this.viewModel.appContext;
            Intrinsics.checkNotNull(context);
            String message = companion.mapError(e, context);
            liveData.postValue(new Throwable(message));
        }

    }

    public SuccessMessageObserver(BillingAddressViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }
}
