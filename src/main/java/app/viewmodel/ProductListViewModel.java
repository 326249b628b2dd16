package app.viewmodel;

import android.app.Application;
import android.content.Context;

import app.auth.ApiClient;
import app.auth.AppConstants;
import app.auth.FilterDialog;
import com.prilefen.marketplace.model.homeheader.Product_;
import com.prilefen.marketplace.model.productbycategorymodel.ProductDetailByCategoryModel;
import com.prilefen.marketplace.repository.RepositoryInterface;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Retrofit;

public final class ProductListViewModel extends w.p.a {
    public ProductDetailByCategoryModel productDetails;
    public w.p.o<Object> contentItem;
    public Retrofit retrofit;
    public w.p.o<Object> rawLiveData;
    public FilterDialog filterForm;
    public RepositoryInterface.ProductDetailWebService productWebService;
    public Context context;

    public ProductListViewModel(Application application) {
        super(application);
        context = application;
        contentItem = new w.p.o<>();
        rawLiveData = new w.p.o<>();
        retrofit = ApiClient.ErrorMapper.createRetrofit(ApiClient.errorMapper, "https://www.shop.example/api/", null, 2);
        productWebService = retrofit != null
                ? retrofit.create(RepositoryInterface.ProductDetailWebService.class)
                : null;
    }

    public final void loadProductsByCategory(String id, Integer page) {
        String url = "product/productbycategory/" + id;

        FilterDialog currentFilter = this.filterForm;
        boolean hasFilter = currentFilter != null && currentFilter.toQueryString().length() > 0;
        if (hasFilter) {
            FilterDialog form = this.filterForm;
            url = new StringBuilder().append(url).append('?').append(form != null ? form.toQueryString() : null).toString();
        }

        if (url.substring(url.length() - 1, url.length()).equals("&")) {
            url = url.substring(0, url.length() - 1);
        }
        String fetchSizeDelimiter = url.contains("?") ? "&size=" : "?&size=";
        String fetchForPageSize =
                new StringBuilder().append(url).append(fetchSizeDelimiter).append(AppConstants.PAGE_SIZE).toString();
        String fetchForPageNumber;
        if ((page != null ? page.intValue() : 0) > 0) {
            fetchForPageNumber = fetchForPageSize + "&page=" + page;
        } else {
            // Marker value posted before the first page is requested
            contentItem.i(-11111111011L);
            fetchForPageNumber = fetchForPageSize;
        }

        x.a.u<d.m.c.r> request = null;
        RepositoryInterface.ProductDetailWebService webService = productWebService;
        if (webService != null) {
            request = webService.getProductDetails(fetchForPageNumber);
        }
        if (request != null) {
            request.e(x.a.e0.a.b_3).c(x.a.x.a.a.a()).f(x.a.e0.a.b_3).b(new x.a.d0.d_2() {

                @Override
                public void e(Object t) {
                    d.m.c.r jsonObject = (d.m.c.r) t;
                    ProductListViewModel.this.productDetails = new d.m.c.j().b(
                            jsonObject,
                            ProductDetailByCategoryModel.class
                    );
                    if ((page != null ? page.intValue() : 0) > 0) {
                        ProductDetailByCategoryModel details = ProductListViewModel.this.productDetails;
                        ArrayList<Product_> data;
                        if (details == null || (data = details.getData()) == null) {
                            data = new ArrayList<>();
                        }
                        contentItem.i(data);
                    } else {
                        contentItem.i(ProductListViewModel.this.productDetails);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    w.p.o<Object> liveData = contentItem;
                    ApiClient.ErrorMapper errorMapper = ApiClient.errorMapper;
                    Context currentContext = Objects.requireNonNull(ProductListViewModel.this.context);
                    liveData.i(
                            new Throwable(
                                    errorMapper.getErrorMessage(
                                            e,
                                            currentContext
                                    )
                            )
                    );
                }
            });
        }
    }
}
