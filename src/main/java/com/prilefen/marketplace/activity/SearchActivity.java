/*
 * Runs the product search screen: it wires the search field, toolbar icons and several
 * RecyclerViews, passes queries to a SearchViewModel, and redraws lists from the result models
 * that view model delivers to two registered observers. Results come in two shapes: a paged
 * product-detail grid handled by showProductDetailResults, and a product-name list plus categories
 * handled by updateSearchResults, with setResultsVisible choosing which group of views is on
 * screen. Each of the three result adapters is built on the first non-empty result and later
 * reused by swapping its data and calling notifyDataSetChanged. The listener callbacks this class
 * implements all start new searches through the view model, most of them using the current text of
 * the search field as the query.
 */
package com.prilefen.marketplace.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilefen.marketplace.R;
import com.prilefen.marketplace.model.database.ModelRecentSearch;
import com.prilefen.marketplace.model.homeheader.Product_;
import com.prilefen.marketplace.model.productsearch.Category;
import com.prilefen.marketplace.model.productsearch.Data;
import com.prilefen.marketplace.model.productsearch.ProductDetailSearchModel;
import com.prilefen.marketplace.model.productsearch.ProductSearchModel;

import app.adapter.CategoryNameAdapter;
import app.adapter.OnCategoryClickListener;
import app.adapter.PagedSearchResultAdapter;
import app.adapter.ProductSearchAdapter;
import app.adapter.RecentSearchAdapter;
import app.adapter.TextCallback;
import app.cart.dialog.ItemActionCallback;
import app.auth.AppConstants;
import app.auth.FilterDialog;
import app.auth.ItemSelectListener;
import app.auth.ListMode;
import app.checkout.payment.ProductDetailSearchObserver;
import app.checkout.payment.RecentSearchLoader;
import app.checkout.payment.SearchEditorActionListener;
import app.checkout.payment.SearchQueryUpdater;
import app.checkout.payment.SearchResultObserver;
import app.checkout.payment.SearchTextWatcher;
import app.viewmodel.SearchViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Ref;

import unnamed.SearchClickListener;

public final class SearchActivity extends AppCompatActivity implements OnCategoryClickListener, ItemSelectListener, ItemActionCallback, TextCallback {

    public RecyclerView rvSearchResults;
    public RecyclerView rvSearchProductResult;
    public RecyclerView rvSearchCategories;
    public RecyclerView rvRecentSearch;
    public RelativeLayout containerSearchEmpty;
    public LinearLayout containerFilter;
    public EditText etsearchView;
    public SearchViewModel searchViewModel;
    public ImageView ivToggleFilter;
    public ImageView ivClearAll;
    public ImageView ivViewType;
    public ImageView ivBack;
    public ProgressBar pbSearch;
    public FilterDialog searchHelper;
    public ListMode viewType = ListMode.grid;
    /**
     * Two-column vertical grid, built once in onCreate and attached to rvSearchResults only when
     * the product-detail adapter is first created.
     */
    public GridLayoutManager gridLayoutManager;
    public RecentSearchAdapter searchOptionAdapter;
    public CategoryNameAdapter categoryAdapter;
    public ProductSearchAdapter productAdapter;
    /**
     * Stays null until the first non-empty product-detail result, and the null check in
     * showProductDetailResults decides between creating the adapter and updating it.
     */
    public PagedSearchResultAdapter productDetailAdapter;
    public ProductDetailSearchModel productDetailSearchModel;
    public ProductSearchModel productSearchModel;
    /**
     * Empty means no category is chosen; onCategoryClick sets it, and onItemSelected reads it to
     * decide whether a find_category filter is added to the keyword search.
     */
    public String selectedCategoryId = "";
    public Boolean isFirstSearch;
    public ArrayList<ModelRecentSearch> recentSearches;
    public TextView txtRecentSearch;
    public LinearLayout layoutRecentSearch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        // The grid is created before any result can arrive, so showProductDetailResults can attach
        // it on the first result.
        gridLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);

        // ViewModelProviders.of(this) returns the same view model for this activity across
        // configuration changes, so search state kept there survives a rotation.
        searchViewModel = ViewModelProviders.of(this).get(SearchViewModel.class);

        rvSearchResults = findViewById(R.id.rv_search_results);

        txtRecentSearch = findViewById(R.id.txt_recent_search);
        layoutRecentSearch = findViewById(R.id.layout_recent_search);
        rvSearchProductResult = findViewById(R.id.rv_product_search_option);
        rvRecentSearch = findViewById(R.id.rv_recent_search);
        etsearchView = findViewById(R.id.et_search);
        ivToggleFilter = findViewById(R.id.iv_toggle_filter);
        containerFilter = findViewById(R.id.container_filter);
        ivClearAll = findViewById(R.id.iv_clear_search);
        Toolbar toolbar = findViewById(R.id.toolbar_search);
        LinearLayout mainLayout = findViewById(R.id.container_search_main);
        pbSearch = findViewById(R.id.pb_search);
        ivViewType = findViewById(R.id.iv_toggle_viewtype_search);
        ivBack = findViewById(R.id.iv_back_search);
        containerSearchEmpty = findViewById(R.id.container_search_results_empty);
        rvSearchCategories = findViewById(R.id.rv_search_categories);

        // mask 2: the second constructor argument takes its default value
        searchHelper = new FilterDialog(this, null, this, 2);
        // The view model holds the same FilterDialog instance that this activity created.
        searchViewModel.filterHelper = searchHelper;

        // Each icon gets a SearchClickListener with its own integer code, 0 to 3, plus a reference
        // to this activity.
        ivViewType.setOnClickListener(new SearchClickListener(0, this));
        ivToggleFilter.setOnClickListener(new SearchClickListener(1, this));
        ivBack.setOnClickListener(new SearchClickListener(2, this));
        etsearchView.requestFocus();
        ivClearAll.setOnClickListener(new SearchClickListener(3, this));

        // IME_ACTION_SEARCH puts a search key on the keyboard, and pressing it reaches the editor
        // action listener set on the next line.
        etsearchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etsearchView.setOnEditorActionListener(new SearchEditorActionListener(this));
        etsearchView.addTextChangedListener(new SearchTextWatcher(this));

        // Ref.ObjectRef is a mutable holder, so the delayed runnable reads the extra through the
        // same holder object rather than through a local variable.
        Ref.ObjectRef<String> categoryParamFromIntent = new Ref.ObjectRef<>();
        Intent intent = getIntent();
        String categoryExtra;
        if (intent != null) {
            categoryExtra = intent.getStringExtra(AppConstants.KEY_INTENT_BUNDLE_DATA);
        } else {
            categoryExtra = null;
        }
        categoryParamFromIntent.element = categoryExtra;
        // Only a non-empty category extra schedules the runnable; null or "" skips it, and the 700
        // ms delay runs on a Handler bound to the main thread that calls onCreate.
        if (categoryExtra != null && categoryExtra.length() > 0) {
            new Handler().postDelayed(new SearchQueryUpdater(this, categoryParamFromIntent), 700L);
        }

        Intent productIntent = getIntent();
        String productParamFromIntent;
        if (productIntent != null) {
            productParamFromIntent = productIntent.getStringExtra(AppConstants.KEY_INTENT_BUNDLE_PRODUCT);
        } else {
            productParamFromIntent = null;
        }
        // A non-empty product extra starts a product search at once; if both extras are present,
        // this search runs now and the category runnable follows 700 ms later.
        if (productParamFromIntent != null && productParamFromIntent.length() > 0) {
            // mask 6: filter and position take their default values
            SearchViewModel.searchProducts$default(searchViewModel, productParamFromIntent, null, 0, 6);
        }

        recentSearches = new ArrayList<>();
        recentSearches.clear();
        // RecentSearchLoader runs on a new background thread, not on the main thread.
        new Thread(new RecentSearchLoader(this)).start();

        // Both observers use this activity as lifecycle owner, which ties delivery of results to
        // the activity's lifecycle.
        searchViewModel.searchResultsProductDetail.observe(this, new ProductDetailSearchObserver(this));
        searchViewModel.searchResults.observe(this, new SearchResultObserver(this));
    }

    /**
     * These static accessors take the activity as an argument, so helper classes holding an
     * activity reference can reach its views.
     */
    public static final RelativeLayout getContainerSearchEmpty(SearchActivity activity) {
        return activity.containerSearchEmpty;
    }

    /**
     * Delegates to getEtsearchView, so both names return the same EditText.
     */
    public static final EditText getEtSearch(SearchActivity activity) {
        return getEtsearchView(activity);
    }

    public static final EditText getEtsearchView(SearchActivity activity) {
        return activity.etsearchView;
    }

    public static final ImageView getIvClearAll(SearchActivity activity) {
        return activity.ivClearAll;
    }

    public static final ImageView getIvViewType(SearchActivity activity) {
        return activity.ivViewType;
    }

    public static final ProgressBar getPbSearch(SearchActivity activity) {
        return activity.pbSearch;
    }

    public static final RecyclerView getRvSearchResults(SearchActivity activity) {
        return activity.rvSearchResults;
    }

    /**
     * Counts products as zero when the data or its product list is null; for example, three
     * products switch to the grid with the view-type icon shown, while zero shows the empty
     * container and hides both result lists and the filter panel.
     */
    public final void showProductDetailResults(ProductDetailSearchModel model) {
        try {
            Data data = model.getData();
            List<Product_> products;
            int size;
            if (data != null && (products = data.getProducts()) != null) {
                size = products.size();
            } else {
                size = 0;
            }
            if (size > 0) {
                setResultsVisible(true);

                ivViewType.setVisibility(View.VISIBLE);
                // The grid layout manager is set only when the adapter is first built; later
                // results just replace the adapter's model.
                if (productDetailAdapter == null) {
                    productDetailAdapter = new PagedSearchResultAdapter(this, model, this);

                    rvSearchResults.setLayoutManager(gridLayoutManager);
                    rvSearchResults.setAdapter(productDetailAdapter);
                } else {
                    productDetailAdapter.productSearchModel = model;
                    productDetailAdapter.notifyDataSetChanged();
                }
            } else {
                if (containerFilter != null) {
                    containerFilter.setVisibility(View.GONE);
                }
                containerSearchEmpty.setVisibility(View.VISIBLE);
                rvSearchResults.setVisibility(View.GONE);
                rvSearchProductResult.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // mask carries the default-argument bits; showLabel is not read
    public static void updateSearchResults$default(SearchActivity activity, ProductSearchModel model, boolean showLabel, int mask) {
        updateSearchResults(activity, model, showLabel, mask);
    }

    /**
     * Shows the product-name list when products exist, then handles categories on their own: with
     * two products and no categories the list stays visible and the empty container is hidden,
     * while with no products and no categories the empty container shows and both lists are
     * hidden.
     */
    public static void updateSearchResults(SearchActivity activity, ProductSearchModel model, boolean showLabel, int mask) {
        try {
            List<Product_> products = model.getData() != null ? model.getData().getProducts() : null;
            if ((products != null ? products.size() : 0) > 0) {
                activity.setResultsVisible(false);
                if (activity.productAdapter == null) {
                    // The vertical linear layout for this list is set only at creation; later
                    // calls only replace the adapter's products.
                    activity.productAdapter = new ProductSearchAdapter(activity, model.getData().getProducts(), activity);

                    activity.rvSearchProductResult.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                    activity.rvSearchProductResult.setAdapter(activity.productAdapter);
                } else {
                    activity.productAdapter.products = model.getData().getProducts();
                    activity.productAdapter.notifyDataSetChanged();
                }
            }

            Data data = model.getData();
            List<Category> categories;
            int size;
            if (data != null && (categories = data.getCategory()) != null) {
                size = categories.size();
            } else {
                size = 0;
            }
            // Any category hides the product-detail grid and shows the filter panel, whatever the
            // product count.
            if (size > 0) {
                if (activity.containerFilter != null) {
                    activity.containerFilter.setVisibility(View.VISIBLE);
                }
                activity.rvSearchResults.setVisibility(View.GONE);
                if (activity.categoryAdapter == null) {
                    Data categoryData = model.getData();
                    List<Category> list = categoryData != null ? categoryData.getCategory() : null;
                    activity.categoryAdapter = new CategoryNameAdapter(activity, list, activity);
                    // The adapter is created even when rvSearchCategories is missing, so later
                    // calls still take the update branch.
                    if (activity.rvSearchCategories != null) {
                        activity.rvSearchCategories.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                        activity.rvSearchCategories.setAdapter(activity.categoryAdapter);
                    }
                } else {
                    Data categoryData = model.getData();
                    List<Category> list;
                    if (categoryData == null || (list = categoryData.getCategory()) == null) {
                        list = new ArrayList<>();
                    }
                    activity.categoryAdapter.categories = list;
                    activity.categoryAdapter.notifyDataSetChanged();
                }
            } else {
                if (activity.containerFilter != null) {
                    activity.containerFilter.setVisibility(View.GONE);
                }
                // The empty container is shown only when both products and categories are empty.
                boolean hasProducts = products != null && products.size() > 0;
                activity.containerSearchEmpty.setVisibility(hasProducts ? View.GONE : View.VISIBLE);
                if (!hasProducts) {
                    activity.rvSearchResults.setVisibility(View.GONE);
                    activity.rvSearchProductResult.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCategoryClick(String id, String category_name) {
        productSearchModel = null;
        if (id.length() > 0) {
            selectedCategoryId = id;
            Intent intent = new Intent(this, ProductByCategoryDetailActivity.class);
            intent.putExtra(AppConstants.KEY_INTENT_BUNDLE_DATA, category_name);

            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPositionSelected(int position) {
        Editable text = etsearchView.getText();
        String query;
        if (text == null || (query = text.toString()) == null) {
            query = "";
        }
        // mask 2: filter takes its default value
        SearchViewModel.searchProducts$default(searchViewModel, query, null, position, 2);
    }

    @Override
    public void onItemSelected(String filterValue) {
        productSearchModel = null;
        String query = "";
        Editable text = etsearchView.getText();
        if (text != null) {
            String value = text.toString();
            if (value != null) {
                query = value;
            }
        }
        if (selectedCategoryId == null || selectedCategoryId.length() == 0) {
            SearchViewModel.searchByKeyword$default(searchViewModel, query, null, 0, 6);
        } else {
            String searchByTypeFilter = "find_category=" + selectedCategoryId;
            SearchViewModel.searchByKeyword$default(searchViewModel, query, searchByTypeFilter, 0, 4);
        }
    }

    @Override
    public void onItemAction(Object model, int position, View view) {
    }

    @Override
    public void showMessage(String product_name) {
        SearchViewModel.searchProducts$default(searchViewModel, product_name, null, 0, 6);
    }

    /**
     * true selects grid mode, hiding the empty container, product-name list, filter panel and
     * recent searches; false selects list mode, hiding the empty container, grid, view-type icon
     * and clear icon while showing categories and the product-name list. The false branch leaves
     * the filter panel alone, so updateSearchResults sets it afterwards.
     */
    public final void setResultsVisible(boolean isVisible) {
        if (isVisible) {
            containerSearchEmpty.setVisibility(View.GONE);

            rvSearchResults.setVisibility(View.VISIBLE);
            rvSearchProductResult.setVisibility(View.GONE);
            if (containerFilter != null) {
                containerFilter.setVisibility(View.GONE);
            }
            if (layoutRecentSearch != null) {
                layoutRecentSearch.setVisibility(View.GONE);
            }
        } else {
            containerSearchEmpty.setVisibility(View.GONE);
            rvSearchResults.setVisibility(View.GONE);
            ivViewType.setVisibility(View.GONE);
            if (rvSearchCategories != null) {
                rvSearchCategories.setVisibility(View.VISIBLE);
            }
            rvSearchProductResult.setVisibility(View.VISIBLE);
            ivClearAll.setVisibility(View.GONE);
        }
    }
}
