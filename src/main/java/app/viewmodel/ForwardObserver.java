/*
 * Passes a reply unchanged to the profile view model's passwordStatus, and turns a failed request
 * into a new Throwable built from ApiClient's error message, so passwordStatus receives either the
 * raw value or a Throwable.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import io.reactivex.observers.DisposableSingleObserver;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import app.auth.ApiClient;

public final class ForwardObserver extends DisposableSingleObserver {
    public final ProfileViewModel viewModel;

    @Override
    public void onError(Throwable e) {
        ProfileViewModel viewModel = this.viewModel;
        MutableLiveData<Object> passwordStatus = viewModel.passwordStatus;
        if (passwordStatus != null) {
            ApiClient.Companion companion = ApiClient.Companion;
            Context context = viewModel.context;
            Intrinsics.checkNotNull(context);
            String msg = companion.getErrorMessage(e, context);
            passwordStatus.postValue(new Throwable(msg));
        }

    }

    @Override
    public void onSuccess(Object value) {
        // No parsing happens here; whatever the request emits reaches passwordStatus as it is.
        MutableLiveData<Object> passwordStatus = this.viewModel.passwordStatus;
        if (passwordStatus != null) {
            passwordStatus.postValue(value);
        }

    }

    public ForwardObserver(ProfileViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
