/*
 * Holds related-product state for a screen: the last parsed RelatedProductModel and two LiveData
 * streams, which RelatedProductObserver and RelatedProductListObserver fill. The constructor keeps
 * the application as context and builds the Retrofit web service.
 */
package app.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.auth.ApiClient;
import com.prilefen.marketplace.model.relatedproduct.RelatedProductModel;
import com.prilefen.marketplace.repository.RepositoryInterface;

import retrofit2.Retrofit;

public final class RelatedProductViewModel extends AndroidViewModel {
    public RelatedProductModel relatedProduct;
    public MutableLiveData<Object> relatedProductLiveData = new MutableLiveData<>();
    public Context context;
    public MutableLiveData<Object> relatedProductListLiveData;
    public Retrofit retrofit;
    public RepositoryInterface.RelatedProductWebService webService;

    public RelatedProductViewModel(Application application) {
        super(application);
        context = application;
        relatedProductListLiveData = new MutableLiveData<>();
        Retrofit retrofit = ApiClient.Companion.getRetrofit$default(ApiClient.Companion,
                "https://www.shop.example/api/", null, 2);
        this.retrofit = retrofit;
        // webService stays null when ApiClient returns no Retrofit, so callers must check it
        // before making requests.
        webService = retrofit != null ? retrofit.create(RepositoryInterface.RelatedProductWebService.class) : null;
    }
}
