/*
 * Holds the state of a product detail screen: the parsed ProductDetailModel, the chosen Variant,
 * the product id, the saved auth token and several LiveData streams that views observe. The
 * constructor builds a Retrofit web service and reads the "auth" preference. Observer classes such
 * as ProductDetailObserver and the favourite observers fill productDetailLiveData and
 * favouriteLiveData, while loadReviews fills reviewsLiveData itself. Most streams are typed
 * Object, so a consumer may receive a model, a map, a marker or a Throwable and must check which.
 */
package app.viewmodel;

import app.auth.AppConstants;
import io.reactivex.Single;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import android.app.Application;
import android.content.Context;
import android.preference.PreferenceManager;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.auth.ApiClient;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.prilefen.marketplace.model.productdetail.Data;
import com.prilefen.marketplace.model.productdetail.InventoryType;
import com.prilefen.marketplace.model.productdetail.ProductDetailModel;
import com.prilefen.marketplace.model.productdetail.Variant;
import com.prilefen.marketplace.model.productreview.ProductReviewModel;
import com.prilefen.marketplace.repository.RepositoryInterface;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;

import retrofit2.Retrofit;

public final class ProductDetailViewModel extends AndroidViewModel {
    public Variant selectedVariant;
    public ProductDetailModel productDetail;
    public MutableLiveData<Object> productDetailLiveData = new MutableLiveData<>();
    /**
     * The constructor, which runs after field initialisers, replaces this instance, so only the
     * constructor's instance can ever be observed.
     */
    public MutableLiveData<Object> favouriteLiveData = new MutableLiveData<>();
    public String productId;
    public String authToken;
    /** The name WishListFragment uses for authToken. */
    public String token;
    public int pageNumber;
    public Context context;
    public MutableLiveData<Integer> defVariantPosition;
    public MutableLiveData<Object> extraLiveData;
    public MutableLiveData<Object> reviewsLiveData;
    public HashMap<String, Object> requestParams;
    public Retrofit retrofit;
    public RepositoryInterface.ProductDetailWebService webService;

    public ProductDetailViewModel(Application application) {
        super(application);
        // The token starts as "" and is kept when the preference is absent, null or throws on
        // reading, so authToken and token are never null after construction.
        String token = "";
        productId = "";
        authToken = "";
        pageNumber = 1;
        this.context = application;
        this.favouriteLiveData = new MutableLiveData<>();
        defVariantPosition = new MutableLiveData<>();
        new MutableLiveData<>();
        extraLiveData = new MutableLiveData<>();
        reviewsLiveData = new MutableLiveData<>();
        requestParams = new HashMap<>();
        webService = (retrofit = ApiClient.Companion.getRetrofit$default(ApiClient.Companion,
                "https://www.shop.example/api/", null, 2))
                .create(RepositoryInterface.ProductDetailWebService.class);
        try {
            String string = PreferenceManager.getDefaultSharedPreferences(context).getString("auth", "");
            if (string != null) {
                token = string;
            }
        } catch (Exception e) {}
        authToken = token;
        this.token = token;
    }

    /**
     * Picks the default variant and publishes the model. When the first inventory type's option
     * list is empty or cannot be reached, defVariantPosition is reset to 0. Otherwise its current
     * value, or 0 if unset, indexes data.getVariant(). For example, options ["S","M"] with
     * position 2 select the third variant. selectedVariant becomes null when data or the variant
     * list is missing, and the model is posted even when it is null.
     */
    public static final void applyProductDetail(ProductDetailViewModel viewModel, ProductDetailModel model) {
        Variant variant = null;
        Data data;
        if (model != null) {
            data = model.getData();
        } else {
            data = null;
        }
        List<InventoryType> inventoryTypes;
        InventoryType inventoryType;
        List<String> options;
        int size;
        // Only the first inventory type's options decide whether the position is reset; later
        // entries are never inspected.
        if (data != null && (inventoryTypes = data.getInventoryType()) != null
                && (inventoryType = inventoryTypes.get(0)) != null
                && (options = inventoryType.getOption()) != null) {
            size = options.size();
        } else {
            size = 0;
        }
        if (size == 0) {
            MutableLiveData<Integer> position = viewModel.defVariantPosition;
            if (position != null) {
                // set at once: the variant below is picked from this value
                position.setValue(0);
            }
        }
        if (data != null) {
            List<Variant> variants = data.getVariant();
            if (variants != null) {
                LiveData<Integer> position = viewModel.defVariantPosition;
                Integer index;
                if (position == null || (index = position.getValue()) == null) {
                    index = 0;
                }
                variant = variants.get(index);
            }
        }
        viewModel.selectedVariant = variant;
        MutableLiveData<Object> detailLiveData = viewModel.productDetailLiveData;
        if (detailLiveData != null) {
            detailLiveData.postValue(model);
        }
    }

    /**
     * Builds reviewProduct/productdetail/{id} and adds ?page=N only for a positive page: id "42"
     * with page 3 gives reviewProduct/productdetail/42?page=3, and page 0 adds no query. With
     * shouldMakeCall true the marker is posted first, but the request is sent in either case.
     */
    public final void loadReviews(String id, int page, boolean shouldMakeCall) {
        String url = "reviewProduct/productdetail/" + id;
        if (page > 0) {
            url = url + "?page=" + page;
        }
        if (shouldMakeCall) {
            MutableLiveData<Object> reviews = reviewsLiveData;
            if (reviews != null) {
                reviews.postValue(AppConstants.LOADING_MARKER);
            }
        }
        RepositoryInterface.ProductDetailWebService service = this.webService;
        Single<JsonObject> reviewDetails;
        if (service != null) {
            reviewDetails = service.getReviewDetails(url);
        } else {
            reviewDetails = null;
        }
        if (reviewDetails != null) {
            // Network work is subscribed on the io scheduler and callbacks run on the Android main
            // thread, so the posts below come from the main thread.
            reviewDetails.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
                    .subscribeWith(new DisposableSingleObserver<JsonObject>() {
                        @Override
                        public void onSuccess(JsonObject t) {
                            Object data = t;
                            MutableLiveData<Object> reviews;
                            // With a positive page the body is parsed into ProductReviewModel. For
                            // page 0 or below the raw JsonObject is posted unchanged, so observers
                            // get a different type depending on the page that loadReviews
                            // captured.
                            if (page > 0) {
                                data = new Gson().fromJson(t, ProductReviewModel.class);
                                reviews = ProductDetailViewModel.this.reviewsLiveData;
                                if (reviews == null) {
                                    return;
                                }
                            } else {
                                reviews = ProductDetailViewModel.this.reviewsLiveData;
                                if (reviews == null) {
                                    return;
                                }
                            }
                            reviews.postValue(data);
                        }

                        @Override
                        public void onError(Throwable e) {
                            MutableLiveData<Object> reviews = ProductDetailViewModel.this.reviewsLiveData;
                            if (reviews != null) {
                                ApiClient.Companion apiClient = ApiClient.Companion;
                                Context context = ProductDetailViewModel.this.context;
                                String message = apiClient.getErrorMessage(e, context);
                                reviews.postValue(new Throwable(message));
                            }
                        }
                    });
        }
    }
}
