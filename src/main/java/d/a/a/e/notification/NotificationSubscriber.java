/*
 * Receives the notification request result for NotificationViewModel and publishes it on the view
 * model's resultLiveData. A success is parsed with Gson into a NotificationModel, handed to
 * NotificationActivity.initModel and posted. A failure becomes a new Throwable carrying the
 * message from ApiClient's getErrorMessage and is posted to the same LiveData, so observers tell
 * outcomes apart by type.
 */
package d.a.a.e.notification;

import android.content.Context;

import com.prilefen.marketplace.activity.notification.NotificationActivity;
import com.prilefen.marketplace.model.notification.NotificationModel;

import app.auth.ApiClient;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.observers.DisposableSingleObserver;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationSubscriber extends DisposableSingleObserver<JsonObject> {
    public final NotificationViewModel viewModel;

    public NotificationSubscriber(NotificationViewModel notificationViewModel) {
        this.viewModel = notificationViewModel;
    }

    @Override
    public void onSuccess(JsonObject obj) {
        JsonObject jsonObject = obj;
        Intrinsics.checkNotNullParameter(jsonObject, "t");
        // Fields missing from the JSON are left null in the model; values of the wrong type make
        // Gson throw.
        NotificationModel notificationModel = new Gson().fromJson(jsonObject, NotificationModel.class);
        NotificationActivity notificationActivity = NotificationActivity.EMPTY_INSTANCE;
        Intrinsics.checkNotNullExpressionValue(notificationModel, "notificationModel");
        Intrinsics.checkNotNullParameter(notificationModel, "<set-?>");
        NotificationActivity.initModel(notificationModel);
        MutableLiveData<Object> liveData = this.viewModel.resultLiveData;
        if (liveData != null) {
            // postValue works from any thread and delivers the value on the main thread.
            liveData.postValue(notificationModel);
        }
    }

    @Override
    public void onError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "e");
        ApiClient.Companion companion = ApiClient.Companion;
        Context context = this.viewModel.appContext;
        Intrinsics.checkNotNull(context);
        String message = companion.getErrorMessage(th, context);
        // Only the message is passed on; the original exception type and stack trace are not.
        Throwable error = new Throwable(message);
        MutableLiveData<Object> liveData = this.viewModel.resultLiveData;
        if (liveData != null) {
            liveData.postValue(error);
        }
    }
}
