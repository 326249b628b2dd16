/*
 * Reacts to the product-detail LiveData, which carries a Long loading marker, a Throwable or a
 * loaded ProductDetailModel. The marker starts the main shimmer, and an error stops it and shows
 * the error view. A loaded model is stored on the activity first, because every later step reads
 * it back from there. Its product id, festive flag and trackable-inventory flag are copied into
 * activity fields. Three requests then start on the IO scheduler with results delivered on the
 * main thread, the image slider is rebuilt, and bindProductDetails renders the rest.
 */
package app.productdetail.observers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.prilefen.marketplace.activity.productdetail.ContentDetailActivity;
import com.prilefen.marketplace.model.productdetail.Data;
import com.prilefen.marketplace.model.productdetail.Image;
import com.prilefen.marketplace.model.productdetail.ProductDetailModel;
import com.prilefen.marketplace.model.productdetail.SellerId;
import com.prilefen.marketplace.repository.RepositoryInterface;
import com.smarteist.autoimageslider.SliderView;

import app.adapter.ImageSliderAdapter;
import app.auth.AppConstants;
import app.cart.dialog.ErrorViewHelper;
import app.cart.dialog.ShimmerHelper;
import app.viewmodel.RelatedProductListObserver;
import app.viewmodel.RelatedProductObserver;
import app.viewmodel.RelatedProductViewModel;

import com.google.gson.JsonObject;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds only the activity; all state it reads and writes lives in activity fields.
 */
public final class ProductDetailObserver implements Observer<Object> {
    public final ContentDetailActivity detailActivity;

    public ProductDetailObserver(ContentDetailActivity contentDetailActivity) {
        this.detailActivity = contentDetailActivity;
    }

    @Override
    public void onChanged(Object obj) {
        // sentinel value that is posted when loading starts
        Long loadingMarker = AppConstants.LOADING_MARKER;
        Data data;
        Data data2;
        Data data3;
        SellerId sellerId;
        Data data4;
        // Any Long other than the marker, and any object of another type, is ignored.
        if (obj instanceof Long) {
            AppConstants.getInstance();
            if (Intrinsics.areEqual(obj, loadingMarker)) {
                ShimmerHelper shimmerHelper = this.detailActivity.mainShimmerHelper;
                if (shimmerHelper != null) {
                    shimmerHelper.startShimmer();
                }
            }
        } else if (obj instanceof Throwable) {
            ShimmerHelper shimmerHelper2 = this.detailActivity.mainShimmerHelper;
            if (shimmerHelper2 != null) {
                shimmerHelper2.stopShimmer();
            }
            ErrorViewHelper errorViewHelper = this.detailActivity.layoutHelper;
            if (errorViewHelper != null) {
                ErrorViewHelper.showError(errorViewHelper, (Throwable) obj, 0, 2);
            }
        } else if (obj instanceof ProductDetailModel) {
            ShimmerHelper shimmerHelper3 = this.detailActivity.mainShimmerHelper;
            if (shimmerHelper3 != null) {
                shimmerHelper3.stopShimmer();
            }
            // Stored before the reads below because they take productDetail back from the activity
            // rather than from obj.
            this.detailActivity.productDetail = (ProductDetailModel) obj;
            ProductDetailModel productDetail = this.detailActivity.productDetail;
            String authToken = "";
            String sellerIdValue;
            // Each null link in the chain of model, data, seller and id falls back to an empty
            // string, so the seller request later goes to 'product/seller/' with nothing appended.
            if (productDetail == null || (data4 = productDetail.getData()) == null || (sellerId = data4.getSellerId()) == null || (sellerIdValue = sellerId.getId()) == null) {
                sellerIdValue = "";
            }
            ContentDetailActivity contentDetailActivity = this.detailActivity;
            ProductDetailModel productDetail2 = contentDetailActivity.productDetail;
            String productIdValue;
            if (productDetail2 == null || (data3 = productDetail2.getData()) == null || (productIdValue = data3.getId()) == null) {
                productIdValue = "";
            }
            // pendingMessage holds the product id and is never null here, so the checkNotNull
            // calls on it further down always pass.
            contentDetailActivity.pendingMessage = productIdValue;
            ContentDetailActivity contentDetailActivity2 = this.detailActivity;
            ProductDetailModel productDetail3 = contentDetailActivity2.productDetail;
            Boolean festiveOffer;
            if (productDetail3 == null || (data2 = productDetail3.getData()) == null || (festiveOffer = data2.getFestiveOffer()) == null) {
                festiveOffer = Boolean.FALSE;
            }
            // A missing festive-offer value counts as false.
            contentDetailActivity2.pendingFlag = festiveOffer;
            ContentDetailActivity contentDetailActivity3 = this.detailActivity;
            ProductDetailModel productDetail4 = contentDetailActivity3.productDetail;
            Boolean trackableInventory;
            if (productDetail4 == null || (data = productDetail4.getData()) == null || (trackableInventory = data.isTrackableInventory()) == null) {
                trackableInventory = Boolean.FALSE;
            }
            // The trackable-inventory flag, defaulting to false, is kept in the activity's
            // loggedIn field.
            contentDetailActivity3.loggedIn = trackableInventory;
            // Festive products lose the add-to-cart button (8 is View.GONE) and get a relabelled
            // buy-now button.
            if (Intrinsics.areEqual(this.detailActivity.pendingFlag, Boolean.TRUE)) {
                TextView textView = this.detailActivity.addToCartView;
                if (textView != null) {
                    textView.setVisibility(8);
                }
                TextView textView2 = this.detailActivity.buyNowView;
                if (textView2 != null) {
                    textView2.setText("Book Now");
                }
                Context context = this.detailActivity.context;
                // Throws if the activity's context field is not set.
                Intrinsics.checkNotNull(context);
                String festiveValue = String.valueOf(this.detailActivity.pendingFlag);
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter("PREF_FESTIVE_CONDITION", "key");
                Intrinsics.checkNotNullParameter(festiveValue, "value");
                SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
                edit.putString("PREF_FESTIVE_CONDITION", festiveValue);
                // apply() writes asynchronously. This branch only ever stores the string 'true'
                // under PREF_FESTIVE_CONDITION and does not touch the key for a non-festive
                // product.
                edit.apply();
            }
            ContentDetailActivity contentDetailActivity4 = this.detailActivity;
            String productId = contentDetailActivity4.pendingMessage;
            Intrinsics.checkNotNull(productId);
            Intrinsics.checkNotNullParameter(productId, "productId");
            Context applicationContext = contentDetailActivity4.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
            Intrinsics.checkNotNullParameter(applicationContext, "context");
            Intrinsics.checkNotNullParameter("PREF_FESTIVAL", "key");
            Intrinsics.checkNotNullParameter("", "defValue");
            // The festival name comes from default preferences, defaulting to empty.
            String festival = PreferenceManager.getDefaultSharedPreferences(applicationContext).getString("PREF_FESTIVAL", "");
            Intrinsics.checkNotNullParameter(contentDetailActivity4, "context");
            Intrinsics.checkNotNullParameter(contentDetailActivity4, "context");
            String authKey = "auth";
            // Any exception while reading the stored auth value leaves authToken empty, and the
            // request then goes without an authorization header.
            try {
                Intrinsics.checkNotNullParameter(contentDetailActivity4, "context");
                Intrinsics.checkNotNullParameter(authKey, "key");
                Intrinsics.checkNotNullParameter("", "defValue");
                String string = PreferenceManager.getDefaultSharedPreferences(contentDetailActivity4).getString(authKey, "");
                if (string != null) {
                    authToken = string;
                }
            } catch (Exception unused) {
            }
            // Headers sent with the registration call; authorization is added only for a non-empty
            // token.
            HashMap hashMap = new HashMap();
            hashMap.put("content-type", "application/json; charset=utf-8");
            if (authToken.length() > 0) {
                hashMap.put("authorization", authToken);
            }
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("product_id", productId);
            jsonObject.addProperty("festival", festival);
            RepositoryInterface.CartProductWebService productWebService = contentDetailActivity4.productWebService;
            // With no web service on the activity, nothing is sent. The result goes to
            // ProductDetailErrorSubscriber, which acts only on HTTP errors.
            Single<JsonObject> festiveRequest = productWebService != null ? productWebService.checkUserBlackFriday(hashMap, "festive-offer/registered", jsonObject) : null;
            if (festiveRequest != null) {
                // Work runs on the IO scheduler and the observer is called on the main thread,
                // since it writes activity fields.
                festiveRequest.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProductDetailErrorSubscriber(contentDetailActivity4));
            }
            RelatedProductViewModel relatedProductViewModel = this.detailActivity.detailCartViewModel;
            if (relatedProductViewModel != null) {
                Intrinsics.checkNotNullParameter(sellerIdValue, "id");
                // setValue is used because onChanged runs on the main thread. Pushing the marker
                // first lets that view model's observers show the loading state before results
                // arrive.
                MutableLiveData<Object> liveData = relatedProductViewModel.relatedProductLiveData;
                if (liveData != null) {
                    AppConstants.getInstance();
                    liveData.setValue(loadingMarker);
                }
                // Same-seller products; the result goes to RelatedProductObserver.
                String sellerPath = "product/seller/" + sellerIdValue;
                RepositoryInterface.RelatedProductWebService relatedProductWebService = relatedProductViewModel.webService;
                Single<JsonObject> sellerRequest = null;
                if (relatedProductWebService != null) {
                    sellerRequest = relatedProductWebService.getRelatedProducts(sellerPath);
                }
                if (sellerRequest != null) {
                    sellerRequest.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RelatedProductObserver(relatedProductViewModel));
                }
            }
            ContentDetailActivity contentDetailActivity5 = this.detailActivity;
            RelatedProductViewModel relatedProductViewModel2 = contentDetailActivity5.detailCartViewModel;
            if (relatedProductViewModel2 != null) {
                // The related list is keyed by the product id, not the seller id.
                String relatedId = contentDetailActivity5.pendingMessage;
                Intrinsics.checkNotNull(relatedId);
                Intrinsics.checkNotNullParameter(relatedId, "id");
                MutableLiveData<Object> liveData2 = relatedProductViewModel2.relatedProductListLiveData;
                if (liveData2 != null) {
                    AppConstants.getInstance();
                    liveData2.setValue(loadingMarker);
                }
                String relatedPath = "product/product/relatedproduct/" + relatedId;
                RepositoryInterface.RelatedProductWebService relatedProductWebService2 = relatedProductViewModel2.webService;
                Single<JsonObject> relatedRequest = null;
                if (relatedProductWebService2 != null) {
                    relatedRequest = relatedProductWebService2.getRelatedProducts(relatedPath);
                }
                if (relatedRequest != null) {
                    relatedRequest.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RelatedProductListObserver(relatedProductViewModel2));
                }
            }
            ContentDetailActivity contentDetailActivity6 = this.detailActivity;
            // Null images at any level become an empty list, so the slider adapter always gets a
            // list.
            List<Image> images = null;
            ProductDetailModel productDetail5 = contentDetailActivity6.productDetail;
            if (productDetail5 != null) {
                Data data5 = productDetail5.getData();
                if (data5 != null) {
                    images = data5.getImage();
                }
            }
            if (images == null) {
                images = new ArrayList<>();
            }
            // A new adapter replaces any earlier one on each loaded model.
            contentDetailActivity6.variantAdapter = new ImageSliderAdapter(contentDetailActivity6, images, 200);
            SliderView sliderView = this.detailActivity.imageSlider;
            if (sliderView != null) {
                sliderView.setSliderAdapter(this.detailActivity.variantAdapter);
            }
            SliderView sliderView2 = this.detailActivity.imageSlider;
            if (sliderView2 != null) {
                sliderView2.startAutoCycle();
            }
            // Called last so rendering sees every field set above.
            this.detailActivity.bindProductDetails();
        }
    }
}
