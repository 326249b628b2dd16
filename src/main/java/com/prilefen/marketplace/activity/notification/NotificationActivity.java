package com.prilefen.marketplace.activity.notification;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.prilefen.marketplace.R;
import com.prilefen.marketplace.model.notification.NotificationModel;
import com.prilefen.marketplace.repository.RepositoryInterface.NotificationService;

import d.a.a.e.notification.NoOpNotificationSubscriber;
import d.a.a.e.notification.NotificationAdapter;
import d.a.a.e.notification.NotificationObserver;
import d.a.a.e.notification.NotificationSubscriber;
import d.a.a.e.notification.NotificationViewModel;

import d.m.c.r;

import w.b.k.i;

import x.a.u;

import z.r.c.Intrinsics;

public final class NotificationActivity extends i {
    public static final NotificationActivity EMPTY_INSTANCE = null;
    public NotificationAdapter adapter;
    public RecyclerView recyclerView;
    public NotificationViewModel viewModel;

    static {
        new NotificationModel();
    }

    public static final void initModel(NotificationModel model) {
    }

    @Override
    public void onCreate(Bundle bundle) {
        u<r> userDetails;
        LiveData resultLiveData;
        super.onCreate(bundle);
        setContentView(R.layout.notification_activity);
        NotificationViewModel setUp = v.a.a.a.a.a0(this).a(NotificationViewModel.class);
        this.viewModel = setUp;
        View findViewById = findViewById(R.id.notification_toolbar);
        Intrinsics.d(findViewById, "findViewById(R.id.notification_toolbar)");
        Toolbar setUp2 = (Toolbar) findViewById;
        View findViewById2 = findViewById(R.id.notification_recyclerview);
        Intrinsics.d(findViewById2, "findViewById(R.id.notification_recyclerview)");
        this.recyclerView = (RecyclerView) findViewById2;
        // Load the user's notifications
        NotificationViewModel setUp3 = this.viewModel;
        if (setUp3 != null) {
            RepositoryInterface.NotificationService notificationService = setUp3.notificationService;
            if (notificationService != null) {
                String str = setUp3.authToken;
                Intrinsics.c(str);
                userDetails = notificationService.getNotificationUser(str);
            } else {
                userDetails = null;
            }
            if (userDetails != null) {
                userDetails.c(x.a.x.a.a.a()).f(x.a.e0.a.b_3).b(new NotificationSubscriber(setUp3));
            }
        }
        // Mark the user's notifications as read
        NotificationViewModel setUp4 = this.viewModel;
        if (setUp4 != null) {
            RepositoryInterface.NotificationService notificationService2 = setUp4.notificationService;
            if (notificationService2 != null) {
                String str2 = setUp4.authToken;
                Intrinsics.c(str2);
                userDetails = notificationService2.markReadNotificationUser(str2);
            } else {
                userDetails = null;
            }
            if (userDetails != null) {
                userDetails.c(x.a.x.a.a.a()).f(x.a.e0.a.b_3).b(new NoOpNotificationSubscriber());
            }
        }
        NotificationViewModel setUp5 = this.viewModel;
        if (!(setUp5 == null || (resultLiveData = setUp5.resultLiveData) == null)) {
            resultLiveData.e(this, new NotificationObserver(this));
        }
    }

    public final void notificationBack(View view) {
        Intrinsics.e(view, "view");
        finish();
    }
}
