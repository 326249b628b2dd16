/*
 * Handles a token reply for ProfileViewModel: the whole reply goes to tokenResult, then its token
 * field is saved through AppUtils.saveToken. A failed request posts a Throwable with
 * getErrorMessage's text to tokenResult instead.
 */
package app.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.auth.ApiClient;
import app.auth.AppUtils;
import io.reactivex.observers.DisposableSingleObserver;

public final class TokenObserver extends DisposableSingleObserver<JsonObject> {
    public final ProfileViewModel verifyModel;

    public TokenObserver(ProfileViewModel verifyModel) {
        super();
        this.verifyModel = verifyModel;
    }

    @Override
    public void onSuccess(JsonObject t) {
        MutableLiveData<Object> result = verifyModel.tokenResult;
        if (result != null) {
            // The reply is posted even when it has no token key; in that case an empty string is
            // saved.
            result.postValue(t);
        }
        try {
            JsonElement element = t.get("token");
            String token;
            // A token that is not a primitive makes getAsString throw; the catch only logs, and
            // tokenResult already holds the reply.
            if (element == null || (token = element.getAsString()) == null) {
                token = "";
            }
            AppUtils.Companion utils = AppUtils.Companion;
            Context context = verifyModel.appContext;
            utils.saveToken(token, context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        MutableLiveData<Object> result = verifyModel.tokenResult;
        if (result != null) {
            Context context = verifyModel.appContext;
            String message = ApiClient.Companion.getErrorMessage(e, context);
            result.postValue(new Throwable(message));
        }
    }
}
