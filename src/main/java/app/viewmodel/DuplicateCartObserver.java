/*
 * Hands the reply to the duplicate-cart request (cart/duplicate-cart), made from the checkout's
 * "Already Purchased?" dialog, to the view model's guestResult, where CheckOutCartDialogListener
 * reads the new cart id and guest token; a failure arrives there as a Throwable with ApiClient's
 * error message.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;

import io.reactivex.observers.DisposableSingleObserver;

import app.auth.ApiClient;

public final class DuplicateCartObserver extends DisposableSingleObserver<JsonObject> {
    public final CheckoutViewModel viewModel;

    public DuplicateCartObserver(CheckoutViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(JsonObject value) {
        MutableLiveData<Object> liveData = viewModel.guestResult;
        if (liveData != null) {
            liveData.setValue(value);
        }
    }

    @Override
    public void onError(Throwable e) {
        MutableLiveData<Object> liveData = viewModel.guestResult;
        if (liveData != null) {
            liveData.setValue(new Throwable(ApiClient.companion.getErrorMessage(e, viewModel.appContext)));
        }
    }
}
