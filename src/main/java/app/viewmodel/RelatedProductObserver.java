/*
 * Parses a related-product reply into RelatedProductModel, stores it on the view model and posts
 * it to relatedProductLiveData, not to the list stream. On a parse error the exception object
 * itself is posted. On a request failure a new Throwable is posted, built from ApiClient's message
 * for the error.
 */
package app.viewmodel;

import io.reactivex.observers.DisposableSingleObserver;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.auth.ApiClient;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.prilefen.marketplace.model.relatedproduct.RelatedProductModel;

public final class RelatedProductObserver extends DisposableSingleObserver<JsonObject> {
    public final RelatedProductViewModel relatedProduct;

    @Override
    public void onSuccess(JsonObject t) {
        try {
            relatedProduct.relatedProduct = new Gson().fromJson(t, RelatedProductModel.class);
            MutableLiveData<Object> liveData = relatedProduct.relatedProductLiveData;
            if (liveData != null) {
                liveData.postValue(relatedProduct.relatedProduct);
            }
        } catch (Exception e) {
            // Posting e directly keeps the original exception type and message, whereas onError
            // wraps only a formatted message.
            MutableLiveData<Object> liveData = relatedProduct.relatedProductLiveData;
            if (liveData != null) {
                liveData.postValue(e);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        RelatedProductViewModel relatedProduct = this.relatedProduct;
        MutableLiveData<Object> liveData = relatedProduct.relatedProductLiveData;
        if (liveData != null) {
            ApiClient.Companion apiClient = ApiClient.Companion;
            Context context = relatedProduct.context;
            liveData.postValue(new Throwable(apiClient.getErrorMessage(e, context)));
        }
    }

    public RelatedProductObserver(RelatedProductViewModel relatedProduct) {
        this.relatedProduct = relatedProduct;
    }
}
