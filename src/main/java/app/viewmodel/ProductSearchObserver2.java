/*
 * Builds a ProductSearchModel from a search reply and hands it to the view model's searchResults
 * holder; SearchViewModel.searchByKeyword$default creates one for each of its requests. A failed
 * request and a reply that cannot become the model both end up as the text from
 * ApiClient.Companion.getErrorMessage, so searchResults receives either a model or a message.
 */
package app.viewmodel;

import app.auth.ApiClient;
import com.prilefen.marketplace.model.productsearch.ProductSearchModel;

public final class ProductSearchObserver2 extends x.a.d0.d_2 {
    public final SearchViewModel viewModel;

    public ProductSearchObserver2(SearchViewModel searchViewModel) {
        this.viewModel = searchViewModel;
    }

    @Override // x.a.d0.d_2
    public void onError(Throwable th) {
        w.p.o<Object> searchResults = this.viewModel.getSearchResults();
        if (searchResults != null) {
            searchResults.i(ApiClient.Companion.getErrorMessage(th, this.viewModel.getAppContext()));
        }
    }

    @Override // x.a.d0.d_2
    public void e(Object value) {
        d.m.c.r jsonObject = (d.m.c.r) value;
        try {
            // Any exception while building the model falls to the catch below, so searchResults
            // never receives a partial result.
            ProductSearchModel model = new d.m.c.j().b(jsonObject, ProductSearchModel.class);
            w.p.o<Object> searchResults = this.viewModel.getSearchResults();
            if (searchResults != null) {
                searchResults.i(model);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            w.p.o<Object> searchResults2 = this.viewModel.getSearchResults();
            if (searchResults2 != null) {
                searchResults2.i(ApiClient.Companion.getErrorMessage(exception, this.viewModel.getAppContext()));
            }
        }
    }
}
