/*
 * Builds a ProductSearchModel from a search reply and hands it to the view model's searchResults
 * holder; SearchViewModel.searchByKeyword$default creates one for each of its requests. A failed
 * request and a reply that cannot become the model both end up as the text from
 * ApiClient.Companion.getErrorMessage, so searchResults receives either a model or a Throwable carrying the message.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import io.reactivex.observers.DisposableSingleObserver;

import app.auth.ApiClient;
import com.prilefen.marketplace.model.productsearch.ProductSearchModel;

public final class KeywordSearchObserver extends DisposableSingleObserver {
    public final SearchViewModel viewModel;

    public KeywordSearchObserver(SearchViewModel searchViewModel) {
        this.viewModel = searchViewModel;
    }

    @Override // DisposableSingleObserver
    public void onError(Throwable th) {
        MutableLiveData<Object> searchResults = this.viewModel.getSearchResults();
        if (searchResults != null) {
            searchResults.postValue(new Throwable(ApiClient.Companion.getErrorMessage(th, this.viewModel.getAppContext())));
        }
    }

    @Override // DisposableSingleObserver
    public void onSuccess(Object value) {
        JsonObject jsonObject = (JsonObject) value;
        try {
            // Any exception while building the model falls to the catch below, so searchResults
            // never receives a partial result.
            ProductSearchModel model = new Gson().fromJson(jsonObject, ProductSearchModel.class);
            MutableLiveData<Object> searchResults = this.viewModel.getSearchResults();
            if (searchResults != null) {
                searchResults.postValue(model);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            MutableLiveData<Object> searchResults2 = this.viewModel.getSearchResults();
            if (searchResults2 != null) {
                searchResults2.postValue(new Throwable(ApiClient.Companion.getErrorMessage(exception, this.viewModel.getAppContext())));
            }
        }
    }
}
