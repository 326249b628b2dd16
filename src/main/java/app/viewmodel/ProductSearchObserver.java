package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.auth.ApiClient;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.prilefen.marketplace.model.productsearch.ProductDetailSearchModel;

public final class ProductSearchObserver extends x.a.d0.d_2<JsonObject> {
    public final SearchViewModel viewModel;

    @Override
    public void e(JsonObject t) {
        try {
            ProductDetailSearchModel searchResponse = new Gson().fromJson(t, ProductDetailSearchModel.class);
            MutableLiveData<Object> results = viewModel.getSearchResultsProductDetail();
            if (results != null) {
                results.i(searchResponse);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            MutableLiveData<Object> results = viewModel.getSearchResultsProductDetail();
            if (results != null) {
                results.i(ApiClient.Companion.getErrorMessage(ex, viewModel.getAppContext()));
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
            results.i(ApiClient.Companion.getErrorMessage(e, viewModel.getAppContext()));
        }
    }
}
