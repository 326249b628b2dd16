/*
 * Handles the category reply for CategoryViewModel: a success is parsed into a CategorizedModel,
 * stored in the static DashboardActivity.categorizedModel and passed to FetchSuccessCoroutine. A
 * failed request first tries loadCachedCategories and posts a Throwable to categoryResult only
 * when that returns false.
 */
package app.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.prilefen.marketplace.activity.DashboardActivity;
import com.prilefen.marketplace.model.categorymodel.CategorizedModel;

import app.auth.ApiClient;
import io.reactivex.observers.DisposableSingleObserver;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

public final class CategoryObserver extends DisposableSingleObserver<JsonObject> {
    public final CategoryViewModel categoryModel;

    public CategoryObserver(CategoryViewModel categoryModel) {
        super();
        this.categoryModel = categoryModel;
    }

    @Override
    public void onSuccess(JsonObject t) {
        try {
            // The Ref holder carries the parsed model into FetchSuccessCoroutine.
            Ref.ObjectRef<CategorizedModel> modelRef = new Ref.ObjectRef<>();
            // If parsing throws, neither the static field nor the coroutine is touched, and
            // categoryResult gets a Throwable with getErrorMessage's text.
            CategorizedModel model = new Gson().fromJson(t, CategorizedModel.class);
            modelRef.element = model;
            DashboardActivity.categorizedModel = model;
            new FetchSuccessCoroutine(this, modelRef).invoke();
        } catch (Exception e) {
            MutableLiveData<Object> result = categoryModel.categoryResult;
            if (result != null) {
                Context context = categoryModel.appContext;
                result.postValue(new Throwable(ApiClient.Companion.getErrorMessage(e, context)));
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // only report the error when no cached categories could be shown
        if (!categoryModel.loadCachedCategories()) {
            MutableLiveData<Object> result = categoryModel.categoryResult;
            if (result != null) {
                Context context = categoryModel.appContext;
                result.postValue(new Throwable(ApiClient.Companion.getErrorMessage(e, context)));
            }
        }
    }
}
