/*
 * Hands a successful JSON response to RegistrationViewModel.saveUserDetails and turns a request
 * failure into a message-only Throwable on the owner's userLiveData.
 */
package app.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;

import io.reactivex.observers.DisposableSingleObserver;
import app.auth.ApiClient;

public final class ErrorForwardObserver extends DisposableSingleObserver<JsonObject> {
    public final RegistrationViewModel owner;

    public ErrorForwardObserver(RegistrationViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(@NonNull JsonObject t) {
        owner.saveUserDetails(t);
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // The error is mapped only after userLiveData is found non-null, so no mapping work is
        // done when there is nowhere to post it.
        MutableLiveData<Object> liveData = owner.userLiveData;
        if (liveData != null) {
            String errorMsg = ApiClient.Companion.mapError(e, owner.context);
            liveData.setValue(new Throwable(errorMsg));
        }
    }
}
