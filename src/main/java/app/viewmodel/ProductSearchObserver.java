/*
 * Parses a product search reply with Gson into ProductDetailSearchModel and posts it to
 * SearchViewModel.getSearchResultsProductDetail(). A parse failure prints its stack trace and,
 * like a request failure, posts a Throwable. Its message comes from ApiClient.getErrorMessage,
 * using the view model's app context.
 */
package app.viewmodel;

import io.reactivex.observers.DisposableSingleObserver;

import androidx.lifecycle.MutableLiveData;

import app.auth.ApiClient;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.prilefen.marketplace.model.productsearch.ProductDetailSearchModel;

public final class ProductSearchObserver extends DisposableSingleObserver<JsonObject> {
    public final SearchViewModel viewModel;

    @Override
    public void onSuccess(JsonObject t) {
        try {
            ProductDetailSearchModel searchResponse = new Gson().fromJson(t, ProductDetailSearchModel.class);
            // The LiveData is fetched on each callback rather than cached, so the value goes to
            // whatever the getter returns at delivery time; a null result drops the value.
            MutableLiveData<Object> results = viewModel.getSearchResultsProductDetail();
            if (results != null) {
                results.postValue(searchResponse);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            MutableLiveData<Object> results = viewModel.getSearchResultsProductDetail();
            if (results != null) {
                results.postValue(new Throwable(ApiClient.Companion.getErrorMessage(ex, viewModel.getAppContext())));
            }
        }
    }

    public ProductSearchObserver(SearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(Throwable e) {
        MutableLiveData<Object> results = viewModel.getSearchResultsProductDetail();
        if (results != null) {
            results.postValue(new Throwable(ApiClient.Companion.getErrorMessage(e, viewModel.getAppContext())));
        }
    }
}
