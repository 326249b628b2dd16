/*
 * Handles a login response that carries a token, for ProfileViewModel. On success it first posts
 * the whole JsonObject on profileStatus, then reads the token field and saves it through
 * AppUtils.saveAuthToken with the view model's context. A missing token is saved as an empty
 * string, and any exception while reading or saving is only logged, so the already posted result
 * stands. On error it posts a Throwable whose message comes from ApiClient.mapError.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import io.reactivex.observers.DisposableSingleObserver;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.auth.ApiClient;
import app.auth.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class LoginTokenObserver extends DisposableSingleObserver {
    public final ProfileViewModel viewModel;

    @Override
    public void onSuccess(Object t) {
        JsonObject json = (JsonObject) t;
        Intrinsics.checkNotNullParameter(json, "t");
        MutableLiveData<Object> liveData = this.viewModel.profileStatus;
        if (liveData != null) {
            liveData.postValue(json);
        }

        try {
            JsonElement tokenElement = json.get("token");
            // getAsString can throw, for example on a JSON null value; the catch below absorbs
            // that, and then no token is saved.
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
        MutableLiveData<Object> liveData = this.viewModel.profileStatus;
        if (liveData != null) {
            ApiClient.Companion companion = ApiClient.Companion;
            Context context = this.viewModel.mContext;
            Intrinsics.checkNotNull(context);
            String message = companion.mapError(e, context);
            liveData.postValue(new Throwable(message));
        }

    }

    public LoginTokenObserver(ProfileViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }
}
