/*
 * Parses the product detail reply with Gson into a ProductDetailModel and stores the model and its
 * data id on the ProductDetailViewModel. It then passes the model to applyProductDetail, which
 * picks the selected variant and posts the model. Any exception from parsing or from
 * applyProductDetail, and any request failure, reaches productDetailLiveData as a Throwable whose
 * message comes from ApiClient.getErrorMessage.
 */
package app.viewmodel;

import io.reactivex.observers.DisposableSingleObserver;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.auth.ApiClient;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.prilefen.marketplace.model.productdetail.Data;
import com.prilefen.marketplace.model.productdetail.ProductDetailModel;

public final class ProductDetailObserver extends DisposableSingleObserver<JsonObject> {
    public final ProductDetailViewModel viewModel;

    @Override
    public void onSuccess(JsonObject t) {
        try {
            this.viewModel.productDetail = new Gson().fromJson(t, ProductDetailModel.class);
            ProductDetailViewModel viewModel = this.viewModel;
            ProductDetailModel productDetail = this.viewModel.productDetail;
            Data data;
            String id;
            if (productDetail != null && (data = productDetail.getData()) != null) {
                id = data.getId();
            } else {
                id = null;
            }
            // productId is overwritten even when the reply has no data, so a missing id clears any
            // earlier value to null.
            viewModel.productId = id;
            // applyProductDetail calls LiveData.setValue, which Android allows only on the main
            // thread, so the request feeding this observer must deliver onSuccess there.
            ProductDetailViewModel.applyProductDetail(this.viewModel, this.viewModel.productDetail);
        } catch (Exception ex) {
            MutableLiveData<Object> liveData = this.viewModel.productDetailLiveData;
            if (liveData != null) {
                ApiClient.Companion apiClient = ApiClient.Companion;
                Context context = this.viewModel.context;
                String message = apiClient.getErrorMessage(ex, context);
                liveData.postValue(new Throwable(message));
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        MutableLiveData<Object> liveData = viewModel.productDetailLiveData;
        if (liveData != null) {
            ApiClient.Companion apiClient = ApiClient.Companion;
            Context context = viewModel.context;
            String message = apiClient.getErrorMessage(e, context);
            liveData.postValue(new Throwable(message));
        }
    }

    public ProductDetailObserver(ProductDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
