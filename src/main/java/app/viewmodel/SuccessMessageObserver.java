package app.viewmodel;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.auth.ApiClient;
import kotlin.jvm.internal.Intrinsics;

public final class SuccessMessageObserver extends x.a.d0.d_2 {
    public final BillingAddressViewModel viewModel;

    @Override
    public void e(Object t) {
        JsonObject json = (JsonObject)t;
        Intrinsics.checkNotNullParameter(json, "t");
        JsonElement successElement = json.get("success");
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

        if (success) {
            w.p.o<Object> liveData = this.viewModel.districtResult;
            if (liveData != null) {
                liveData.i(message);
            }
        }

    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        w.p.o<Object> liveData = this.viewModel.districtResult;
        if (liveData != null) {
            ApiClient.Companion companion = ApiClient.Companion;
            Context context = this.viewModel.appContext;
            Intrinsics.checkNotNull(context);
            String message = companion.mapError(e, context);
            liveData.i(new Throwable(message));
        }

    }

    public SuccessMessageObserver(BillingAddressViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }
}
