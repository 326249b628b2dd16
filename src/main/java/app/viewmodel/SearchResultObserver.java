/*
 * Forwards a reply unchanged to the listener's messageResult, and turns a failed request into a
 * new Throwable carrying ApiClient's error message.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import io.reactivex.observers.DisposableSingleObserver;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import app.auth.ApiClient;

public final class SearchResultObserver extends DisposableSingleObserver {
    public final CartActionListener viewModel;

    @Override
    public void onSuccess(Object value) {
        // The try covers only the hand-off itself. If messageResult.i throws, the catch reports
        // that exception through the same holder as a Throwable.
        try {
            MutableLiveData<Object> messageResult = this.viewModel.messageResult;
            if (messageResult != null) {
                messageResult.postValue(value);
            }
        } catch (Exception exception) {
            MutableLiveData<Object> messageResult = this.viewModel.messageResult;
            if (messageResult != null) {
                ApiClient.Companion companion = ApiClient.Companion;
                Context context = this.viewModel.context;
                Intrinsics.checkNotNull(context);
                String msg = companion.getErrorMessage(exception, context);
                messageResult.postValue(new Throwable(msg));
            }
        }

    }

    @Override
    public void onError(Throwable e) {
        // The original error is not passed on, only its message from getErrorMessage, so observers
        // always see a plain Throwable.
        MutableLiveData<Object> messageResult = this.viewModel.messageResult;
        if (messageResult != null) {
            ApiClient.Companion companion = ApiClient.Companion;
            Context context = this.viewModel.context;
            Intrinsics.checkNotNull(context);
            String msg = companion.getErrorMessage(e, context);
            messageResult.postValue(new Throwable(msg));
        }

    }

    public SearchResultObserver(CartActionListener viewModel) {
        this.viewModel = viewModel;
    }
}
