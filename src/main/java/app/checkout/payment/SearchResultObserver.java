/*
 * Updates the search screen from the product search stream. A Long shows the progress bar, and any
 * other value hides it. The first ProductSearchModel becomes the activity's stored result: the
 * recent searches panel is hidden and the results are drawn. Each later model is merged into the
 * stored one by taking its page number and appending its products, and the merged model is then
 * drawn again.
 */
package app.checkout.payment;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

import android.widget.LinearLayout;

import com.prilefen.marketplace.activity.SearchActivity;
import com.prilefen.marketplace.model.homeheader.Product_;
import com.prilefen.marketplace.model.productsearch.Data;
import com.prilefen.marketplace.model.productsearch.ProductSearchModel;

import java.util.ArrayList;
import java.util.List;

public final class SearchResultObserver implements Observer<Object> {
    public final SearchActivity activity;

    public SearchResultObserver(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public void onChanged(Object obj) {
        if (obj instanceof Long) {
            // 0 is View.VISIBLE; the other branches use 4, View.INVISIBLE, which hides the bar but
            // keeps its layout space.
            SearchActivity.getPbSearch(this.activity).setVisibility(0);
        } else if (obj instanceof Throwable) {
            SearchActivity.getPbSearch(this.activity).setVisibility(4);
        } else if (obj instanceof ProductSearchModel) {
            SearchActivity.getPbSearch(this.activity).setVisibility(4);
            ProductSearchModel productSearchModel2 = this.activity.productSearchModel;
            // A null stored model marks a new search; a stored one means this value is a further
            // page of the same search.
            if (productSearchModel2 == null) {
                LinearLayout access$getLayoutRecentSearch$p = this.activity.layoutRecentSearch;
                if (access$getLayoutRecentSearch$p != null) {
                    // 8 is View.GONE, so the recent searches panel collapses and the results take
                    // its place.
                    access$getLayoutRecentSearch$p.setVisibility(8);
                }
                SearchActivity searchActivity = this.activity;
                ProductSearchModel productSearchModel = (ProductSearchModel) obj;
                searchActivity.productSearchModel = productSearchModel;
                SearchActivity.updateSearchResults$default(searchActivity, productSearchModel, false, 2);
                return;
            }
            // The incoming page number replaces the stored one; for example, a stored page 1 and
            // an incoming page 2 leave page 2.
            productSearchModel2.setPage(((ProductSearchModel) obj).getPage());
            ProductSearchModel access$getProductSearchModel$p2 = this.activity.productSearchModel;
            if (access$getProductSearchModel$p2 != null) {
                Data access$getData$p2 = access$getProductSearchModel$p2.getData();
                if (access$getData$p2 != null) {
                    List<Product_> products = access$getData$p2.getProducts();
                    if (products != null) {
                        Data data = ((ProductSearchModel) obj).getData();
                        List<Product_> newProducts;
                        // Missing data or products on the incoming page append nothing, and only
                        // the page number moves.
                        if (data == null || (newProducts = data.getProducts()) == null) {
                            newProducts = new ArrayList<>();
                        }
                        // Appending in place keeps earlier pages in the same list, and duplicates
                        // are kept.
                        products.addAll(newProducts);
                    }
                }
            }
            SearchActivity searchActivity2 = this.activity;
            ProductSearchModel productSearchModel3 = searchActivity2.productSearchModel;
            Intrinsics.checkNotNull(productSearchModel3);
            SearchActivity.updateSearchResults$default(searchActivity2, productSearchModel3, false, 2);
        } else {
            SearchActivity.getPbSearch(this.activity).setVisibility(4);
        }
    }
}
