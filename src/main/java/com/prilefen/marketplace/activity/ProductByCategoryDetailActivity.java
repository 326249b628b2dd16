/*
 * Displays the products of one category in a two-column grid or a vertical list, with a filter
 * dialog and a loading skeleton. onCreate reads the launch extras and derives the category id. It
 * then asks ProductListViewModel to load the category and subscribes to a product-details request
 * whose results reach the view model's contentItem. onResume attaches an observer to that
 * LiveData, and bindProducts puts a loaded model into the RecyclerView, creating the adapter once
 * and refreshing it afterwards. The menu toggles viewType, which drives the layout manager, the
 * adapter's layoutMode and the menu icon, so the three stay in step.
 */
package com.prilefen.marketplace.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.TransitionManager;

import app.adapter.ProductByCategoryAdapter;
import app.auth.AppConstants;
import app.auth.FilterDialog;
import app.auth.ItemSelectListener;
import app.auth.ListMode;
import app.cart.dialog.ErrorViewHelper;
import app.cart.dialog.ItemActionCallback;
import app.cart.dialog.ShimmerHelper;
import app.checkout.payment.ProductByCategoryObserver;
import app.viewmodel.ProductListViewModel;
import app.viewmodel.ProductFilterObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prilefen.marketplace.R;
import com.prilefen.marketplace.model.homeheader.Product_;
import com.prilefen.marketplace.model.productbycategorymodel.ProductDetailByCategoryModel;
import com.prilefen.marketplace.repository.RepositoryInterface;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.supercharge.shimmerlayout.ShimmerLayout;

import java.util.ArrayList;

public final class ProductByCategoryDetailActivity extends AppCompatActivity implements ItemSelectListener, ItemActionCallback {

    public FloatingActionButton fab;
    /**
     * Read from the FAB_VISIBLE extra in onCreate; it only decides whether the floating button is
     * shown.
     */
    public Boolean fabVisible = false;
    public Toolbar toolbar;
    public RecyclerView.LayoutManager layoutManager;
    /**
     * Starts as grid to match the two-column GridLayoutManager built in onCreate.
     */
    public ListMode viewType = ListMode.grid;
    public MenuItem changeViewItem;
    public FilterDialog filterHelper;
    public ProductListViewModel contentDetailViewModel;
    public ProductDetailByCategoryModel productbyCategoryModel;
    public ProductByCategoryAdapter productAdapter;
    public LinearLayout containerMain;
    public RecyclerView recyclerView;
    public ShimmerLayout shimmerContainer;
    public ShimmerHelper skeletonLoader;
    public ErrorViewHelper errorViewHelper;
    /**
     * Never null after onCreate, and any "productbycategory/" prefix has been removed.
     */
    public String categoryId = "";
    public RelativeLayout errorContainer;
    /**
     * Stays null until the first onPositionSelected call, so the first selection always triggers a
     * load.
     */
    public Integer selectedPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_by_category);
        contentDetailViewModel = ViewModelProviders.of(this).get(ProductListViewModel.class);
        // The same dialog is shared with the view model through filterForm, and this activity is
        // passed in as its listener.
        filterHelper = new FilterDialog(this, null, this, 2);
        contentDetailViewModel.filterForm = filterHelper;
        final View shimmer = findViewById(R.id.shimmer_productbycategory);
        this.recyclerView = (RecyclerView) findViewById(R.id.rv_productbycategory);
        shimmerContainer = (ShimmerLayout) shimmer;
        Toolbar view = (Toolbar) findViewById(R.id.toolbar_productbycategory);
        this.toolbar = view;

        setSupportActionBar(toolbar);

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductByCategoryDetailActivity.this.finish();
            }
        });
        Intent intent = getIntent();

        if (intent != null) {
            fabVisible = intent.getBooleanExtra(AppConstants.FAB_VISIBLE, false);
        } else {
            fabVisible = false;
        }

        fab = (FloatingActionButton) findViewById(R.id.fab_home_productbycategory);
        containerMain = (LinearLayout) findViewById(R.id.container_pbc_main);
        LinearLayout container_filter = (LinearLayout) findViewById(R.id.container_filter);
        View errorLayout = findViewById(R.id.container_error_layout);
        errorContainer = (RelativeLayout) errorLayout;
        // Both helpers receive the RecyclerView along with their own container, so they switch
        // between the skeleton, the error view and the list.
        skeletonLoader = new ShimmerHelper(this, shimmerContainer, recyclerView);
        errorViewHelper = new ErrorViewHelper(this, errorContainer, recyclerView, false, 8);
        Context applicationContext = getApplicationContext();
        // The default layout is a two-column grid; bindProducts installs it when the adapter is
        // first created.
        layoutManager = (new GridLayoutManager(applicationContext, 2));
        String uniqueId = null;
        Intent launchIntent = getIntent();
        if (launchIntent != null) {
            uniqueId = launchIntent.getStringExtra(AppConstants.PCA_UNIQUE_ID);
        }

        // A missing extra gives an empty id rather than null, so the contains and replace calls
        // below cannot fail.
        categoryId = uniqueId != null ? uniqueId : "";
        // Strips a route prefix; for example, "productbycategory/42" becomes "42".
        if (categoryId.contains("productbycategory/")) {
            categoryId = categoryId.replace("productbycategory/", "");
        }

        ProductListViewModel manage = contentDetailViewModel;
        // Position -1 is the value also used when a filter is picked, as opposed to a real
        // position from onPositionSelected.
        manage.loadProductsByCategory(categoryId != null ? categoryId : "", -1);

        // Request the category's product details; the response is handled by the view model's observer.
        ProductListViewModel viewModel = contentDetailViewModel;
        // For the id "42", the request path is "product/category/42".
        String category = "product/category/" + (categoryId != null ? categoryId : "");
        // The loading marker is set before the request starts, so observers of contentItem see a
        // loading state until the response arrives.
        viewModel.contentItem.setValue(AppConstants.LOADING_MARKER);
        RepositoryInterface.ProductDetailWebService webService = viewModel.productWebService;
        // With no web service the request is skipped, and contentItem keeps the loading marker.
        if (webService != null) {
            // Network work runs on the io scheduler, and results are delivered on the main thread
            // to ProductFilterObserver, which is given the view model.
            webService.getProductDetails(category)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .unsubscribeOn(Schedulers.io())
                    .subscribe(new ProductFilterObserver(viewModel));
        }

        if (fabVisible) {
            if (fab != null) {
                fab.show();
            }
        } else {
            if (fab != null) {
                fab.hide();
            }
        }

        // Clicking the button closes the screen, the same as the toolbar's back arrow.
        if (fab != null) {
            fab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ProductByCategoryDetailActivity.this.finish();
                }
            });
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.menu_productbycategory_changeview:

                // Each press flips between grid and list, and the new manager is also stored in
                // layoutManager so an adapter created later by bindProducts uses the current mode.
                if (viewType == ListMode.grid) {
                    viewType = ListMode.list;
                    if (recyclerView != null) {
                        // Orientation 1 is vertical and not reversed.
                        LinearLayoutManager manager = new LinearLayoutManager(this, 1, false);
                        layoutManager = manager;
                        recyclerView.setLayoutManager(manager);
                    }
                } else {
                    viewType = ListMode.grid;
                    if (recyclerView != null) {
                        final GridLayoutManager gridManager = new GridLayoutManager(this, 2);
                        layoutManager = gridManager;
                        recyclerView.setLayoutManager(gridManager);
                    }
                }

                // An existing adapter gets the new mode and a full rebind so its rows match the
                // new layout; before the first load, bindProducts copies viewType itself.
                if (productAdapter != null) {
                    productAdapter.layoutMode = viewType;
                    productAdapter.notifyDataSetChanged();
                }

                // This causes onPrepareOptionsMenu to run again, which swaps the toggle icon.
                this.invalidateOptionsMenu();
                break;
            case R.id.menu_productbycategory_filter:

                if (filterHelper != null) {
                    filterHelper.showFilters();
                }

                // Animates the layout changes in containerMain that follow showing the filters,
                // using the default transition.
                TransitionManager.beginDelayedTransition(containerMain, null);
                break;
            default:
                break;
        }
        // Both handled cases still return the superclass result rather than true.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Removing the old observer first keeps only one attached, since onResume runs again each
        // time the screen returns to the foreground.
        contentDetailViewModel.contentItem.removeObservers(this);
        contentDetailViewModel.contentItem.observe(this, new ProductByCategoryObserver(this));
    }

    @Override
    public void onItemSelected(String filterValue) {
        final ProductListViewModel manage = contentDetailViewModel;
        String id = categoryId;
        if (id == null) {
            id = "";
        }

        // A filter choice reloads the category from position -1, as on first start.
        manage.loadProductsByCategory(id, -1);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_productbycategory, menu);
        // The item is kept so onPrepareOptionsMenu can change its icon; it is null if no menu was
        // given.
        changeViewItem = (menu != null) ? menu.findItem(R.id.menu_productbycategory_changeview) : null;

        return true;
    }

    @Override
    public void onItemAction(Object model, int action, View v) {
        // Item actions are not handled on this screen.
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        Drawable drawable = null;

        // The icon shows the mode a press switches to: the list icon while in grid, and the grid
        // icon while in list.
        if (viewType == ListMode.grid) {
            if (changeViewItem != null) {
                changeViewItem.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_view_list));
            }
        } else {
            if (changeViewItem != null) {
                changeViewItem.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_grid));
            }
        }

        if (changeViewItem != null) {
            drawable = changeViewItem.getIcon();
        }

        if (drawable != null) {
            // mutate gives this icon its own state, so the grey tint does not change other uses of
            // the same drawable resource.
            drawable.mutate();
            drawable.setColorFilter(this.getResources().getColor(R.color.grey_500), PorterDuff.Mode.SRC_ATOP);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onPositionSelected(int position) {
        // Repeating the current position returns without a request; for example, selecting 3 twice
        // loads only once.
        if (selectedPosition != null && position == selectedPosition.intValue()) {
            return;
        }

        selectedPosition = position;
        String id = categoryId;
        contentDetailViewModel.loadProductsByCategory(id != null ? id : "", position);
    }

    // Shows the loaded products, or an empty message when the category has none.
    public static final void bindProducts(final ProductByCategoryDetailActivity activity,
                                          ProductDetailByCategoryModel model) {
        // The skeleton and the error view are cleared before either outcome, so only the list or
        // the empty message remains visible.
        activity.skeletonLoader.stopShimmer();
        activity.errorViewHelper.hideError();
        activity.productbyCategoryModel = model;

        final ArrayList<Product_> data = activity.productbyCategoryModel.getData();
        // A null data list counts as empty.
        final int count = data != null ? data.size() : 0;

        if (count == 0) {
            // Returns before the adapter is touched, so an earlier adapter keeps its previous
            // model.
            ErrorViewHelper.showError(activity.errorViewHelper, "No Products Found!", 0, 2);
            return;
        }

        final ProductByCategoryAdapter adapter = activity.productAdapter;
        // On the first load, creates the adapter with the current mode and installs the stored
        // layout manager; later loads only swap the model and rebind.
        if (adapter == null) {
            final Context context = activity.getApplicationContext();
            activity.productAdapter = new ProductByCategoryAdapter(context, activity.productbyCategoryModel, activity);
            activity.productAdapter.layoutMode = activity.viewType;
            if (activity.recyclerView != null) {
                activity.recyclerView.setLayoutManager(activity.layoutManager);
                activity.recyclerView.setAdapter(activity.productAdapter);
            }
        } else {
            adapter.productModel = activity.productbyCategoryModel;
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Static entry points that forward to bindProducts and to the productbyCategoryModel field,
     * for callers holding an activity reference.
     */
    public static final void access$bindProducts(ProductByCategoryDetailActivity activity, ProductDetailByCategoryModel model) {
        bindProducts(activity, model);
    }

    public static final ProductDetailByCategoryModel access$getProductByCategoryModel(ProductByCategoryDetailActivity activity) {
        return getProductByCategoryModel(activity);
    }

    /**
     * Returns the last model passed to bindProducts, or null before any.
     */
    public static final ProductDetailByCategoryModel getProductByCategoryModel(ProductByCategoryDetailActivity activity) {
        return activity.productbyCategoryModel;
    }
}
