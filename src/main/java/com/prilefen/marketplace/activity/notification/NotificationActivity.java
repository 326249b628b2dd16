/*
 * Shows the user's notifications in a list. onCreate obtains a NotificationViewModel scoped to
 * this activity and fires two calls through the view model's NotificationService with its auth
 * token: one fetches notifications and hands the result to NotificationSubscriber along with the
 * view model, the other marks them read. It then observes the view model's resultLiveData, passing
 * each value to NotificationObserver with this activity. Every step is skipped when the view model
 * or its service is null.
 */
package com.prilefen.marketplace.activity.notification;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import androidx.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.prilefen.marketplace.R;
import com.prilefen.marketplace.model.notification.NotificationModel;
import com.prilefen.marketplace.repository.RepositoryInterface.NotificationService;
import com.prilefen.marketplace.repository.RepositoryInterface;

import d.a.a.e.notification.NoOpNotificationSubscriber;
import d.a.a.e.notification.NotificationAdapter;
import d.a.a.e.notification.NotificationObserver;
import d.a.a.e.notification.NotificationSubscriber;
import d.a.a.e.notification.NotificationViewModel;

import com.google.gson.JsonObject;

import androidx.appcompat.app.AppCompatActivity;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationActivity extends AppCompatActivity {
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
        Single<JsonObject> userDetails;
        LiveData resultLiveData;
        super.onCreate(bundle);
        setContentView(R.layout.notification_activity);
        // ViewModelProviders returns the same view model across configuration changes, so its
        // service, token and LiveData outlive a recreated activity.
        NotificationViewModel setUp = ViewModelProviders.of(this).get(NotificationViewModel.class);
        this.viewModel = setUp;
        View findViewById = findViewById(R.id.notification_toolbar);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.notification_toolbar)");
        Toolbar setUp2 = (Toolbar) findViewById;
        View findViewById2 = findViewById(R.id.notification_recyclerview);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.notification_recyclerview)");
        this.recyclerView = (RecyclerView) findViewById2;
        // Load the user's notifications
        NotificationViewModel setUp3 = this.viewModel;
        if (setUp3 != null) {
            RepositoryInterface.NotificationService notificationService = setUp3.notificationService;
            if (notificationService != null) {
                String str = setUp3.authToken;
                // Throws NullPointerException if the view model holds no token, so a token must be
                // in place before this screen opens.
                Intrinsics.checkNotNull(str);
                userDetails = notificationService.getNotificationUser(str);
            } else {
                userDetails = null;
            }
            if (userDetails != null) {
                // Results are delivered on the main thread, so the subscriber can touch UI-bound
                // state; no subscribeOn is applied here, so the request runs on whatever thread
                // the service's Single uses.
                userDetails.observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()).subscribe(new NotificationSubscriber(setUp3));
            }
        }
        // Mark the user's notifications as read
        NotificationViewModel setUp4 = this.viewModel;
        if (setUp4 != null) {
            RepositoryInterface.NotificationService notificationService2 = setUp4.notificationService;
            if (notificationService2 != null) {
                String str2 = setUp4.authToken;
                Intrinsics.checkNotNull(str2);
                userDetails = notificationService2.markReadNotificationUser(str2);
            } else {
                userDetails = null;
            }
            if (userDetails != null) {
                // The mark-read response is ignored, and nothing orders this call relative to the
                // fetch above.
                userDetails.observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()).subscribe(new NoOpNotificationSubscriber());
            }
        }
        NotificationViewModel setUp5 = this.viewModel;
        if (!(setUp5 == null || (resultLiveData = setUp5.resultLiveData) == null)) {
            // With this activity as lifecycle owner, values reach NotificationObserver only while
            // the screen is started, and delivery stops when it is destroyed.
            resultLiveData.observe(this, new NotificationObserver(this));
        }
    }

    /**
     * Its View parameter matches the signature Android needs for handlers named in a layout's
     * onClick attribute; it simply closes the screen.
     */
    public final void notificationBack(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        finish();
    }
}
