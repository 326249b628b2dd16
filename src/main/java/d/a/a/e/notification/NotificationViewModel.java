/*
 * Sets up the notification screen's view model. At construction it keeps the application as its
 * context, builds a Retrofit client through ApiClient, creates the notification service from it
 * and reads the stored auth token. resultLiveData is the channel NotificationSubscriber posts
 * results and errors into.
 */
package d.a.a.e.notification;

import android.app.Application;
import android.content.Context;
import android.preference.PreferenceManager;

import com.prilefen.marketplace.repository.RepositoryInterface;

import app.auth.ApiClient;

import retrofit2.Retrofit;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;


import kotlin.jvm.internal.Intrinsics;

public final class NotificationViewModel extends AndroidViewModel {
    /**
     * Empty until the constructor reads the stored value; stays empty when nothing is stored or
     * reading fails.
     */
    public String authToken = "";
    public Context appContext;
    public MutableLiveData<Object> resultLiveData = new MutableLiveData<>();
    public Retrofit retrofit;
    public RepositoryInterface.NotificationService notificationService;

    public NotificationViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        String token = "";
        this.appContext = application;
        Retrofit retrofitClient = ApiClient.Companion.getRetrofit("https://www.shop.example/api/", 100L);
        this.retrofit = retrofitClient;
        Object create = retrofitClient.create(RepositoryInterface.NotificationService.class);
        this.notificationService = (RepositoryInterface.NotificationService) create;
        Context context = this.appContext;
        Intrinsics.checkNotNull(context);
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter("auth", "key");
            Intrinsics.checkNotNullParameter("", "defValue");
            // Read only once here, so a token saved later is not seen by this instance.
            String string = PreferenceManager.getDefaultSharedPreferences(context).getString("auth", "");
            if (string != null) {
                token = string;
            }
        } catch (Exception e) {
        }
        this.authToken = token;
    }
}
