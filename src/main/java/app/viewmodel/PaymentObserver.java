/*
 * Puts the outcome of a CheckoutPaymentViewModel request into its resultLive. The JSON response
 * and the raw error share one Object-typed value, so observers tell them apart by type.
 */
package app.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;

import io.reactivex.observers.DisposableSingleObserver;

public final class PaymentObserver extends DisposableSingleObserver<JsonObject> {

    public final CheckoutPaymentViewModel viewModel;

    public PaymentObserver(CheckoutPaymentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(@NonNull JsonObject t) {
        MutableLiveData<Object> liveData = viewModel.resultLive;
        if (liveData != null) {
            // setValue must run on the main thread, so the Single has to deliver its result there.
            liveData.setValue(t);
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        MutableLiveData<Object> liveData = viewModel.resultLive;
        if (liveData != null) {
            liveData.setValue(e);
        }
    }
}
