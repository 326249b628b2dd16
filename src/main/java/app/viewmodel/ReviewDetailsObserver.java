/*
 * Passes a JsonObject reply to the owner's extraLiveData, or on failure a Throwable whose message
 * comes from ApiClient.Companion.mapError. Both callbacks use setValue, so they must run on the
 * main thread, and a null extraLiveData drops the result.
 */
package app.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;

import io.reactivex.observers.DisposableSingleObserver;
import app.auth.ApiClient;

public final class ReviewDetailsObserver extends DisposableSingleObserver<JsonObject> {
    public final ProductDetailViewModel owner;

    public ReviewDetailsObserver(ProductDetailViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(@NonNull JsonObject t) {
        MutableLiveData<Object> liveData = owner.extraLiveData;
        if (liveData != null) {
            liveData.setValue(t);
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        MutableLiveData<Object> liveData = owner.extraLiveData;
        if (liveData != null) {
            // Observers get only the mapped message; the caught exception's type and stack trace
            // are not passed on.
            String errorMsg = ApiClient.Companion.mapError(e, owner.context);
            liveData.setValue(new Throwable(errorMsg));
        }
    }
}
