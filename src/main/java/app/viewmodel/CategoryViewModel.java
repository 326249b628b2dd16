package app.viewmodel;

import android.app.Application;
import android.content.Context;
import android.preference.PreferenceManager;

import app.auth.ApiClient;
import com.prilefen.marketplace.model.categorymodel.CategorizedModel;
import com.prilefen.marketplace.repository.RepositoryInterface;

import java.util.Objects;

import retrofit2.Retrofit;

public final class CategoryViewModel extends w.p.a {
    public Retrofit retrofit;
    public RepositoryInterface.CategoryWebService categoryWebService;
    public w.p.o<Object> categoryLiveData = new w.p.o<>();
    public Context context;

    public CategoryViewModel(Application application) {
        super(application);
        context = application;
        retrofit = ApiClient.ErrorMapper.createRetrofit(ApiClient.errorMapper, "https://www.shop.example/api/", null, 2);
        categoryWebService = retrofit != null
                ? retrofit.create(RepositoryInterface.CategoryWebService.class)
                : null;
    }

    public final boolean restoreCategoriesFromPrefs() {
        try {
            Context context = Objects.requireNonNull(this.context);
            String savedCategories =
                    PreferenceManager.getDefaultSharedPreferences(context).getString("PREF_CATEGORY_DETAILS", "");
            if (savedCategories != null && savedCategories.length() > 0) {
                CategorizedModel categoryDetails = new d.m.c.j().d(
                        savedCategories,
                        CategorizedModel.class
                );

                w.p.o<Object> categoryLiveData = this.categoryLiveData;
                if (categoryLiveData != null) {
                    categoryLiveData.i(categoryDetails);
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}
