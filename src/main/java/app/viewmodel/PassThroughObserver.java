/*
 * Forwards a registration request's JSON reply unchanged to the view model's registrationLiveData.
 * Errors are dropped, so observers only ever see successful replies and get no signal when a
 * request fails.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import com.google.gson.JsonObject;
import io.reactivex.observers.DisposableSingleObserver;

public final class PassThroughObserver extends DisposableSingleObserver {
    public final RegistrationViewModel viewModel;

    public PassThroughObserver(RegistrationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object t) {
        // The request is expected to emit a JsonObject; any other type fails this cast.
        JsonObject properties = (JsonObject) t;
        MutableLiveData<Object> registrationLiveData = viewModel.registrationLiveData;
        if (registrationLiveData != null) {
            registrationLiveData.postValue(properties);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Errors are ignored here
    }
}
