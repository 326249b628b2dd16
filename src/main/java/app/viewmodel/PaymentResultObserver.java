package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;

import io.reactivex.observers.DisposableSingleObserver;

public final class PaymentResultObserver extends DisposableSingleObserver<JsonObject> {
    public final CheckoutViewModel checkoutModel;

    public PaymentResultObserver(CheckoutViewModel checkoutModel) {
        super();
        this.checkoutModel = checkoutModel;
    }

    @Override
    public void onSuccess(JsonObject t) {
        MutableLiveData<Object> result = checkoutModel.paymentResult;
        if (result != null) {
            result.postValue(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        // failures are not reported for this request
    }
}
