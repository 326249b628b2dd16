/*
 * Publishes a ProfileViewModel response on logoutStatus. On success it posts the JsonObject as
 * received. On error it posts a Throwable whose message ApiClient.mapError builds from the
 * exception and the view model's mContext.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import io.reactivex.observers.DisposableSingleObserver;

import android.content.Context;

import com.google.gson.JsonObject;

import app.auth.ApiClient;
import kotlin.jvm.internal.Intrinsics;

public final class ReportObserver extends DisposableSingleObserver {
    public final ProfileViewModel viewModel;

    @Override
    public void onSuccess(Object t) {
        JsonObject json = (JsonObject) t;
        Intrinsics.checkNotNullParameter(json, "t");
        MutableLiveData<Object> liveData = this.viewModel.logoutStatus;
        if (liveData != null) {
            // postValue hands the value to the main thread; if several values are posted before
            // delivery, observers see only the last.
            liveData.postValue(json);
        }

    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        MutableLiveData<Object> liveData = this.viewModel.logoutStatus;
        if (liveData != null) {
            ApiClient.Companion companion = ApiClient.Companion;
            Context context = this.viewModel.mContext;
            // If mContext is null this throws, and logoutStatus receives no error value.
            Intrinsics.checkNotNull(context);
            String message = companion.mapError(e, context);
            liveData.postValue(new Throwable(message));
        }

    }

    public ReportObserver(ProfileViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }
}
