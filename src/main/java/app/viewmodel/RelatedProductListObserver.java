/*
 * Parses a related-product reply with Gson into RelatedProductModel, stores it on
 * RelatedProductViewModel.relatedProduct and posts it to relatedProductListLiveData. A parse error
 * posts the raw exception, while a request failure posts a new Throwable carrying ApiClient's
 * message. The list stream can therefore receive either error shape.
 */
package app.viewmodel;

import io.reactivex.observers.DisposableSingleObserver;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.auth.ApiClient;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.prilefen.marketplace.model.relatedproduct.RelatedProductModel;

public final class RelatedProductListObserver extends DisposableSingleObserver<JsonObject> {
    public final RelatedProductViewModel relatedProduct;

    @Override
    public void onSuccess(JsonObject t) {
        try {
            // The view model's relatedProduct field is shared with RelatedProductObserver, so
            // whichever reply arrives last overwrites the model that the other posted.
            relatedProduct.relatedProduct = new Gson().fromJson(t, RelatedProductModel.class);
            MutableLiveData<Object> liveData = relatedProduct.relatedProductListLiveData;
            if (liveData != null) {
                liveData.postValue(relatedProduct.relatedProduct);
            }
        } catch (Exception o) {
            MutableLiveData<Object> liveData = relatedProduct.relatedProductListLiveData;
            if (liveData != null) {
                liveData.postValue(o);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        RelatedProductViewModel relatedProduct = this.relatedProduct;
        MutableLiveData<Object> liveData = relatedProduct.relatedProductListLiveData;
        if (liveData != null) {
            ApiClient.Companion apiClient = ApiClient.Companion;
            Context context = relatedProduct.context;
            liveData.postValue(new Throwable(apiClient.getErrorMessage(e, context)));
        }
    }

    public RelatedProductListObserver(RelatedProductViewModel relatedProduct) {
        this.relatedProduct = relatedProduct;
    }
}
