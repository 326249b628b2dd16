/*
 * Shows the user's wishlist and lets each item toggle its favourite state. onCreate reads the
 * back-button argument, and onCreateView then finds the views, builds the shimmer, progress and
 * error helpers, and observes the profile ViewModel's wishlist and the product ViewModel's
 * favourite stream. The wishlist is requested again on every onResume. A click posts the
 * in-progress marker to the favourite stream, sends the flipped flag through the product web
 * service, and leaves the reply to FavouriteToggleObserver.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.WishlistAdapter;
import app.adapter.WishlistClickListener;
import app.auth.AppConstants;
import app.cart.dialog.ErrorViewHelper;
import app.cart.dialog.ProgressDialogHelper;
import app.cart.dialog.ShimmerHelper;
import app.viewmodel.FavouriteToggleObserver;
import app.viewmodel.ProductDetailViewModel;
import app.viewmodel.ProfileViewModel;
import com.prilefen.marketplace.R;
import com.prilefen.marketplace.model.wishlist.Datum;
import com.prilefen.marketplace.model.wishlist.ProductId;
import com.prilefen.marketplace.repository.RepositoryInterface;
import com.google.gson.JsonObject;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.supercharge.shimmerlayout.ShimmerLayout;
import kotlin.jvm.internal.Intrinsics;
import ui.helpers.LiveDataHelper;

/**
 * Acts as the adapter's click listener; the public view, ViewModel and helper fields stay null
 * until onCreateView runs.
 */
public final class WishListFragment extends Fragment implements WishlistClickListener {


    public RecyclerView wishlistRecycler;


    public WishlistAdapter wishlistAdapter;

    public View rootView;
    public Toolbar toolbar;
    public RelativeLayout errorContainer;
    public boolean showBackButton;
    public ShimmerLayout shimmerLayout;
    public LinearLayout containerWishList;

    public ProfileViewModel userDataViewModel;
    public ProductDetailViewModel wishListViewModel;

    public ShimmerHelper loadingState;
    public ProgressDialogHelper progressDialog;
    public ErrorViewHelper errorHandler;


    @Override
    public void onWishlistItemClick(Datum wishListItem) {
        Intrinsics.checkNotNullParameter(wishListItem,"wishListItem");
        // productId stays null when the item has no ProductId model.
        String productId = null;
        ProductId productIdModel = wishListItem.getProductId();
        if (productIdModel != null) {
            productId = productIdModel.getId();
        }
        if (productId == null) {
            return;
        }

        Boolean isFavourite = wishListItem.getIsFavourite();
        Intrinsics.checkNotNullExpressionValue(isFavourite, "wishListItem?.isFavourite");
        // Flips the current state, so an item with isFavourite true sends false and one with false
        // sends true.
        boolean toggledValue = !isFavourite;
        ProductDetailViewModel viewModel = this.wishListViewModel;
        if(viewModel!=null) {
            Boolean favourite = toggledValue;
            MutableLiveData<Object> favouriteLiveData = viewModel.favouriteLiveData;
            if (favouriteLiveData != null) {
                // AppConstants.LOADING_MARKER tells the observers that the request is in progress
                LiveDataHelper.postLong(AppConstants.LOADING_MARKER, favouriteLiveData);
            }
            // The body carries the product id and the new flag; for example, tapping a favourited
            // item sends product_id with is_favourite false.
            JsonObject requestBody = new JsonObject();
            Intrinsics.checkNotNull(productId);
            requestBody.addProperty("product_id", productId);
            requestBody.addProperty("is_favourite", favourite);
            io.reactivex.Single<JsonObject> request = null;
            RepositoryInterface.ProductDetailWebService webService = viewModel.webService;
            if (webService != null) {
                String token = viewModel.authToken;
                // A null token is sent as an empty string, so the call is still made.
                request = webService.setProductfavourite(token == null ? "" : token, requestBody);
            }
            // When the ViewModel has no web service, request stays null and nothing is sent.
            if (request != null) {
                request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
                        .subscribe(new FavouriteToggleObserver(viewModel));
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Defaults to no back button when the fragment was created without arguments.
        showBackButton = false;
        if(bundle!=null){
            showBackButton = bundle.getBoolean(AppConstants.ARG_SHOW_BACK_BUTTON);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
       rootView = inflater.inflate(R.layout.fragment_wishlist, container, false);

       // Both ViewModels are scoped to this fragment, so repeated onCreateView calls get the same
       // instances and the same LiveData.
       userDataViewModel = ViewModelProviders.of(this).get(ProfileViewModel.class);
       wishListViewModel = ViewModelProviders.of(this).get(ProductDetailViewModel.class);

       toolbar = rootView.findViewById(R.id.toolbar_wishlist);
       wishlistRecycler = rootView.findViewById(R.id.rv_wishlists);
       shimmerLayout = rootView.findViewById(R.id.shimmercontainer_search);
       containerWishList = rootView.findViewById(R.id.container_wishlists);
       errorContainer = rootView.findViewById(R.id.container_error_layout);

       // The helpers take the views found just above, so they must be built after the findViewById
       // calls; errorHandler also takes showBackButton, which onCreate has already set.
       loadingState = new ShimmerHelper(getContext(),shimmerLayout,containerWishList);
       progressDialog = new ProgressDialogHelper(getContext(),"");
       errorHandler = new ErrorViewHelper(getContext(),errorContainer,containerWishList,showBackButton);


        if (toolbar != null) {
            toolbar.setTitle("My Wishlist");
        }

        // The back arrow and its listener are set only when the arguments asked for them.
        if(showBackButton){
            if (toolbar != null) {
                toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
                toolbar.setNavigationOnClickListener(new WishlistBackClickListener(this));
            }
        }

        // The fragment's view is the lifecycle owner, so these observers get values only while it
        // is at least started and are removed when the view is destroyed.
        userDataViewModel.wishlist.observe(getViewLifecycleOwner(),new WishlistObserver(this));
        if (wishListViewModel != null) {
            wishListViewModel.favouriteLiveData.observe(getViewLifecycleOwner(),new MessageSubscriber(this));
        }

        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen refreshes the list;
        // userDataViewModel is set in onCreateView, which always runs before onResume.
        userDataViewModel.loadWishlist(true);
    }
}
