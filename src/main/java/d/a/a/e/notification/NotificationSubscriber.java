package d.a.a.e.notification;

import android.content.Context;

import com.prilefen.marketplace.activity.notification.NotificationActivity;
import com.prilefen.marketplace.model.notification.NotificationModel;

import app.auth.ApiClient;

import d.m.c.r;

import w.p.o;

import z.r.c.j;

public final class NotificationSubscriber extends x.a.d0.d_2 {
    public final NotificationViewModel viewModel;

    public NotificationSubscriber(NotificationViewModel notificationViewModel) {
        this.viewModel = notificationViewModel;
    }

    @Override
    public void e(Object obj) {
        r jsonObject = (r) obj;
        j.e(jsonObject, "t");
        NotificationModel notificationModel = new d.m.c.j().b(jsonObject, NotificationModel.class);
        NotificationActivity notificationActivity = NotificationActivity.EMPTY_INSTANCE;
        j.d(notificationModel, "notificationModel");
        j.e(notificationModel, "<set-?>");
        NotificationActivity.initModel(notificationModel);
        o<Object> liveData = this.viewModel.resultLiveData;
        if (liveData != null) {
            liveData.i(notificationModel);
        }
    }

    @Override
    public void onError(Throwable th) {
        j.e(th, "e");
        ApiClient.Companion companion = ApiClient.Companion;
        Context context = this.viewModel.appContext;
        j.c(context);
        String message = companion.getErrorMessage(th, context);
        Throwable error = new Throwable(message);
        o<Object> liveData = this.viewModel.resultLiveData;
        if (liveData != null) {
            liveData.i(error);
        }
    }
}
