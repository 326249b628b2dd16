package d.a.a.e.notification;

import android.app.Application;
import android.content.Context;
import android.preference.PreferenceManager;

import com.prilefen.marketplace.repository.RepositoryInterface$NotificationService;

import app.auth.ApiClient;

import retrofit2.Retrofit;

import w.p.o;

import z.r.c.j;

public final class NotificationViewModel extends w.p.a {
    public String authToken = "";
    public Context appContext;
    public o<Object> resultLiveData = new o<>();
    public Retrofit retrofit;
    public RepositoryInterface$NotificationService notificationService;

    public NotificationViewModel(Application application) {
        super(application);
        j.e(application, "application");
        String token = "";
        this.appContext = application;
        Retrofit retrofitClient = ApiClient.Companion.getRetrofit("https://www.shop.example/api/", 100L);
        this.retrofit = retrofitClient;
        Object create = retrofitClient.create(RepositoryInterface$NotificationService.class);
        this.notificationService = (RepositoryInterface$NotificationService) create;
        Context context = this.appContext;
        j.c(context);
        j.e(context, "context");
        try {
            j.e(context, "context");
            j.e("auth", "key");
            j.e("", "defValue");
            String string = PreferenceManager.getDefaultSharedPreferences(context).getString("auth", "");
            if (string != null) {
                token = string;
            }
        } catch (Exception e) {
        }
        this.authToken = token;
    }
}
