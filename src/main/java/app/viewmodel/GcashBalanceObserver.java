/*
 * Hands the reply to CartFragment's G-cash balance request (reward/redeemable-amount) to the cart
 * view model's gcashBalanceLiveData, where RedeemPlanSubscriber reads the redeem plan from it; a
 * failed request reaches it as ApiClient's error message, a String, which that observer skips.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;

import io.reactivex.observers.DisposableSingleObserver;

import app.auth.ApiClient;

public final class GcashBalanceObserver extends DisposableSingleObserver<JsonObject> {
    public final CartActionListener viewModel;

    public GcashBalanceObserver(CartActionListener viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(JsonObject value) {
        MutableLiveData<Object> liveData = viewModel.gcashBalanceLiveData;
        if (liveData != null) {
            liveData.setValue(value);
        }
    }

    @Override
    public void onError(Throwable e) {
        MutableLiveData<Object> liveData = viewModel.gcashBalanceLiveData;
        if (liveData != null) {
            liveData.setValue(ApiClient.companion.getErrorMessage(e, viewModel.context));
        }
    }
}
