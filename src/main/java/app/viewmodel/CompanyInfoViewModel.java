/*
 * Holds the LiveData streams and the Retrofit service for the company-info and static-info
 * screens. The constructor creates both MutableLiveData holders and builds the
 * CompanyInfoWebService from ApiClient's Retrofit, so the getters and getInfo work as soon as
 * construction ends. getInfo runs its request on the IO scheduler and delivers on the main thread.
 * InfoObserver then posts either the JSON or an error Throwable into infoObs, and
 * CompanyInfoObserver does the same for companyInfoObs.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

import com.prilefen.marketplace.repository.RepositoryInterface;

import app.auth.ApiClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Retrofit;

public final class CompanyInfoViewModel extends AndroidViewModel {
    public Context mContext;
    public MutableLiveData<Object> companyInfoObs;
    public MutableLiveData<Object> infoObs;
    public Retrofit retrofit;
    public RepositoryInterface.CompanyInfoWebService service;

    public final MutableLiveData<Object> getCompanyInfoObs() {
        MutableLiveData<Object> liveData = this.companyInfoObs;
        if (liveData == null) {
            // The field is public and assigned in the constructor, so this throws only if
            // something later sets it to null.
            Intrinsics.throwUninitializedPropertyAccessException("companyInfoObj");
        }

        return liveData;
    }

    public final MutableLiveData<Object> getInfoObs() {
        MutableLiveData<Object> liveData = this.infoObs;
        if (liveData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("infoObj");
        }

        return liveData;
    }

    public CompanyInfoViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.mContext = (Context)application;
        this.companyInfoObs = new MutableLiveData<>();
        this.infoObs = new MutableLiveData<>();
        ApiClient.Companion companion = ApiClient.Companion;
        // In Kotlin's default-argument bridge, the mask 2 marks the second parameter as omitted,
        // so its declared default is used in place of the null passed here.
        Retrofit retrofit = ApiClient.Companion.getRetrofit$default(companion, "https://www.shop.example/api/", (String)null, 2);
        this.retrofit = retrofit;
        if (retrofit == null) {
            Intrinsics.throwUninitializedPropertyAccessException("retrofit");
        }

        Object created = retrofit.create(RepositoryInterface.CompanyInfoWebService.class);
        Intrinsics.checkNotNullExpressionValue(created, "retrofit?.create(Reposit…foWebService::class.java)");
        this.service = (RepositoryInterface.CompanyInfoWebService)created;
        // This must come after service is assigned, since it copies that same reference under the
        // second name.
        this.companyInfoService = this.service;
    }

    // The names ContactUsActivity uses for getCompanyInfoObs and service
    public RepositoryInterface.CompanyInfoWebService companyInfoService;

    public final MutableLiveData<Object> getCompanyInfo() {
        return getCompanyInfoObs();
    }

    /** Loads a static page (contents/key/...) for AboutActivity into infoObs. */
    public final void getInfo(String url) {
        // Each call starts its own request. postValue keeps only the latest pending value, so when
        // calls overlap, infoObs ends up with whichever response completes last.
        service.fetchInfo(url).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new InfoObserver(this));
    }
}
