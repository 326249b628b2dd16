/*
 * Wraps a verification reply for ProfileViewModel in a map, with MODE set to OtpAction.VERIFY and
 * RESULT set to the reply, and posts it to verifyResult; a failed request posts a Throwable with
 * getErrorMessage's text there instead.
 */
package app.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;

import java.util.HashMap;

import app.auth.ApiClient;
import app.auth.OtpAction;
import io.reactivex.observers.DisposableSingleObserver;

public final class VerifyResultObserver extends DisposableSingleObserver<JsonObject> {
    public final ProfileViewModel verifyModel;

    public VerifyResultObserver(ProfileViewModel verifyModel) {
        super();
        this.verifyModel = verifyModel;
    }

    @Override
    public void onSuccess(JsonObject t) {
        // Observers of verifyResult get either this HashMap or a Throwable, so they must check the
        // type before reading MODE and RESULT.
        HashMap<String, Object> map = new HashMap<>();
        map.put("MODE", OtpAction.VERIFY);
        map.put("RESULT", t);
        MutableLiveData<Object> result = verifyModel.verifyResult;
        if (result != null) {
            result.postValue(map);
        }
    }

    @Override
    public void onError(Throwable e) {
        MutableLiveData<Object> result = verifyModel.verifyResult;
        if (result != null) {
            Context context = verifyModel.appContext;
            result.postValue(new Throwable(ApiClient.Companion.getErrorMessage(e, context)));
        }
    }
}
