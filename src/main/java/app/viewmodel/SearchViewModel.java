/*
 * Holds the search state and builds the URLs for two kinds of search, sending each through
 * searchService.searchProduct. Answers to searchProducts$default go to SearchProductsObserver, and
 * answers to searchByKeyword$default go to KeywordSearchObserver, which fills searchResults. Both
 * append filterHelper's query string and an extra query, drop one trailing '&', and add a page
 * parameter when page is positive; otherwise they hand a fixed marker to a result holder.
 * filterHelper is read on every call but never set here.
 */
package app.viewmodel;

import app.auth.AppConstants;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import com.google.gson.JsonObject;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import app.auth.ApiClient;
import app.auth.FilterDialog;
import com.prilefen.marketplace.repository.RepositoryInterface;

import retrofit2.Retrofit;

public final class SearchViewModel extends AndroidViewModel {
    public FilterDialog filterHelper;
    public MutableLiveData<Object> searchResults = new MutableLiveData<>();
    public MutableLiveData<Object> searchResultsProductDetail = new MutableLiveData<>();
    public Context appContext;
    public Retrofit retrofit;
    public RepositoryInterface.SearchWebService searchService;

    /**
     * The Retrofit instance comes from ApiClient with a fixed base URL; if getRetrofit$default
     * yields null, searchService stays null.
     */
    public SearchViewModel(Application app) {
        super(app);
        this.appContext = app;
        RepositoryInterface.SearchWebService service = null;
        Retrofit retrofit = ApiClient.Companion.getRetrofit$default(ApiClient.Companion, "https://www.shop.example/api/", null, 2);
        this.retrofit = retrofit;
        if (retrofit != null) {
            service = retrofit.create(RepositoryInterface.SearchWebService.class);
        }

        this.searchService = service;
    }

    public final Context getAppContext() {
        return this.appContext;
    }

    public final MutableLiveData<Object> getSearchResults() {
        return this.searchResults;
    }

    public final MutableLiveData<Object> getSearchResultsProductDetail() {
        return this.searchResultsProductDetail;
    }

    // mask bit 2: queryStatic takes its default, mask bit 4: page takes its default
    public static void searchProducts$default(SearchViewModel viewModel, String keyWord, String queryStatic, int page, int mask) {
        Single noRequest = null;
        String query;
        if ((mask & 2) != 0) {
            query = "";
        } else {
            query = queryStatic;
        }

        if ((mask & 4) != 0) {
            page = -1;
        }

        // Every URL starts with the keyword and a size of 30; for example, keyWord "shoes" gives
        // "search/?q=shoes&size=30".
        keyWord = Uri.encode(keyWord);
        String url = "search/?q=" + keyWord + "&size=30";
        FilterDialog filterHelper = viewModel.filterHelper;
        if (filterHelper.getQueryString().length() > 0) {
            url = new StringBuilder().append(url).append('&').append(viewModel.filterHelper.getQueryString()).toString();
            if (query != null && query.length() > 0) {
                url = new StringBuilder().append(url).append(query).toString();
            }
        } else if (query != null && query.length() > 0) {
            url = new StringBuilder().append(url).append('&').append(query).toString();
        }

        String lastChar;
        if (url != null) {
            // Only one trailing '&' is removed, so a filter string ending in "&&" still leaves one
            // '&' at the end.
            lastChar = url.substring(url.length() - 1, url.length());
        } else {
            lastChar = null;
        }

        if (lastChar.equals("&")) {
            if (url != null) {
                url = url.substring(0, url.length() - 1);
            } else {
                url = null;
            }
        }

        // A page of 0 or below adds no page parameter and instead hands the Long -11111111011 to
        // searchResultsProductDetail before the request.
        if (page > 0) {
            StringBuilder builder;
            String pageParam;
            if (url != null ? url.contains("?") : false) {
                builder = new StringBuilder().append(url);
                pageParam = "&page=";
            } else {
                builder = new StringBuilder().append(url);
                pageParam = "?page=";
            }
            url = builder.append(pageParam).append(page).toString();
        } else {
            MutableLiveData<Object> searchResultsProductDetail = viewModel.searchResultsProductDetail;
            searchResultsProductDetail.postValue(Long.valueOf(AppConstants.LOADING_MARKER));
        }

        // The default page of -1 asks for the first page, with the filter and extra query built
        // above.
        if (page == -1) {
            url = url + "&page=1";
        }

        RepositoryInterface.SearchWebService searchService = viewModel.searchService;
        Single<JsonObject> request = searchService.searchProduct(url);
        (request != null ? request.subscribeOn(Schedulers.io()) : noRequest).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new ProductSearchObserver(viewModel));
    }

    // mask bit 2: queryStatic takes its default, mask bit 4: page takes its default
    public static void searchByKeyword$default(SearchViewModel viewModel, String keyWord, String queryStatic, int page, int mask) {
        // With bit 2 set, queryStatic becomes "" and adds nothing; with bit 4 set, page -1 takes
        // the marker branch below and gets no page parameter.
        if ((mask & 2) != 0) {
            queryStatic = "";
        }

        if ((mask & 4) != 0) {
            page = -1;
        }

        Single noRequest = null;
        // For example, keyWord "phone" with filter string "color=red&" and an empty queryStatic
        // gives "search/phone?color=red&", which the trim below turns into
        // "search/phone?color=red".
        keyWord = Uri.encode(keyWord);
        String searchStaticUrl = "search/" + keyWord;
        FilterDialog filterHelper = viewModel.filterHelper;
        if (filterHelper.getQueryString().length() > 0) {
            searchStaticUrl = new StringBuilder().append(searchStaticUrl).append('?').append(viewModel.filterHelper.getQueryString()).toString();
            if (queryStatic != null && queryStatic.length() > 0) {
                // queryStatic is joined directly to the filter string, so "color=red&" plus
                // "size=M" gives "color=red&size=M".
                searchStaticUrl = new StringBuilder().append(searchStaticUrl).append(queryStatic).toString();
            }
        } else if (queryStatic != null && queryStatic.length() > 0) {
            searchStaticUrl = new StringBuilder().append(searchStaticUrl).append('?').append(queryStatic).toString();
        }

        String lastChar;
        if (searchStaticUrl != null) {
            lastChar = searchStaticUrl.substring(searchStaticUrl.length() - 1, searchStaticUrl.length());
        } else {
            lastChar = null;
        }

        if (lastChar.equals("&")) {
            if (searchStaticUrl != null) {
                searchStaticUrl = searchStaticUrl.substring(0, searchStaticUrl.length() - 1);
            } else {
                searchStaticUrl = null;
            }
        }

        if (page > 0) {
            boolean hasQuery = searchStaticUrl != null ? searchStaticUrl.contains("?") : false;
            searchStaticUrl = new StringBuilder().append(searchStaticUrl).append(hasQuery ? "&page=" : "?page=").append(page).toString();
        } else {
            // A page of 0 or below hands the Long -11111111011 to searchResults before the request
            // is sent.
            MutableLiveData<Object> searchResults = viewModel.searchResults;
            searchResults.postValue(Long.valueOf(AppConstants.LOADING_MARKER));
        }

        RepositoryInterface.SearchWebService searchService = viewModel.searchService;
        Single<JsonObject> request = searchService.searchProduct(searchStaticUrl);
        (request != null ? request.subscribeOn(Schedulers.io()) : noRequest).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new KeywordSearchObserver(viewModel));
    }
}
