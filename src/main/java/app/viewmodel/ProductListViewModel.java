/*
 * Loads one page of products for a category and posts the results to contentItem.
 * loadProductsByCategory builds a relative URL from the category id, the attached FilterDialog's
 * query string, the page size and an optional page number. It runs the request on the io scheduler
 * and delivers it on the main thread. Page 0 or null posts a loading marker first and later the
 * whole parsed model, while later pages post only the product list, so observers tell them apart
 * by type. Failures post a Throwable. rawLiveData and filterForm are shared with
 * ProductFilterObserver, and onCleared drops pending requests.
 */
package app.viewmodel;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import android.app.Application;
import android.content.Context;

import app.auth.ApiClient;
import app.auth.AppConstants;
import app.auth.FilterDialog;
import com.prilefen.marketplace.model.homeheader.Product_;
import com.prilefen.marketplace.model.productbycategorymodel.ProductDetailByCategoryModel;
import com.prilefen.marketplace.repository.RepositoryInterface;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Retrofit;

public final class ProductListViewModel extends AndroidViewModel {
    public ProductDetailByCategoryModel productDetails;
    public MutableLiveData<Object> contentItem;
    public Retrofit retrofit;
    public MutableLiveData<Object> rawLiveData;
    /**
     * Set from outside; while it is null, no filter query is added to the product URL.
     */
    public FilterDialog filterForm;
    public RepositoryInterface.ProductDetailWebService productWebService;
    public Context context;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public ProductListViewModel(Application application) {
        super(application);
        context = application;
        contentItem = new MutableLiveData<>();
        rawLiveData = new MutableLiveData<>();
        retrofit = ApiClient.ErrorMapper.createRetrofit(ApiClient.errorMapper, "https://www.shop.example/api/", null, 2);
        productWebService = retrofit != null
                ? retrofit.create(RepositoryInterface.ProductDetailWebService.class)
                : null;
    }

    public final void loadProductsByCategory(String id, Integer page) {
        String url = "product/productbycategory/" + id;

        FilterDialog currentFilter = this.filterForm;
        // Only a non-empty query string counts as an active filter, so an attached but empty
        // dialog adds no '?'.
        boolean hasFilter = currentFilter != null && currentFilter.toQueryString().length() > 0;
        if (hasFilter) {
            FilterDialog form = this.filterForm;
            url = new StringBuilder().append(url).append('?').append(form != null ? form.toQueryString() : null).toString();
        }

        // Only one trailing '&' is removed, e.g. "product/productbycategory/7?min=10&" becomes
        // "product/productbycategory/7?min=10".
        if (url.substring(url.length() - 1, url.length()).equals("&")) {
            url = url.substring(0, url.length() - 1);
        }
        // With no filter, id "7" gives "product/productbycategory/7?&size=" followed by PAGE_SIZE.
        // With a filter, "&size=" is appended after its query.
        String fetchSizeDelimiter = url.contains("?") ? "&size=" : "?&size=";
        String fetchForPageSize =
                new StringBuilder().append(url).append(fetchSizeDelimiter).append(AppConstants.PAGE_SIZE).toString();
        String fetchForPageNumber;
        // A null page is treated as 0, the first page. Page 3 appends "&page=3" after the size
        // parameter.
        if ((page != null ? page.intValue() : 0) > 0) {
            fetchForPageNumber = fetchForPageSize + "&page=" + page;
        } else {
            // Marker value posted before the first page is requested
            contentItem.postValue(AppConstants.LOADING_MARKER);
            fetchForPageNumber = fetchForPageSize;
        }

        Single<JsonObject> request = null;
        RepositoryInterface.ProductDetailWebService webService = productWebService;
        if (webService != null) {
            // request stays null when there is no web service, and then no call is made.
            request = webService.getProductDetails(fetchForPageNumber);
        }
        if (request != null) {
            // Adding the subscription to disposables lets onCleared cancel it if the view model
            // goes away before the reply arrives.
            disposables.add(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()).subscribeWith(new DisposableSingleObserver() {

                @Override
                public void onSuccess(Object t) {
                    JsonObject jsonObject = (JsonObject) t;
                    // productDetails is overwritten on every reply, so it holds the most recently
                    // parsed page.
                    ProductListViewModel.this.productDetails = new Gson().fromJson(
                            jsonObject,
                            ProductDetailByCategoryModel.class
                    );
                    // Uses the page captured from the call, so each reply is handled by the rule
                    // for the page that requested it.
                    if ((page != null ? page.intValue() : 0) > 0) {
                        ProductDetailByCategoryModel details = ProductListViewModel.this.productDetails;
                        ArrayList<Product_> data;
                        // A missing model or product list posts an empty list, so later-page
                        // observers always receive a list.
                        if (details == null || (data = details.getData()) == null) {
                            data = new ArrayList<>();
                        }
                        contentItem.postValue(data);
                    } else {
                        contentItem.postValue(ProductListViewModel.this.productDetails);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    MutableLiveData<Object> liveData = contentItem;
                    ApiClient.ErrorMapper errorMapper = ApiClient.errorMapper;
                    // Throws if context is null. Unlike the order observer, this path formats
                    // errors with getErrorMessage.
                    Context currentContext = Objects.requireNonNull(ProductListViewModel.this.context);
                    liveData.postValue(
                            new Throwable(
                                    errorMapper.getErrorMessage(
                                            e,
                                            currentContext
                                    )
                            )
                    );
                }
            }));
        }
    }

    @Override
    protected void onCleared() {
        // clear disposes every added subscription but leaves the container usable.
        disposables.clear();
        super.onCleared();
    }
}
