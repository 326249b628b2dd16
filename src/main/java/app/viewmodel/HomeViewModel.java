/*
 * Loads the three parts of the home screen (details, header and footer) through ApiClient's
 * Retrofit HomeRepoService and publishes each on its own MutableLiveData. Details and header are
 * cached in two places: the parsed model in static DashboardActivity fields, reused when refresh
 * is false, and the raw JSON in default SharedPreferences, read back when the request fails. Each
 * LiveData carries either a model on success or a Throwable on failure, so observers branch on
 * type. The footer has no cache check and is handled by HomeFooterObserver.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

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
    /**
     * The Application context, used for every SharedPreferences read and write below.
     */
    public Context context;
    /**
     * headerObs, detailObs and footerObs each receive either a parsed model or a Throwable.
     */
    public MutableLiveData<Object> headerObs;
    public MutableLiveData<Object> detailObs;
    public MutableLiveData<Object> footerObs;

    // A cached model is reused unless a refresh is requested; on a network error the stored response is used.
    public final void loadHomeDetails(Boolean refresh) {
        // refresh is unboxed by the negation, so it must not be null once homeModel is set. Worked
        // case: with a cached model, refresh false posts the cache and makes no request, while
        // refresh true goes to the network.
        if (DashboardActivity.homeModel != null && !refresh) {
            MutableLiveData<Object> liveData = this.detailObs;
            if (liveData != null) {
                liveData.postValue(DashboardActivity.homeModel);
            }

        } else {
            ((RepositoryInterface.HomeRepoService) ApiClient.Companion.getRetrofit$default(ApiClient.Companion,
            	"https://www.shop.example/api/", (String) null, 2).create(RepositoryInterface.HomeRepoService.class))
            	.getHomeDetails().observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver() {
                // Handles the details response. observeOn places both callbacks on the main
                // thread.
                @Override
                public void onSuccess(Object t) {
                    JsonElement json = (JsonObject) t;
                    Intrinsics.checkNotNullParameter(json, "t");

                    try {
                        Context context = HomeViewModel.this.context;
                        Intrinsics.checkNotNull(context);
                        String value = json.toString();
                        Intrinsics.checkNotNullExpressionValue(value, "t.toString()");
                        // The raw response is stored under HOME_DETAIL before parsing, so a later
                        // onError can fall back to it even if this parse fails.
                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
                        editor.putString("HOME_DETAIL", value);
                        editor.apply();
                        // Setting the static field lets later calls with refresh false skip the
                        // network.
                        DashboardActivity.homeModel =
                        	(HomeModel)(new Gson()).fromJson(json, HomeModel.class);
                        MutableLiveData<Object> liveData = HomeViewModel.this.detailObs;
                        if (liveData != null) {
                            liveData.postValue(DashboardActivity.homeModel);
                        }
                    } catch (Exception e) {
                        // A storage or parse failure is posted as the exception object itself.
                        e.printStackTrace();
                        MutableLiveData<Object> liveData = HomeViewModel.this.detailObs;
                        if (liveData != null) {
                            liveData.postValue(e);
                        }
                    }

                }

                @Override
                public void onError(Throwable e) {
                    // Starting from an empty sequence makes a missing preference count as no
                    // cache.
                    CharSequence sequence = "";
                    Intrinsics.checkNotNullParameter(e, "e");
                    e.printStackTrace();

                    try {
                        // The Runnable below can only capture effectively final locals, so the
                        // string travels in this mutable holder.
                        final Ref.ObjectRef cached = new Ref.ObjectRef();
                        Context context = HomeViewModel.this.context;
                        Intrinsics.checkNotNull(context);
                        CharSequence stored = PreferenceManager.getDefaultSharedPreferences(context).getString("HOME_DETAIL", "");
                        if (stored != null) {
                            sequence = stored;
                        }

                        cached.element = sequence;
                        // Only a non-empty stored string is parsed. An empty or missing value
                        // posts the original network error instead.
                        if (sequence.length() > 0) {
                            (new Handler()).post((Runnable)(new Runnable() {
                                // new Handler() binds to the looper of the thread running onError,
                                // which observeOn makes the main thread, so the parse runs there
                                // on a later turn.
                                @Override
                                public final void run() {
                                    // The fallback model is posted but not written to
                                    // DashboardActivity.homeModel, so the next non-refresh call
                                    // still makes a request.
                                    HomeModel model = (HomeModel)(new Gson()).fromJson((String) cached.element, HomeModel.class);
                                    MutableLiveData<Object> liveData = HomeViewModel.this.detailObs;
                                    if (liveData != null) {
                                        liveData.postValue(model);
                                    }

                                }
                            }));
                        } else {
                            MutableLiveData<Object> liveData = HomeViewModel.this.detailObs;
                            if (liveData != null) {
                                liveData.postValue(e);
                            }
                        }
                    } catch (Exception ex) {
                        // Catches failures while reading preferences or creating the Handler.
                        MutableLiveData<Object> liveData = HomeViewModel.this.detailObs;
                        if (liveData != null) {
                            liveData.postValue(ex);
                        }
                    }

                }
            });
        }

    }

    // A cached model is reused unless a refresh is requested; on a network error the stored response is used.
    public final void loadHomeHeaders(Boolean refresh) {
        // As in loadHomeDetails, refresh must be non-null when a cached header model exists,
        // because the negation unboxes it.
        if (DashboardActivity.homeHeaderModel != null && !refresh) {
            MutableLiveData<Object> liveData = this.headerObs;
            if (liveData != null) {
                liveData.postValue(DashboardActivity.homeHeaderModel);
            }

        } else {
            ((RepositoryInterface.HomeRepoService) ApiClient.Companion.getRetrofit$default(ApiClient.Companion,
            	"https://www.shop.example/api/", (String) null, 2).create(RepositoryInterface.HomeRepoService.class))
            	.getHomeheaderDetails().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()).subscribeWith(new DisposableSingleObserver() {
                // Unlike the details request, this one subscribes on the IO scheduler and disposes
                // there, while still delivering on the main thread.
                @Override
                public void onSuccess(Object t) {
                    JsonObject json = (JsonObject) t;
                    Intrinsics.checkNotNullParameter(json, "t");
                    try {
                        Context context = HomeViewModel.this.context;
                        Intrinsics.checkNotNull(context);
                        String value = json.toString();
                        Intrinsics.checkNotNullExpressionValue(value, "t.toString()");
                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
                        // Stored under HOME_HEADERS_DETAILS, the key that onError reads back.
                        editor.putString("HOME_HEADERS_DETAILS", value);
                        // After saving, HomeHeaderRunnable is posted to this thread's Handler; it
                        // does the Gson parse, sets the static cache and posts to headerObs.
                        editor.apply();
                        (new Handler()).post((Runnable)(new HomeHeaderRunnable(HomeViewModel.this, json)));

                    } catch (Exception e) {
                        // Only exceptions from storing or scheduling reach here, since the parse
                        // runs later inside the runnable.
                        e.printStackTrace();
                        MutableLiveData<Object> liveData = HomeViewModel.this.headerObs;
                        if (liveData != null) {
                            liveData.postValue(e);
                        }
                    }

                }

                @Override
                public void onError(Throwable e) {
                    Intrinsics.checkNotNullParameter(e, "e");
                    e.printStackTrace();
                    // Here the preference read is also deferred into the Runnable, unlike the
                    // details path, which reads before posting.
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
                                    // For a non-primitive class, Primitives.wrap returns the class
                                    // unchanged, so this is a checked cast to HomeHeaderModel.
                                    Object parsed = (new Gson()).fromJson(shareValue, (Type) HomeHeaderModel.class);
                                    HomeHeaderModel homeHeaderModel =
                                    	(HomeHeaderModel) Primitives.wrap(HomeHeaderModel.class).cast(parsed);
                                    MutableLiveData<Object> headerObject = HomeViewModel.this.headerObs;
                                    if (headerObject != null) {
                                        // The cached header is posted without being written to
                                        // DashboardActivity.homeHeaderModel.
                                        headerObject.postValue(homeHeaderModel);
                                    }

                                } else {
                                    MutableLiveData<Object> liveData = HomeViewModel.this.headerObs;
                                    if (liveData != null) {
                                        liveData.postValue(e);
                                    }
                                }

                            }
                        }));
                    } catch (Exception ex) {
                        // Catches failures while creating or posting to the Handler.
                        MutableLiveData<Object> liveData = HomeViewModel.this.headerObs;
                        if (liveData != null) {
                            liveData.postValue(ex);
                        }
                    }

                }
            });
        }

    }

    /**
     * There is no refresh flag or cache check, so every call makes a request; HomeFooterObserver
     * saves the result and posts it.
     */
    public final void loadHomeFooter() {
        ((RepositoryInterface.HomeRepoService) ApiClient.Companion.getRetrofit$default(ApiClient.Companion,
        	"https://www.shop.example/api/", (String) null, 2).create(RepositoryInterface.HomeRepoService.class))
        	.getHomeFooterSlider().observeOn(AndroidSchedulers.mainThread()).subscribeWith(new HomeFooterObserver(this));
    }

    /**
     * All three LiveData holders exist before any load method can post to them.
     */
    public HomeViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.headerObs = new MutableLiveData<>();
        this.detailObs = new MutableLiveData<>();
        this.footerObs = new MutableLiveData<>();
        this.context = (Context)application;
    }

}
