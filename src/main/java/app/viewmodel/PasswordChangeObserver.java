/*
 * Saves a reply's "token" entry through AppUtils.Companion.saveAuthToken and then hands the
 * reply to passwordStatus; a failed request or save reaches passwordStatus as a Throwable
 * carrying ApiClient's error message.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import io.reactivex.observers.DisposableSingleObserver;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import app.auth.AppUtils;
import app.auth.ApiClient;

public final class PasswordChangeObserver extends DisposableSingleObserver {
    public final ProfileViewModel viewModel;

    @Override
    public void onError(Throwable e) {
        MutableLiveData<Object> passwordStatus = this.viewModel.passwordStatus;
        if (passwordStatus != null) {
            ApiClient.Companion companion = ApiClient.Companion;
            Context context = this.viewModel.context;
            Intrinsics.checkNotNull(context);
            String msg = companion.getErrorMessage(e, context);
            passwordStatus.postValue(new Throwable(msg));
        }

    }

    @Override
    public void onSuccess(Object value) {
        JsonObject t = (JsonObject) value;
        // The raw reply goes out only after the token is saved.
        MutableLiveData<Object> passwordStatus = this.viewModel.passwordStatus;

        try {
            JsonElement tokenElement = t.get("token");
            String token;
            // If there is no "token" element, or u yields null, the empty string is passed to
            // saveAuthToken.
            if (tokenElement == null || (token = tokenElement.getAsString()) == null) {
                token = "";
            }

            AppUtils.Companion companion = AppUtils.Companion;
            Context context = this.viewModel.context;
            Intrinsics.checkNotNull(context);
            // Exceptions here reach passwordStatus as a Throwable instead of the reply.
            companion.saveAuthToken(token, context);
            if (passwordStatus != null) {
                passwordStatus.postValue(t);
            }
        } catch (Exception exception) {
            // failures while reading or saving the token are reported as errors
            onError(exception);
        }
    }

    public PasswordChangeObserver(ProfileViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
