/*
 * Updates the search screen from the product detail search stream. A Long shows the progress bar,
 * and every other value hides it. The first ProductDetailSearchModel is stored on the activity,
 * the recent searches panel is hidden and the results are shown. Later models count as further
 * pages: they copy their page number onto the stored model, append their products and show the
 * merged model again.
 */
package app.checkout.payment;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

import android.widget.LinearLayout;

import com.prilefen.marketplace.activity.SearchActivity;
import com.prilefen.marketplace.model.homeheader.Product_;
import com.prilefen.marketplace.model.productsearch.Data;
import com.prilefen.marketplace.model.productsearch.ProductDetailSearchModel;

import java.util.ArrayList;
import java.util.List;

public final class ProductDetailSearchObserver implements Observer<Object> {
    public final SearchActivity activity;

    public ProductDetailSearchObserver(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public void onChanged(Object obj) {
        if (obj instanceof Long) {
            // 0 is View.VISIBLE; the other branches use 4, View.INVISIBLE, which hides the bar but
            // keeps its space.
            SearchActivity.getPbSearch(this.activity).setVisibility(0);
        } else if (obj instanceof Throwable) {
            SearchActivity.getPbSearch(this.activity).setVisibility(4);
        } else if (obj instanceof ProductDetailSearchModel) {
            SearchActivity.getPbSearch(this.activity).setVisibility(4);
            ProductDetailSearchModel productDetailSearchModel2 = this.activity.productDetailSearchModel;
            // Whether a model is already stored decides between a fresh result and a further page;
            // setting the field back to null makes the next model start a fresh result set.
            if (productDetailSearchModel2 == null) {
                LinearLayout access$getLayoutRecentSearch$p = this.activity.layoutRecentSearch;
                if (access$getLayoutRecentSearch$p != null) {
                    // 8 is View.GONE, so the recent searches panel gives up its space to the
                    // results.
                    access$getLayoutRecentSearch$p.setVisibility(8);
                }
                SearchActivity searchActivity = this.activity;
                ProductDetailSearchModel productDetailSearchModel = (ProductDetailSearchModel) obj;
                searchActivity.productDetailSearchModel = productDetailSearchModel;
                searchActivity.showProductDetailResults(productDetailSearchModel);
                // The early return skips the append path for the first page.
                return;
            }
            // The stored page takes the incoming page as is, with no increment; for example, an
            // incoming page 3 sets the stored page to 3.
            productDetailSearchModel2.setPage(((ProductDetailSearchModel) obj).getPage());
            ProductDetailSearchModel access$getProductDetailSearchModel$p2 = this.activity.productDetailSearchModel;
            if (access$getProductDetailSearchModel$p2 != null) {
                Data access$getData$p2 = access$getProductDetailSearchModel$p2.getData();
                if (access$getData$p2 != null) {
                    List<Product_> products = access$getData$p2.getProducts();
                    if (products != null) {
                        Data data = ((ProductDetailSearchModel) obj).getData();
                        List<Product_> newProducts;
                        // A page with no data or no products appends an empty list, so only the
                        // page number changes.
                        if (data == null || (newProducts = data.getProducts()) == null) {
                            newProducts = new ArrayList<>();
                        }
                        // Products are appended in arrival order, and duplicates across pages are
                        // kept.
                        products.addAll(newProducts);
                    }
                }
            }
            SearchActivity searchActivity2 = this.activity;
            ProductDetailSearchModel productDetailSearchModel3 = searchActivity2.productDetailSearchModel;
            Intrinsics.checkNotNull(productDetailSearchModel3);
            searchActivity2.showProductDetailResults(productDetailSearchModel3);
        } else {
            SearchActivity.getPbSearch(this.activity).setVisibility(4);
        }
    }
}
