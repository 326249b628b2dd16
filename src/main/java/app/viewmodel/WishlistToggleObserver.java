/*
 * Handles a wishlist toggle reply for ProductDetailViewModel by posting a HashMap to
 * favouriteLiveData. The map holds "msg", which is "" when absent, and "is_fav", which is false
 * when data or is_favourite is missing. A request failure posts a Throwable with ApiClient's
 * message instead. The handling matches FavouriteToggleObserver step for step, so both send the
 * same map shape to the same stream.
 */
package app.viewmodel;

import io.reactivex.observers.DisposableSingleObserver;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.auth.ApiClient;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;

public final class WishlistToggleObserver extends DisposableSingleObserver<JsonObject> {
    public final ProductDetailViewModel viewModel;

    @Override
    public void onSuccess(JsonObject t) {
        JsonPrimitive msgPrimitive = t.getAsJsonPrimitive("msg");
        String msg = msgPrimitive != null ? msgPrimitive.getAsString() : null;
        if (msg == null) {
            msg = "";
        }
        JsonObject data = t.getAsJsonObject("data");
        JsonPrimitive favourite;
        Boolean isFav;
        if (data != null && (favourite = data.getAsJsonPrimitive("is_favourite")) != null) {
            isFav = favourite.getAsBoolean();
        } else {
            isFav = null;
        }
        HashMap<String, Object> bundle = new HashMap<>();
        bundle.put("msg", msg);
        // A body {"msg":"Removed","data":{"is_favourite":false}} yields msg "Removed" and is_fav
        // false. With data missing, is_fav is also false.
        bundle.put("is_fav", isFav != null ? isFav.booleanValue() : false);
        MutableLiveData<Object> liveData = viewModel.favouriteLiveData;
        if (liveData != null) {
            liveData.postValue(bundle);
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

    public WishlistToggleObserver(ProductDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
