package app.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;

import androidx.lifecycle.AndroidViewModel;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.internal.Primitives;
import com.prilefen.marketplace.activity.DashboardActivity;
import com.prilefen.marketplace.model.home.HomeModel;
import com.prilefen.marketplace.model.homeheader.HomeHeaderModel;
import com.prilefen.marketplace.repository.RepositoryInterface;

import java.lang.reflect.Type;

import app.auth.ApiClient;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class HomeViewModel extends AndroidViewModel {
    public Context context;
    public w.p.o<Object> headerObs;
    public w.p.o<Object> detailObs;
    public w.p.o<Object> footerObs;

    // A cached model is reused unless a refresh is requested; on a network error the stored response is used.
    public final void loadHomeDetails(Boolean refresh) {
        if (DashboardActivity.homeModel != null && !refresh) {
            w.p.o<Object> liveData = this.detailObs;
            if (liveData != null) {
                liveData.i(DashboardActivity.homeModel);
            }

        } else {
            ((RepositoryInterface.HomeRepoService) ApiClient.Companion.getRetrofit$default(ApiClient.Companion,
            	"https://www.shop.example/api/", (String) null, 2).create(RepositoryInterface.HomeRepoService.class))
            	.getHomeDetails().c(x.a.x.a.a.a()).b(new x.a.d0.d_2() {
                @Override
                public void e(Object t) {
                    JsonElement json = (JsonObject) t;
                    Intrinsics.checkNotNullParameter(json, "t");

                    try {
                        Context context = HomeViewModel.this.context;
                        Intrinsics.checkNotNull(context);
                        String value = json.toString();
                        Intrinsics.checkNotNullExpressionValue(value, "t.toString()");
                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
                        editor.putString("HOME_DETAIL", value);
                        editor.apply();
                        DashboardActivity.homeModel =
                        	(HomeModel)(new Gson()).fromJson(json, HomeModel.class);
                        w.p.o<Object> liveData = HomeViewModel.this.detailObs;
                        if (liveData != null) {
                            liveData.i(DashboardActivity.homeModel);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        w.p.o<Object> liveData = HomeViewModel.this.detailObs;
                        if (liveData != null) {
                            liveData.i(e);
                        }
                    }

                }

                @Override
                public void onError(Throwable e) {
                    CharSequence sequence = "";
                    Intrinsics.checkNotNullParameter(e, "e");
                    e.printStackTrace();

                    try {
                        final Ref.ObjectRef cached = new Ref.ObjectRef();
                        Context context = HomeViewModel.this.context;
                        Intrinsics.checkNotNull(context);
                        CharSequence stored = PreferenceManager.getDefaultSharedPreferences(context).getString("HOME_DETAIL", "");
                        if (stored != null) {
                            sequence = stored;
                        }

                        cached.element = sequence;
                        if (sequence.length() > 0) {
                            (new Handler()).post((Runnable)(new Runnable() {
                                @Override
                                public final void run() {
                                    HomeModel model = (HomeModel)(new Gson()).fromJson((String) cached.element, HomeModel.class);
                                    w.p.o<Object> liveData = HomeViewModel.this.detailObs;
                                    if (liveData != null) {
                                        liveData.i(model);
                                    }

                                }
                            }));
                        }
                    } catch (Exception ex) {
                        w.p.o<Object> liveData = HomeViewModel.this.detailObs;
                        if (liveData != null) {
                            liveData.i(ex);
                        }
                    }

                }
            });
        }

    }

    // A cached model is reused unless a refresh is requested; on a network error the stored response is used.
    public final void loadHomeHeaders(Boolean refresh) {
        if (DashboardActivity.homeHeaderModel != null && !refresh) {
            w.p.o<Object> liveData = this.headerObs;
            if (liveData != null) {
                liveData.i(DashboardActivity.homeHeaderModel);
            }

        } else {
            ((RepositoryInterface.HomeRepoService) ApiClient.Companion.getRetrofit$default(ApiClient.Companion,
            	"https://www.shop.example/api/", (String) null, 2).create(RepositoryInterface.HomeRepoService.class))
            	.getHomeheaderDetails().e(x.a.e0.a.b_3).c(x.a.x.a.a.a()).f(x.a.e0.a.b_3).b(new x.a.d0.d_2() {
                @Override
                public void e(Object t) {
                    JsonObject json = (JsonObject) t;
                    Intrinsics.checkNotNullParameter(json, "t");
                    try {
                        Context context = HomeViewModel.this.context;
                        Intrinsics.checkNotNull(context);
                        String value = json.toString();
                        Intrinsics.checkNotNullExpressionValue(value, "t.toString()");
                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
                        editor.putString("HOME_HEADERS_DETAILS", value);
                        editor.apply();
                        (new Handler()).post((Runnable)(new HomeHeaderRunnable(HomeViewModel.this, json)));

                    } catch (Exception e) {
                        e.printStackTrace();
                        w.p.o<Object> liveData = HomeViewModel.this.headerObs;
                        if (liveData != null) {
                            liveData.i(e);
                        }
                    }

                }

                @Override
                public void onError(Throwable e) {
                    Intrinsics.checkNotNullParameter(e, "e");
                    e.printStackTrace();
                    try {
                        (new Handler()).post((Runnable) (new Runnable() {
                            @Override
                            public final void run() {
                                Context context = HomeViewModel.this.context;
                                String shareValue = "";
                                Intrinsics.checkNotNull(context);
                                String stored = PreferenceManager.getDefaultSharedPreferences(context)
                                	.getString("HOME_HEADERS_DETAILS", "");
                                if (stored != null) {
                                    shareValue = stored;
                                }
                                if (shareValue.length() > 0) {
                                    Object parsed = (new Gson()).fromJson(shareValue, (Type) HomeHeaderModel.class);
                                    HomeHeaderModel homeHeaderModel =
                                    	(HomeHeaderModel) Primitives.wrap(HomeHeaderModel.class).cast(parsed);
                                    w.p.o<Object> headerObject = HomeViewModel.this.headerObs;
                                    if (headerObject != null) {
                                        headerObject.i(homeHeaderModel);
                                    }

                                }

                            }
                        }));
                    } catch (Exception ex) {
                        w.p.o<Object> liveData = HomeViewModel.this.headerObs;
                        if (liveData != null) {
                            liveData.i(ex);
                        }
                    }

                }
            });
        }

    }

    public final void loadHomeFooter() {
        ((RepositoryInterface.HomeRepoService) ApiClient.Companion.getRetrofit$default(ApiClient.Companion,
        	"https://www.shop.example/api/", (String) null, 2).create(RepositoryInterface.HomeRepoService.class))
        	.getHomeFooterSlider().c(x.a.x.a.a.a()).b(new HomeFooterObserver(this));
    }

    public HomeViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.headerObs = new w.p.o<>();
        this.detailObs = new w.p.o<>();
        this.footerObs = new w.p.o<>();
        this.context = (Context)application;
    }

}
