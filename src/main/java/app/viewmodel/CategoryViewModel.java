/*
 * Holds the category web service and restores a previously saved category model from the default
 * shared preferences. The constructor builds a Retrofit instance and creates the service only when
 * that instance is non-null. restoreCategoriesFromPrefs reads a saved JSON string, parses it with
 * Gson and posts the result to categoryLiveData. loadCachedCategories simply delegates to it.
 * categoryResult and appContext are second names for the same LiveData instance and the same
 * application context.
 */
package app.viewmodel;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import com.google.gson.Gson;

import android.app.Application;
import android.content.Context;
import android.preference.PreferenceManager;

import app.auth.ApiClient;
import com.prilefen.marketplace.model.categorymodel.CategorizedModel;
import com.prilefen.marketplace.repository.RepositoryInterface;

import java.util.Objects;

import retrofit2.Retrofit;

public final class CategoryViewModel extends AndroidViewModel {
    public Retrofit retrofit;
    public RepositoryInterface.CategoryWebService categoryWebService;
    public MutableLiveData<Object> categoryLiveData = new MutableLiveData<>();
    public Context context;

    public CategoryViewModel(Application application) {
        super(application);
        context = application;
        appContext = application;
        // If createRetrofit returns null, categoryWebService stays null too, so any caller must
        // check it before making a request.
        retrofit = ApiClient.ErrorMapper.createRetrofit(ApiClient.errorMapper, "https://www.shop.example/api/", null, 2);
        categoryWebService = retrofit != null
                ? retrofit.create(RepositoryInterface.CategoryWebService.class)
                : null;
    }

    /**
     * Returns true only when a non-empty saved string was found and parsed. Any exception, such as
     * a null context or malformed JSON, is printed and the method falls through to return false.
     */
    public final boolean restoreCategoriesFromPrefs() {
        try {
            Context context = Objects.requireNonNull(this.context);
            String savedCategories =
                    PreferenceManager.getDefaultSharedPreferences(context).getString("PREF_CATEGORY_DETAILS", "");
            // A missing key yields the "" default, which fails the length check, so nothing is
            // posted and false is returned.
            if (savedCategories != null && savedCategories.length() > 0) {
                CategorizedModel categoryDetails = new Gson().fromJson(
                        savedCategories,
                        CategorizedModel.class
                );

                MutableLiveData<Object> categoryLiveData = this.categoryLiveData;
                if (categoryLiveData != null) {
                    // postValue may be called from any thread; observers receive the model later
                    // on the main thread.
                    categoryLiveData.postValue(categoryDetails);
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    // The names CategoryObserver uses for categoryLiveData, context and restoreCategoriesFromPrefs
    public MutableLiveData<Object> categoryResult = categoryLiveData;
    /**
     * Assigned in the constructor to the same Application object as context.
     */
    public Context appContext;

    public final boolean loadCachedCategories() {
        return restoreCategoriesFromPrefs();
    }
}
