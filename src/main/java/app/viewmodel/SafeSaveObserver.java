/*
 * Passes a successful JSON response to RegistrationViewModel.saveUserDetails and posts mapped
 * request errors to userLiveData, like the other registration observers. It also catches any
 * exception thrown while saving, so a save failure reaches observers instead of escaping the
 * callback.
 */
package app.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;

import io.reactivex.observers.DisposableSingleObserver;
import app.auth.ApiClient;

public final class SafeSaveObserver extends DisposableSingleObserver<JsonObject> {
    public final RegistrationViewModel owner;

    public SafeSaveObserver(RegistrationViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(@NonNull JsonObject t) {
        try {
            owner.saveUserDetails(t);
        } catch (Exception ex) {
            MutableLiveData<Object> liveData = owner.userLiveData;
            if (liveData != null) {
                liveData.setValue(ex);
            }
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        String errorMsg = ApiClient.Companion.mapError(e, owner.context);
        MutableLiveData<Object> liveData = owner.userLiveData;
        if (liveData != null) {
            liveData.setValue(new Throwable(errorMsg));
        }
    }
}
