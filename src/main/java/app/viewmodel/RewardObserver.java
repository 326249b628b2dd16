/*
 * Builds a RewardModel from a reply and hands it to the profile view model's rewardData. A failed
 * request, or a reply that cannot become the model, reaches rewardData instead as a new Throwable
 * carrying ApiClient's error message.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import io.reactivex.observers.DisposableSingleObserver;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import app.auth.ApiClient;
import com.prilefen.marketplace.model.reward.RewardModel;

public final class RewardObserver extends DisposableSingleObserver {
    public final ProfileViewModel viewModel;

    @Override
    public void onError(Throwable e) {
        MutableLiveData<Object> rewardData = this.viewModel.rewardData;
        if (rewardData != null) {
            ApiClient.Companion companion = ApiClient.Companion;
            Context context = this.viewModel.context;
            Intrinsics.checkNotNull(context);
            String msg = companion.getErrorMessage(e, context);
            rewardData.postValue(new Throwable(msg));
        }

    }

    @Override
    public void onSuccess(Object value) {
        JsonObject t = (JsonObject) value;

        try {
            // Because the model is built inside the try, a malformed reply is reported the same
            // way as a request failure, through the same message path as onError.
            RewardModel templist = new Gson().fromJson(t, RewardModel.class);
            MutableLiveData<Object> rewardData = this.viewModel.rewardData;
            if (rewardData != null) {
                rewardData.postValue(templist);
            }
        } catch (Exception exception) {
            MutableLiveData<Object> rewardData = this.viewModel.rewardData;
            if (rewardData != null) {
                ApiClient.Companion companion = ApiClient.Companion;
                Context context = this.viewModel.context;
                Intrinsics.checkNotNull(context);
                String msg = companion.getErrorMessage(exception, context);
                rewardData.postValue(new Throwable(msg));
            }
        }

    }

    public RewardObserver(ProfileViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
