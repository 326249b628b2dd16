/*
 * Interprets a BillingAddressViewModel response that has a success flag and msg text, and
 * publishes the outcome on vdcResult. When success is true the msg string is posted as is;
 * otherwise the msg is wrapped in a Throwable, so observers tell the two apart by type. Request
 * errors are also posted as a Throwable, with text from ApiClient.mapError using the view model's
 * appContext.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import io.reactivex.observers.DisposableSingleObserver;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.auth.ApiClient;
import kotlin.jvm.internal.Intrinsics;

public final class MessageObserver extends DisposableSingleObserver {
    public final BillingAddressViewModel viewModel;

    @Override
    public void onSuccess(Object t) {
        JsonObject json = (JsonObject)t;
        Intrinsics.checkNotNullParameter(json, "t");
        Boolean success;
        // A missing success key counts as false. A key present with a JSON null value makes
        // getAsBoolean throw.
        if (json.has("success")) {
            JsonElement successElement = json.get("success");
            success = successElement != null ? Boolean.valueOf(successElement.getAsBoolean()) : null;
        } else {
            success = Boolean.FALSE;
        }
        // Worked case: {"success":true,"msg":"Saved"} posts the string Saved, while
        // {"success":false,"msg":"Invalid"} posts a Throwable with message Invalid.
        if (success != null ? success : false) {
            JsonElement msgElement = json.get("msg");
            // A missing msg gives a null message, posted as null or as a Throwable whose message
            // is null.
            String message = msgElement != null ? msgElement.getAsString() : null;
            MutableLiveData<Object> liveData = this.viewModel.vdcResult;
            if (liveData != null) {
                liveData.postValue(message);
            }
        } else {
            JsonElement msgElement = json.get("msg");
            String message = msgElement != null ? msgElement.getAsString() : null;
            MutableLiveData<Object> liveData = this.viewModel.vdcResult;
            if (liveData != null) {
                liveData.postValue(new Throwable(message));
            }
        }

    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        MutableLiveData<Object> liveData = this.viewModel.vdcResult;
        if (liveData != null) {
            ApiClient.Companion companion = ApiClient.Companion;
            Context context = this.viewModel.appContext;
            Intrinsics.checkNotNull(context);
            String message = companion.mapError(e, (Context)context);
            liveData.postValue(new Throwable(message));
        }

    }

    public MessageObserver(BillingAddressViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }
}
