package app.viewmodel;

import android.content.Context;

import com.google.gson.JsonObject;

import java.util.HashMap;

import app.auth.ApiClient;
import app.auth.OtpAction;
import kotlin.jvm.internal.Intrinsics;

public final class OtpObserver extends x.a.d0.d_2 {
    public final ProfileViewModel viewModel;

    @Override
    public void e(Object t) {
        JsonObject json = (JsonObject)t;
        Intrinsics.checkNotNullParameter(json, "t");
        HashMap<String, Object> map = new HashMap<String,Object>();
        map.put("MODE", OtpAction.OTP_GENERATE);
        map.put("RESULT", json);
        w.p.o<Object> liveData = viewModel.orderStatus;
        if (liveData != null) {
            liveData.i(map);
        }

    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        w.p.o<Object> liveData = viewModel.orderStatus;
        if (liveData != null) {
            ApiClient.Companion companion = ApiClient.Companion;
            Context context = viewModel.mContext;
            Intrinsics.checkNotNull(context);
            String message = companion.mapError(e, context);
            liveData.i(new Throwable(message));
        }

    }

    public OtpObserver(ProfileViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }
}
