/*
 * Reports whether a product is a favourite by posting a Boolean to the owning
 * ProductDetailViewModel's favouriteLiveData. The value is null when the response lacks data or
 * is_favourite. A request failure instead posts a Throwable carrying ApiClient's message, so
 * observers must check the type of each value.
 */
package app.viewmodel;

import io.reactivex.observers.DisposableSingleObserver;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.auth.ApiClient;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public final class FavouriteObserver extends DisposableSingleObserver<JsonObject> {
    public final ProductDetailViewModel viewModel;

    @Override
    public void onSuccess(JsonObject t) {
        JsonObject data = t.getAsJsonObject("data");
        JsonPrimitive favourite;
        Boolean isFav;
        // A missing data object or flag gives null rather than false, so observers can tell an
        // unknown state from "not a favourite".
        if (data != null && (favourite = data.getAsJsonPrimitive("is_favourite")) != null) {
            isFav = favourite.getAsBoolean();
        } else {
            isFav = null;
        }
        MutableLiveData<Object> liveData = viewModel.favouriteLiveData;
        if (liveData != null) {
            liveData.postValue(isFav);
        }
    }

    @Override
    public void onError(Throwable e) {
        ProductDetailViewModel viewModel = this.viewModel;
        MutableLiveData<Object> liveData = viewModel.favouriteLiveData;
        if (liveData != null) {
            ApiClient.Companion apiClient = ApiClient.Companion;
            Context context = viewModel.context;
            liveData.postValue(new Throwable(apiClient.getErrorMessage(e, context)));
        }
    }

    public FavouriteObserver(ProductDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
