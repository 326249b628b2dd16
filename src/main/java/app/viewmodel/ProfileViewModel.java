/*
 * A ViewModel that loads a signed-in buyer's user details, wishlist, MR details, orders, reward
 * data, reward status and single-order details from a Retrofit service, and sends account actions:
 * logout, order cancellation, reviews and password changes. Each request reads the auth token from
 * default SharedPreferences. It may post AppConstants.LOADING_MARKER, runs the RxJava Single on
 * the io scheduler, and handles the reply on the main thread. The reply ends up in a
 * MutableLiveData as a parsed model, the raw exception, or a Throwable carrying
 * ApiClient.Companion.mapError text. User details, wishlist, MR details and the first default page
 * of orders cache their raw JSON in preferences and replay it when the network call fails. The
 * constructor creates every holder and the service, and it points alias fields at the same
 * objects, so a post through one name is seen through the other.
 */
package app.viewmodel;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.auth.ApiClient;
import app.auth.AppConstants;
import com.prilefen.marketplace.database.AppDatabase;
import com.prilefen.marketplace.model.mrdetailmodel.MrDetailModel;
import com.prilefen.marketplace.model.orderdetail.OrderDetailModel;
import com.prilefen.marketplace.model.orderlist.Datum;
import com.prilefen.marketplace.model.orderlist.OrderListModel;
import com.prilefen.marketplace.model.rewardstatus.RewardStatusModel;
import com.prilefen.marketplace.model.usermodel.UserModel;
import com.prilefen.marketplace.model.wishlist.WishlistModel;
import com.prilefen.marketplace.repository.RepositoryInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Retrofit;

/**
 * {@code ProfileViewModel} manages profile-related UI data such as user details,
 * wishlist items, orders, MR details, reward information, and account actions like
 * logout, order cancellation and product reviews.
 * <p>
 * This ViewModel fetches data from a {@link RepositoryInterface.ProfileWebService} and
 * exposes observable {@link MutableLiveData} for UI consumption.
 * </p>
 *
 * @see androidx.lifecycle.AndroidViewModel
 * @see MutableLiveData
 */
public final class ProfileViewModel extends AndroidViewModel {

    /**
     * The Application passed to the constructor. It is used for preferences, the database and
     * error-message mapping, so it outlives any single screen.
     */
    public Context context;

    /** User profile details */
    public MutableLiveData<Object> userDetail;

    /** User wishlist details */
    public MutableLiveData<Object> wishlist;

    /** MR details */
    public MutableLiveData<Object> mrDetails;

    /** Active orders of the user */
    public MutableLiveData<Object> activeOrders;

    /** User orders */
    public MutableLiveData<Object> orders;

    /**
     * loadOrderDetails posts the loading marker here, then an OrderDetailModel or an error. That
     * is the only method in this class that writes to it.
     */
    public MutableLiveData<Object> rewardHistory;

    public MutableLiveData<Object> productList;

    /** Status for cancel order action */
    public MutableLiveData<Object> cancelStatus;

    public MutableLiveData<Object> profileStatus;

    /**
     * The same object as status, assigned in the constructor. A post through either name reaches
     * observers of both.
     */
    public MutableLiveData<Object> logoutStatus;

    /** Status for review submission */
    public MutableLiveData<Object> reviewStatus;

    /**
     * The same object as verifyResult, assigned in the constructor.
     */
    public MutableLiveData<Object> orderStatus;

    /**
     * changePassword and changeForgotPassword post the loading marker here. Their observers
     * receive the server reply.
     */
    public MutableLiveData<Object> passwordStatus;

    public MutableLiveData<Object> deliveryStatus;

    /**
     * The same object as tokenResult, assigned in the constructor.
     */
    public MutableLiveData<Object> priceStatus;

    /** Reward data */
    public MutableLiveData<Object> rewardData;

    /** Current reward status of the user */
    public MutableLiveData<Object> rewardStatus;

    /**
     * Retrofit instance used to create API service.
     */
    public Retrofit retrofit;

    /**
     * Web service interface for profile API calls.
     */
    public RepositoryInterface.ProfileWebService webService;

    /** The names ContactUsActivity uses for logoutStatus (which ReportObserver fills) and webService. */
    public MutableLiveData<Object> status;
    /**
     * The same service instance as webService, or null when the Retrofit instance could not be
     * created.
     */
    public RepositoryInterface.ProfileWebService profileService;

    /**
     * The names the token and OTP observers use: context, and the holders the verification screens
     * observe (EmailVerificationActivity priceStatus, NumberVerificationActivity orderStatus).
     */
    public Context mContext;
    /**
     * mContext and appContext are both set to the same application context as context. They hold
     * no separate state.
     */
    public Context appContext;
    /**
     * The same holder object as priceStatus.
     */
    public MutableLiveData<Object> tokenResult;
    /**
     * The same holder object as verifyResult's target, orderStatus.
     */
    public MutableLiveData<Object> verifyResult;

    /**
     * Reads the stored auth token; empty when missing or unreadable.
     */
    private String readAuthToken() {
        // The token defaults to an empty string, so callers always pass a non-null value to the
        // service. Any exception while reading preferences is swallowed, and the request is still
        // sent with the empty token.
        String auth = "";
        try {
            String string = PreferenceManager.getDefaultSharedPreferences(context).getString("auth", "");
            if (string != null) {
                auth = string;
            }
        } catch (Exception e) {
        }
        return auth;
    }

    /**
     * Loads reward points data from the server.
     * <p>
     * Supports pagination and optional loading indicator.
     * </p>
     *
     * @param viewModel   view model to load into
     * @param showLoading whether to show loading state
     * @param page        page number for pagination
     * @param mask        bit 1 defaults {@code showLoading} to false, bit 2 defaults {@code page} to -1
     */
    public static void loadRewards$default(ProfileViewModel viewModel, Boolean showLoading, Integer page, int mask) {
        // Bit 1 and bit 2 override whatever was passed. loadRewards() passes null, null, 3, which
        // becomes showLoading false and page -1.
        if ((mask & 1) != 0) {
            showLoading = Boolean.FALSE;
        }
        if ((mask & 2) != 0) {
            page = -1;
        }
        String ep = "reward";
        // A null page counts as 0. Only a positive page adds a query, so -1 and 0 both request
        // plain "reward".
        int pageNum = (page != null) ? page : 0;

        if (pageNum > 0) {
            // The query is appended to the path. For example, page 2 gives "reward?page=2".
            ep += "?page=" + page;
        }

        // A null Boolean is treated like false, so no loading marker is posted.
        if (showLoading != null && showLoading) {
            MutableLiveData<Object> liveData = viewModel.rewardData;
            if (liveData != null) {
                // Every loading-marker post in this class except the two password methods is
                // preceded by AppConstants.resetSession().
                AppConstants.resetSession();
                liveData.postValue(AppConstants.LOADING_MARKER);
            }
        }

        Single<JsonObject> call = null;
        // When webService is null, no request is made and nothing further is posted. The holder
        // keeps whatever value it had, including a just-posted loading marker.
        if (viewModel.webService != null) {
            // The token comes before the endpoint here, unlike getUserOrders, where the endpoint
            // comes first.
            call = viewModel.webService.getRewardData(viewModel.readAuthToken(), ep);
        }

        if (call != null) {
            Single<JsonObject> finalCall = call;
            // The reply goes to RewardObserver, which is handed this view model rather than being
            // an inner class, so it posts through the view model's fields.
            finalCall.subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new RewardObserver(viewModel));
        }
    }

    /**
     * Loads MR details.
     */
    public void loadMrDetails() {
        // Uses the same request, cache and fallback pattern as loadWishlist and loadUserDetail,
        // under the preference key PREF_USER_MR_DETAILS.
        Single<JsonObject> call = null;
        if (webService != null) {
            call = webService.getMrdetails(readAuthToken());
        }
        if (call != null) {
            Single<JsonObject> finalCall1 = call;
            finalCall1.subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver() {

                        @Override
                        public void onSuccess(Object value) {
                            JsonObject t = (JsonObject) value;
                            try {
                                // The raw reply is saved before it is parsed. It is therefore
                                // stored even when the Gson parse below throws.
                                SharedPreferences.Editor editor =
                                        PreferenceManager.getDefaultSharedPreferences(context).edit();
                                editor.putString("PREF_USER_MR_DETAILS", t.toString());
                                editor.apply();

                                MrDetailModel model =
                                        new Gson().fromJson(t, MrDetailModel.class);

                                MutableLiveData<Object> liveData = mrDetails;
                                if (liveData != null) {
                                    liveData.postValue(model);
                                }
                            } catch (Exception e) {
                                // A parse failure posts the exception itself, not a mapped
                                // message. Observers must handle both Throwable forms.
                                e.printStackTrace();
                                MutableLiveData<Object> liveData = mrDetails;
                                if (liveData != null) {
                                    liveData.postValue(e);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On a network failure, the last cached reply is posted as if it were
                            // fresh. Only when nothing is cached does the mapped error reach the
                            // holder.
                            String userString = PreferenceManager.getDefaultSharedPreferences(context)
                                    .getString("PREF_USER_MR_DETAILS", "");
                            if (userString == null) {
                                userString = "";
                            }
                            try {
                                if (!userString.isEmpty()) {
                                    MrDetailModel model = (MrDetailModel) new Gson().fromJson(
                                            userString, MrDetailModel.class
                                    );

                                    MutableLiveData<Object> liveData = mrDetails;
                                    if (liveData != null) {
                                        liveData.postValue(model);
                                    }
                                    return;
                                }
                            } catch (Exception ex) {
                                MutableLiveData<Object> liveData = mrDetails;
                                if (liveData != null) {
                                    liveData.postValue(ex);
                                }
                                return;
                            }
                            MutableLiveData<Object> liveData = mrDetails;
                            if (liveData != null) {
                                // The network error is turned into a user-facing message by
                                // mapError and wrapped in a plain Throwable.
                                liveData.postValue(new Throwable(ApiClient.Companion.mapError(e, context)));
                            }
                        }
                    });
        }
    }

    /**
     * Loads user orders with pagination and active order separation.
     *
     * @param showLoading whether to show loading state
     * @param page        page number
     * @param endpoint    relative endpoint; empty for the default order list
     */
    /** The order list with the default page and endpoint. */
    public void loadOrders(boolean showLoading) {
        // Page -1 and an empty endpoint select the default "cart/buyer/order" path with no page
        // query. That is also the only case whose reply is cached for offline use.
        loadOrders(showLoading, -1, "");
    }

    /** The reward list, first page, without the loading state. */
    public void loadRewards() {
        // Mask 3 replaces both null arguments with their defaults: showLoading false and page -1.
        loadRewards$default(this, null, null, 3);
    }

    public void loadOrders(boolean showLoading, int page, String endpoint) {
        // A non-empty endpoint replaces the default path entirely. The page is then joined with
        // "&" instead of "?".
        String ep = (endpoint != null && !endpoint.isEmpty())
                ? endpoint
                : "cart/buyer/order";

        if (endpoint != null && !endpoint.isEmpty()) {
            if (page > 0) {
                // For example, endpoint E with page 3 becomes "E&page=3", while the default path
                // with page 3 becomes "cart/buyer/order?page=3". A page of 0 or less adds nothing
                // in either case.
                ep += "&page=" + page;
            }
        } else {
            if (page > 0) {
                ep = ep + "?page=" + page;
            }
        }

        Single<JsonObject> call = null;
        if (webService != null) {
            // The argument order is endpoint, then token.
            call = webService.getUserOrders(
                    ep,
                    readAuthToken()
            );
        }

        // The loading marker is posted after the call is built but before it is subscribed.
        if (showLoading) {
            MutableLiveData<Object> liveData = orders;
            if (liveData != null) {
                AppConstants.resetSession();
                liveData.postValue(AppConstants.LOADING_MARKER);
            }
        }

        if (call != null) {
            call.subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver() {

                        @Override
                        public void onSuccess(Object value) {
                            JsonObject t = (JsonObject) value;
                            try {
                                OrderListModel userModel = new Gson().fromJson(t, OrderListModel.class);
                                // Only the first page of the default list is cached. The offline
                                // fallback therefore always replays a first-page reply, never a
                                // later page or a custom endpoint.
                                if (page <= 0 && (endpoint == null || endpoint.isEmpty())) {
                                    // kept for the offline fallback in onError
                                    PreferenceManager.getDefaultSharedPreferences(context).edit()
                                            .putString("PREF_ORDER_DETAILS", t.toString()).apply();
                                }

                                List<Datum> active = new ArrayList<>();
                                // requireNonNull throws when the model or its data list is null.
                                // The catch below then posts that exception to orders, and
                                // activeOrders is left unchanged.
                                for (Datum datum : Objects.requireNonNull(
                                        userModel != null ? userModel.getData() : null)) {
                                    // Objects.equals treats a null isActive as not active, so such
                                    // an order is left out instead of causing an unboxing error.
                                    if (Objects.equals(datum.isActive(), true)) {
                                        active.add(datum);
                                    }
                                }

                                // activeOrders receives only the active entries of this reply. For
                                // a later page, that means only that page's active orders, not a
                                // running total.
                                MutableLiveData<Object> activeData = activeOrders;
                                if (activeData != null) {
                                    activeData.postValue(active);
                                }

                                // Later pages post just the List of Datum, while the first page
                                // posts the whole OrderListModel. Observers of orders tell them
                                // apart by type.
                                if (page > 0) {
                                    MutableLiveData<Object> liveData = orders;
                                    if (liveData != null) {
                                        liveData.postValue(userModel.getData());
                                    }
                                } else {
                                    MutableLiveData<Object> liveData1 = orders;
                                    if (liveData1 != null) {
                                        liveData1.postValue(userModel);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                MutableLiveData<Object> liveData = orders;
                                if (liveData != null) {
                                    liveData.postValue(e);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            try {
                                String userString = PreferenceManager.getDefaultSharedPreferences(context)
                                        .getString("PREF_ORDER_DETAILS", "");

                                // The cached list is used only for the same default first-page
                                // request that wrote it. Later pages and custom endpoints fall
                                // through to the mapped error.
                                if (page <= 0 && (endpoint == null || endpoint.isEmpty())
                                        && userString != null && !userString.matches("")) {
                                    OrderListModel model = (OrderListModel) new Gson().fromJson(
                                            userString, OrderListModel.class
                                    );

                                    MutableLiveData<Object> liveData = orders;
                                    if (liveData != null) {
                                        liveData.postValue(model);
                                    }
                                    return;
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                MutableLiveData<Object> liveData = orders;
                                if (liveData != null) {
                                    liveData.postValue(ex);
                                }
                                return;
                            }
                            // Reached when there is no usable cache entry or the request was not
                            // the default first page.
                            MutableLiveData<Object> liveData1 = orders;
                            if (liveData1 != null) {
                                liveData1.postValue(
                                        new Throwable(ApiClient.Companion.mapError(e, context))
                                );
                            }
                        }
                    });
        }
    }

    /**
     * Loads user reward status.
     *
     * @param showLoading whether to show loading state
     */
    public void loadRewardStatus(Boolean showLoading) {
        // Reward status has no cache. A network error always ends as a mapped Throwable.
        Single<JsonObject> call = null;
        if (webService != null) {
            call = webService.getRewardStatus(readAuthToken());
        }

        if (showLoading != null && showLoading) {
            MutableLiveData<Object> liveData = rewardStatus;
            if (liveData != null) {
                AppConstants.resetSession();
                liveData.postValue(AppConstants.LOADING_MARKER);
            }
        }

        if (call != null) {
            call.subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver() {

                        @Override
                        public void onSuccess(Object value) {
                            JsonObject t = (JsonObject) value;
                            try {
                                RewardStatusModel model =
                                        new Gson().fromJson(t, RewardStatusModel.class);

                                MutableLiveData<Object> liveData = rewardStatus;
                                if (liveData != null) {
                                    liveData.postValue(model);
                                }
                            } catch (Exception e) {
                                // Unlike the other loaders, a parse failure here is also run
                                // through mapError and wrapped. It is not posted as the raw
                                // exception.
                                MutableLiveData<Object> liveData = rewardStatus;
                                if (liveData != null) {
                                    String err = ApiClient.Companion.mapError(e, context);
                                    liveData.postValue(new Throwable(
                                            err
                                    ));
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            MutableLiveData<Object> liveData = rewardStatus;
                            if (liveData != null) {
                                String err = ApiClient.Companion.mapError(e, context);
                                liveData.postValue(new Throwable(
                                        err
                                ));
                            }
                        }
                    });
        }
    }

    /**
     * Loads user wishlist data.
     *
     * @param showLoading whether to show loading state
     */
    public void loadWishlist(boolean showLoading) {
        // Caches under PREF_WISHLIST_DETAIL and falls back to that copy on error, like the MR
        // details and user details loaders.
        Single<JsonObject> call = null;
        if (webService != null) {
            call = webService.getUserWishList(readAuthToken());
        }

        if (showLoading) {
            MutableLiveData<Object> liveData = wishlist;
            if (liveData != null) {
                AppConstants.resetSession();
                liveData.postValue(AppConstants.LOADING_MARKER);
            }
        }

        if (call != null) {
            call.subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver() {

                        @Override
                        public void onSuccess(Object value) {
                            JsonObject t = (JsonObject) value;
                            try {
                                // Stored before parsing, so even an unparsable reply replaces the
                                // previous cache entry.
                                SharedPreferences.Editor editor =
                                        PreferenceManager.getDefaultSharedPreferences(context).edit();
                                editor.putString("PREF_WISHLIST_DETAIL", t.toString());
                                editor.apply();

                                WishlistModel model =
                                        new Gson().fromJson(t, WishlistModel.class);

                                MutableLiveData<Object> liveData = wishlist;
                                if (liveData != null) {
                                    liveData.postValue(model);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                MutableLiveData<Object> liveData = wishlist;
                                if (liveData != null) {
                                    liveData.postValue(e);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            try {
                                String userString = PreferenceManager.getDefaultSharedPreferences(context)
                                        .getString("PREF_WISHLIST_DETAIL", "");

                                // matches("") is true only for the empty string, so any non-empty
                                // cached text is parsed.
                                if (userString != null && !userString.matches("")) {
                                    WishlistModel model =
                                            (WishlistModel) new Gson().fromJson(
                                                    userString,
                                                    WishlistModel.class
                                            );

                                    MutableLiveData<Object> liveData =
                                            wishlist;
                                    if (liveData != null) {
                                        liveData.postValue(model);
                                    }
                                    return;
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                MutableLiveData<Object> liveData =
                                        wishlist;
                                if (liveData != null) {
                                    liveData.postValue(ex);
                                }
                                return;
                            }
                            MutableLiveData<Object> liveData =
                                    wishlist;
                            if (liveData != null) {
                                liveData.postValue(
                                        new Throwable(ApiClient.Companion.mapError(e, context))
                                );
                            }
                        }
                    });
        }
    }

    /**
     * Loads user details from the server.
     *
     * @param forceRefresh whether to always post the loading state
     */
    public void loadUserDetail(Boolean forceRefresh) {
        // The outer try only covers building and subscribing the call. Failures in the request
        // itself arrive in onError instead.
        try {
            Single<JsonObject> call = null;
            if (webService != null) {
                call = webService.getUserDetail(readAuthToken());
            }

            // The loading marker is posted whenever the holder does not already show a UserModel.
            // A screen that already has user details keeps showing them until the new reply
            // arrives.
            if (userDetail == null || !(userDetail.getValue() instanceof UserModel)) {
                MutableLiveData<Object> liveData = userDetail;
                if (liveData != null) {
                    AppConstants.resetSession();
                    liveData.postValue(AppConstants.LOADING_MARKER);
                }
            }

            // forceRefresh posts the marker even over an existing UserModel. When the holder is
            // empty and forceRefresh is true, the marker is posted twice.
            if (forceRefresh != null && forceRefresh) {
                MutableLiveData<Object> liveData = userDetail;
                if (liveData != null) {
                    AppConstants.resetSession();
                    liveData.postValue(AppConstants.LOADING_MARKER);
                }
            }

            if (call != null) {
                call.subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver() {

                            @Override
                            public void onSuccess(Object value) {
                                JsonObject t = (JsonObject) value;
                                try {
                                    SharedPreferences.Editor editor =
                                            PreferenceManager.getDefaultSharedPreferences(context).edit();
                                    // The key user_details holds the raw JSON of the last
                                    // successful reply. onError below reads it as the fallback.
                                    editor.putString("user_details", t.toString());
                                    editor.apply();

                                    UserModel model =
                                            new Gson().fromJson(t, UserModel.class);

                                    MutableLiveData<Object> liveData =
                                            userDetail;
                                    if (liveData != null) {
                                        liveData.postValue(model);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    MutableLiveData<Object> liveData =
                                            userDetail;
                                    if (liveData != null) {
                                        liveData.postValue(e);
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Same fallback as the other cached loaders: post the cached
                                // UserModel, else the cache parse exception, else the mapped
                                // network error.
                                try {
                                    String userString =
                                            PreferenceManager.getDefaultSharedPreferences(context)
                                                    .getString("user_details", "");

                                    if (userString != null &&
                                            !userString.matches("")) {

                                        UserModel model =
                                                (UserModel) new Gson().fromJson(
                                                        userString,
                                                        UserModel.class
                                                );

                                        MutableLiveData<Object> liveData =
                                                userDetail;
                                        if (liveData != null) {
                                            liveData.postValue(model);
                                        }
                                        return;
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    MutableLiveData<Object> liveData =
                                            userDetail;
                                    if (liveData != null) {
                                        liveData.postValue(ex);
                                    }
                                    return;
                                }
                                MutableLiveData<Object> liveData =
                                        userDetail;
                                if (liveData != null) {
                                    liveData.postValue(
                                            new Throwable(ApiClient.Companion.mapError(e, context))
                                    );
                                }
                            }
                        });
            }
        } catch (Exception e) {
            // An exception thrown while building or subscribing is only printed. Nothing is posted
            // to userDetail in that case.
            e.printStackTrace();
        }
    }

    /**
     * Logs out the current user and clears the recent-search table.
     */
    public void logout() {
        // The recent-search table is cleared on its own thread, so the database work stays off the
        // caller's thread. It runs whether or not the server logout succeeds and is not ordered
        // with it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                AppDatabase.Companion appDatabase =
                        AppDatabase.Companion;
                appDatabase.getInstance(context)
                        .getRecentSearchDao()
                        .deleteAll();
            }
        }).start();

        Single<JsonObject> call = null;
        if (webService != null) {
            call = webService.logoutUser(readAuthToken());
        }

        // NoOpObserver receives the logout reply. This method posts nothing to logoutStatus.
        if (call != null) {
            call.subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new NoOpObserver());
        }
    }


    /**
     * Cancels a placed order.
     *
     * @param cancelItem order item to cancel
     * @param message    cancellation reason
     */
    public void cancelOrder(Datum cancelItem, final String message) {

        // The request body is {"_id": order id, "message": reason}. cancelItem must be non-null
        // because its id is read directly.
        JsonObject param = new JsonObject();

        param.addProperty("_id", (cancelItem.getId()));
        param.addProperty("message", (message));

        // The loading marker goes out before the service is checked, so with a null webService the
        // holder stays on the marker.
        MutableLiveData<Object> liveData = cancelStatus;
        if (liveData != null) {
            AppConstants.resetSession();
            liveData.postValue(AppConstants.LOADING_MARKER);
        }

        Single<JsonObject> call = null;
        if (webService != null) {
            call = webService.cancelOrder(
                    readAuthToken(),
                    param
            );
        }

        if (call != null) {
            call.subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver() {

                        @Override
                        public void onSuccess(Object value) {
                            JsonObject t = (JsonObject) value;

                            MutableLiveData<Object> liveData =
                                    cancelStatus;
                            if (liveData != null) {
                                // Success posts the raw JsonObject reply unparsed. Screens read
                                // the status fields from it directly.
                                liveData.postValue(t);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                            MutableLiveData<Object> liveData =
                                    cancelStatus;
                            if (liveData != null) {
                                liveData.postValue(
                                        new Throwable(ApiClient.Companion.mapError(e, context))
                                );
                            }
                        }
                    });
        }
    }


    /**
     * Submits or updates a product review.
     *
     * @param reviewItem review item
     */
    public void submitReview(Datum reviewItem) {

        JsonObject param = new JsonObject();

        // The rating falls back to 0 when the item has no review or the review has no rating.
        param.addProperty(
                "rating",
                (
                        reviewItem.getReview() != null &&
                                reviewItem.getReview().getRating() != null
                                ? reviewItem.getReview().getRating()
                                : 0
                )
        );

        // The review text falls back to an empty string under the same conditions.
        param.addProperty(
                "review",
                (
                        reviewItem.getReview() != null &&
                                reviewItem.getReview().getReview() != null
                                ? reviewItem.getReview().getReview()
                                : ""
                )
        );

        // cart_item_id is the order item's own id, not the review's id.
        param.addProperty(
                "cart_item_id",
                (reviewItem.getId())
        );

        // _id is sent only when the existing review already carries an id. A review without one is
        // sent without this key.
        if (reviewItem.getReview() != null
                && reviewItem.getReview().getId() != null) {

            param.addProperty(
                    "_id",
                    (reviewItem.getReview().getId())
            );
        }

        // status is always sent as "entered".
        param.addProperty("status", ("entered"));

        MutableLiveData<Object> liveData =
                reviewStatus;
        if (liveData != null) {
            AppConstants.resetSession();
            liveData.postValue(AppConstants.LOADING_MARKER);
        }

        Single<JsonObject> call = null;
        if (webService != null) {
            call = webService.reviewProduct(
                    readAuthToken(),
                    param
            );
        }

        if (call != null) {
            call.subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver() {

                        // Like cancelOrder, success posts the unparsed reply.
                        @Override
                        public void onSuccess(Object value) {
                            JsonObject t = (JsonObject) value;

                            MutableLiveData<Object> liveData =
                                    reviewStatus;
                            if (liveData != null) {
                                liveData.postValue(t);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                            MutableLiveData<Object> liveData =
                                    reviewStatus;
                            if (liveData != null) {
                                liveData.postValue(
                                        new Throwable(ApiClient.Companion.mapError(e, context))
                                );
                            }
                        }
                    });
        }
    }

    /**
     * Initializes LiveData holders and the Retrofit service.
     *
     * @param application application context
     */
    public ProfileViewModel(Application application) {
        super(application);

        // The Application is stored, not an Activity, so the asynchronous callbacks above never
        // hold a screen's context.
        context = application;
        userDetail = new MutableLiveData<>();
        wishlist = new MutableLiveData<>();
        mrDetails = new MutableLiveData<>();
        activeOrders = new MutableLiveData<>();
        orders = new MutableLiveData<>();
        rewardHistory = new MutableLiveData<>();
        productList = new MutableLiveData<>();
        cancelStatus = new MutableLiveData<>();
        profileStatus = new MutableLiveData<>();
        logoutStatus = new MutableLiveData<>();
        reviewStatus = new MutableLiveData<>();
        orderStatus = new MutableLiveData<>();
        passwordStatus = new MutableLiveData<>();
        deliveryStatus = new MutableLiveData<>();
        priceStatus = new MutableLiveData<>();
        rewardData = new MutableLiveData<>();
        rewardStatus = new MutableLiveData<>();

        // mask 2: the second argument falls back to its default
        retrofit = ApiClient.Companion.createRetrofit$default(
                ApiClient.Companion,
                "https://www.shop.example/api/",
                null,
                2
        );

        // When createRetrofit returns null, webService stays null. Every loader that checks it
        // then silently sends nothing.
        webService = retrofit != null
                ? retrofit.create(RepositoryInterface.ProfileWebService.class)
                : null;
        // The aliases are assigned after their targets are created. Moving these lines above the
        // creations would leave the aliases null while the originals are set.
        status = logoutStatus;
        profileService = webService;
        mContext = context;
        appContext = context;
        tokenResult = priceStatus;
        verifyResult = orderStatus;
    }

    /**
     * Calls {@link #loadOrders(boolean, int, String)}, replacing the arguments flagged in
     * {@code mask} with their defaults (false, -1, "").
     */
    public static void loadOrders$default(ProfileViewModel viewModel, boolean showLoading, int page,
                                          String endpoint, int mask) {
        // Bit 1 forces showLoading false, bit 2 forces page -1, and bit 4 forces the endpoint to
        // "". For example, mask 6 with (true, 5, "x") calls loadOrders(true, -1, ""), which
        // requests the first default page with the loading marker.
        viewModel.loadOrders(
                (mask & 1) != 0 ? false : showLoading,
                (mask & 2) != 0 ? -1 : page,
                (mask & 4) != 0 ? "" : endpoint
        );
    }

    // The other forms callers use: loadData and loadOrdersWithDefaults$default (both
    // loadOrders$default), and the getters RewardsActivity reads.
    public static void loadData(ProfileViewModel viewModel, boolean showLoading, int page, String endpoint, int mask) {
        // Passes every argument through unchanged, mask included.
        loadOrders$default(viewModel, showLoading, page, endpoint, mask);
    }

    public static void loadOrdersWithDefaults$default(ProfileViewModel viewModel, boolean showLoading, int page,
                                                      String endpoint, int mask) {
        // Passes every argument through unchanged, mask included.
        loadOrders$default(viewModel, showLoading, page, endpoint, mask);
    }

    /**
     * Returns the same object as the public rewardStatus field.
     */
    public final MutableLiveData<Object> getRewardStatus() {
        return rewardStatus;
    }

    /**
     * Returns the same object as the public rewardData field.
     */
    public final MutableLiveData<Object> getRewardData() {
        return rewardData;
    }

    /** Changes the signed-in user's password; the reply reaches passwordStatus through PasswordChangeObserver. */
    public void changePassword(String oldPassword, String newPassword) {
        // The body keys are old_password and password. The call uses webService without a null
        // check, so the constructor must have created the service.
        JsonObject param = new JsonObject();
        param.addProperty("old_password", oldPassword);
        param.addProperty("password", newPassword);
        // Unlike the other loading posts, no AppConstants.resetSession() call comes before this
        // marker.
        passwordStatus.postValue(AppConstants.LOADING_MARKER);
        webService.changePassword(readAuthToken(), param).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new PasswordChangeObserver(this));
    }

    /** Sets a new password with the code mailed by user/forgotpassword; the reply reaches passwordStatus. */
    public void changeForgotPassword(String code, String newPassword, String email) {
        // The body carries code, password and email, and no auth token is sent, since this is for
        // a user who cannot sign in.
        JsonObject param = new JsonObject();
        param.addProperty("code", code);
        param.addProperty("password", newPassword);
        param.addProperty("email", email);
        passwordStatus.postValue(AppConstants.LOADING_MARKER);
        // ForwardObserver receives this view model and delivers the reply.
        webService.changeForgotPassword(param).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new ForwardObserver(this));
    }

    /** The details of one order (its id) for OrderDetailsActivity: an OrderDetailModel, or the error, into rewardHistory. */
    public void loadOrderDetails(String orderId) {
        // The path is built from the order id. For example, id "42" requests
        // "cart/buyer/order/42". As in getUserOrders, the endpoint is passed before the token.
        rewardHistory.postValue(AppConstants.LOADING_MARKER);
        webService.getOrderDetails("cart/buyer/order/" + orderId, readAuthToken()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject t) {
                        try {
                            rewardHistory.postValue(new Gson().fromJson(t, OrderDetailModel.class));
                        } catch (RuntimeException e) {
                            rewardHistory.postValue(e);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network errors are mapped to a user-facing message and wrapped, as in
                        // the other loaders.
                        rewardHistory.postValue(new Throwable(ApiClient.Companion.mapError(e, context)));
                    }
                });
    }
}
