package app.viewmodel;

import android.content.Context;

import com.google.gson.JsonObject;

import app.auth.ApiClient;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileObserver extends x.a.d0.d_2 {
    public final ProfileViewModel viewModel;

    @Override
    public void e(Object t) {
        JsonObject json = (JsonObject)t;
        Intrinsics.checkNotNullParameter(json, "t");
        w.p.o<Object> liveData = this.viewModel.productList;
        if (liveData != null) {
            liveData.i(json);
        }

    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        w.p.o<Object> liveData = this.viewModel.productList;
        if (liveData != null) {
            ApiClient.Companion companion = ApiClient.Companion;
            Context context = this.viewModel.mContext;
            Intrinsics.checkNotNull(context);
            String message = companion.mapError(e, context);
            liveData.i(new Throwable(message));
        }

    }

    public ProfileObserver(ProfileViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }
}
