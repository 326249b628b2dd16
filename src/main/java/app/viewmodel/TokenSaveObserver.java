package app.viewmodel;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.auth.ApiClient;
import app.auth.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class TokenSaveObserver extends x.a.d0.d_2 {
    public final ProfileViewModel viewModel;

    @Override
    public void e(Object t) {
        JsonObject json = (JsonObject)t;
        Intrinsics.checkNotNullParameter(json, "t");
        w.p.o<Object> liveData = this.viewModel.profileStatus;
        if (liveData != null) {
            liveData.i(json);
        }

        try {
            JsonElement tokenElement = json.get("token");
            String token = tokenElement != null ? tokenElement.getAsString() : null;
            if (token == null) {
                token = "";
            }

            AppUtils.Companion utils = AppUtils.Companion;
            Context context = this.viewModel.mContext;
            Intrinsics.checkNotNull(context);
            utils.saveAuthToken(token, context);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        w.p.o<Object> liveData = this.viewModel.profileStatus;
        if (liveData != null) {
            ApiClient.Companion companion = ApiClient.Companion;
            Context context = this.viewModel.mContext;
            Intrinsics.checkNotNull(context);
            String message = companion.mapError(e, context);
            liveData.i(new Throwable(message));
        }

    }

    public TokenSaveObserver(ProfileViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }
}
