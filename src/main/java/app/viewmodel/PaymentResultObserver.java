/*
 * Receives the gateway notice reply for CheckoutViewModel and posts data.description as a String
 * to paymentResult.
 */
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
        // the notice text is data.description of the template reply
        MutableLiveData<Object> result = checkoutModel.paymentResult;
        // If data is missing, is not an object, or lacks description, nothing is posted and
        // paymentResult keeps its previous value.
        JsonObject data = t.has("data") && t.get("data").isJsonObject() ? t.getAsJsonObject("data") : null;
        if (result != null && data != null && data.has("description")) {
            result.postValue(data.get("description").getAsString());
        }
    }

    @Override
    public void onError(Throwable e) {
        // failures are not reported for this request
    }
}
