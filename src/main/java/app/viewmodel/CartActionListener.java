/*
 * Keeps the shopping cart for the UI in step with the server and with the default
 * SharedPreferences. The constructor reads the saved cart id and guest token and creates both web
 * services from one Retrofit instance. loadCart either asks the server again or replays the
 * response text stored under PREF_CART_DETAILS. The two add methods build a JSON body and headers,
 * then post through cartWebService.addItemToCart. On success they write the returned cart id,
 * guest token and raw response back to preferences, so later adds and loadCart(false) pick them
 * up. Every outcome reaches the UI through cartResult.
 */
package app.viewmodel;

import app.auth.AppConstants;
import androidx.lifecycle.MutableLiveData;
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
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;

import com.prilefen.marketplace.model.cart.CartModel;
import com.prilefen.marketplace.model.productdetail.ProductDetailModel;
import com.prilefen.marketplace.model.productdetail.Variant;
import com.prilefen.marketplace.repository.RepositoryInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import ui.helpers.LiveDataHelper;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Retrofit;

public final class CartActionListener extends AndroidViewModel {
    /**
     * Single outlet for cart results. It can receive a CartModel, an empty string when nothing is
     * cached, a Throwable carrying a mapped message, or whatever LiveDataHelper.postLong gives it,
     * so readers must check the type of each value.
     */
    public MutableLiveData<Object> cartResult;
    public MutableLiveData<Object> messageResult;
    public MutableLiveData<Object> loadingResult;
    /** The G-cash balance reply (reward/redeemable-amount) that CartFragment asks for. */
    public MutableLiveData<Object> gcashBalanceLiveData = new MutableLiveData<>();
    /** Set by the dashboard's home tab (setActive) and by a login from the dashboard (updateLoginState). */
    public boolean active;
    public boolean loggedIn;

    public final void setActive(boolean active) {
        this.active = active;
    }

    public final void updateLoginState(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    /**
     * Built once in the constructor. If it comes back null, both services stay null and every
     * request method quietly sends nothing.
     */
    public Retrofit retrofit;
    public Context context;
    public RepositoryInterface.StaticItemWebService staticItemWebService;
    public RepositoryInterface.CartProductWebService cartWebService;

    /**
     * Set from PREF_CART_ID only in the constructor and on a refresh in loadCart. The add methods
     * read the preference directly rather than this field, so the field can lag behind the stored
     * value after an add.
     */
    public String cartId = "";
    public String guestToken = "";

    /**
     * Keeps the Application as context, so preference access does not depend on any activity. Cart
     * id and guest token default to empty strings when nothing is stored.
     */
    public CartActionListener(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");

        new ArrayList<>();
        cartId = "";
        guestToken = "";

        context = application;
        cartResult = new MutableLiveData();
        messageResult = new MutableLiveData();
        loadingResult = new MutableLiveData();

        retrofit = app.auth.ApiClient.ErrorMapper.getRetrofit$default(app.auth.ApiClient.companion,
                "https://www.shop.example/api/", null, 2);
        cartId = LiveDataHelper.getPreferenceString(context, context, "context", "PREF_CART_ID", "key", "",
                "defValue", context, "PREF_CART_ID", "");
        guestToken = LiveDataHelper.getPreferenceString(context, context, "context", "PREF_GUEST_TOKEN", "key", "",
                "defValue", context, "PREF_GUEST_TOKEN", "");

        // Each service is created from the shared Retrofit instance. A null retrofit leaves the
        // service null, and the request methods check for that before calling it.
        cartWebService = retrofit != null
                ? retrofit.create(RepositoryInterface.CartProductWebService.class)
                : null;

        staticItemWebService = retrofit != null
                ? retrofit.create(RepositoryInterface.StaticItemWebService.class)
                : null;

    }

    /**
     * With shouldRefresh true, it rereads the ids, builds headers and calls fetchCartDetails only
     * when both ids are non-empty. With false, no request is made and the cached response text is
     * parsed and handed to cartResult.
     */
    public final void loadCart(boolean shouldRefresh) {
        Single<JsonObject> fetchResult;

        if (shouldRefresh) {
            // The ids are read again because an add may have stored a new cart id or guest token
            // since construction.
            cartId = LiveDataHelper.getPreferenceString(context, context, "context", "PREF_CART_ID", "key", "",
                    "defValue", context, "PREF_CART_ID", "");
            guestToken = LiveDataHelper.getPreferenceString(context, context, "context", "PREF_GUEST_TOKEN", "key",
                    "", "defValue", context, "PREF_GUEST_TOKEN", "");

            HashMap<String, String> headers = new HashMap<>();
            headers.put("content-type", "application/json; charset=utf-8");
            Context authContext = context;
            Intrinsics.checkNotNull(authContext);
            String authHeader = "";
            CharSequence savedAuth;
            try {
                // A read that throws or returns null counts as no token. In that case only the
                // content-type header is sent.
                savedAuth = PreferenceManager.getDefaultSharedPreferences(authContext).getString("auth", "");
                if (savedAuth == null) {
                    savedAuth = "";
                }
            } catch (Exception exception) {
                savedAuth = "";
            }
            // The token is read a second time to fill the header. If that second read throws, the
            // authorization header is still added, but with an empty value.
            if (savedAuth.length() > 0) {
                Context headerContext = context;
                Intrinsics.checkNotNull(headerContext);
                try {
                    String storedAuth = PreferenceManager.getDefaultSharedPreferences(headerContext)
                            .getString("auth", "");
                    if (storedAuth != null) {
                        authHeader = storedAuth;
                    }
                } catch (Exception exception) {
                    // an unreadable token is sent as an empty header
                }
                headers.put("authorization", authHeader);
            }

            // Example: cart id c1 and guest token g1 give the path cart/item/c1/g1.
            String fetchCartUrl = "cart/item/" + cartId + '/' + guestToken;
            // If either id is empty, nothing is sent and cartResult gets no new value, so
            // observers keep what they last received.
            if (!TextUtils.isEmpty(cartId) && !TextUtils.isEmpty(guestToken)) {
                fetchResult = cartWebService != null ? cartWebService.fetchCartDetails(headers, fetchCartUrl) : null;
                if (fetchResult != null) {
                    // The response is handled by CartObserver, which is given this instance
                    // and can reach its public fields.
                    fetchResult.subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(new CartObserver(this));
                }
            }
        } else {
            String cartDetails = LiveDataHelper.getPreferenceString(context, context, "context", "PREF_CART_DETAILS",
                    "key", "", "defValue", context, "PREF_CART_DETAILS", "");
            // A null or empty cache hands cartResult an empty string and returns before any
            // parsing.
            if (!(cartDetails != null && cartDetails.length() > 0)) {
                MutableLiveData<Object> cartLiveData = cartResult;
                if (cartLiveData != null) {
                    cartLiveData.postValue("");
                }
                return;
            }

            try {
                // The stored text is the raw response an add method saved. Success is forced to
                // false and msg is emptied on the parsed copy, so a replayed cart never carries
                // the flag or message of the request that produced it.
                CartModel cartModel = new Gson().fromJson(cartDetails, CartModel.class);
                if (cartModel != null) {
                    cartModel.setSuccess(Boolean.FALSE);
                }
                if (cartModel != null) {
                    cartModel.setMsg("");
                }
                MutableLiveData<Object> cartLiveData = cartResult;
                if (cartLiveData != null) {
                    cartLiveData.postValue(cartModel);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * Sends the selected variant with increment always true and calls onSuccess with the parsed
     * cart after preferences and cartResult are updated. productModel and selectedVariant must not
     * be null; onSuccess may be.
     */
    public final void addProductToCart(
            ProductDetailModel productModel,
            Variant selectedVariant,
            int quantity,
            Function1<Object, Unit> onSuccess
    ) {
        Intrinsics.checkNotNullParameter(productModel, "productModel");
        Intrinsics.checkNotNullParameter(selectedVariant, "selectedVariant");

        // productId stays null when productModel has no data.
        String productId = (productModel.getData() != null) ? productModel.getData().getId() : null;
        String variantId = selectedVariant.getId();
        Intrinsics.checkNotNullExpressionValue(variantId, "selectedVariant?.id");

        // A missing data object or a null isMultipleVariation counts as false. A product whose
        // data reports true sends is_variant true.
        boolean isVariationFlag = (productModel.getData() != null && productModel.getData().isMultipleVariation() != null)
                ? productModel.getData().isMultipleVariation()
                : false;

        // Each value is wrapped by requestBody.w before it is stored in requestBody.a under its
        // JSON key.
        JsonObject requestBody = new JsonObject();
        requestBody.addProperty("product_id", productId);

        requestBody.addProperty("quantity", quantity);

        requestBody.addProperty("variant_id", variantId);

        requestBody.addProperty("is_variant", isVariationFlag);

        // Only this method sends increment; addProductVariantToCart leaves the key out.
        requestBody.addProperty("increment", Boolean.TRUE);

        HashMap<String, String> headers = new HashMap<>();
        headers.put("content-type", "application/json; charset=utf-8");

        Context authContext = context;
        Intrinsics.checkNotNull(authContext);
        CharSequence savedAuth;
        try {
            savedAuth = PreferenceManager.getDefaultSharedPreferences(authContext).getString("auth", "");
            if (savedAuth == null) {
                savedAuth = "";
            }
        } catch (Exception exception) {
            savedAuth = "";
        }
        if (savedAuth.length() > 0) {
            Context headerContext = context;
            Intrinsics.checkNotNull(headerContext);
            String authHeader;
            try {
                authHeader = PreferenceManager.getDefaultSharedPreferences(headerContext).getString("auth", "");
                if (authHeader == null) {
                    authHeader = "";
                }
            } catch (Exception exception) {
                authHeader = "";
            }
            headers.put("authorization", authHeader);
        }

        // The preference is checked through LiveDataHelper for a non-empty value, then read again
        // directly for the value sent. A request without a stored cart id or guest token carries
        // no cart_id or guest_token key.
        String savedCartId = LiveDataHelper.getPreferenceString(context, context, "context", "PREF_CART_ID", "key", "",
                "defValue", context, "PREF_CART_ID", "");
        if (savedCartId != null ? savedCartId.length() > 0 : false) {
            Context ctx1 = context;
            Intrinsics.checkNotNull(ctx1);
            String cartIdVal = PreferenceManager.getDefaultSharedPreferences(ctx1).getString("PREF_CART_ID", "");

            requestBody.addProperty("cart_id", cartIdVal);
        }

        String savedGuestToken = LiveDataHelper.getPreferenceString(context, context, "context", "PREF_GUEST_TOKEN",
                "key", "", "defValue", context, "PREF_GUEST_TOKEN", "");
        if (savedGuestToken != null ? savedGuestToken.length() > 0 : false) {
            Context ctx2 = context;
            Intrinsics.checkNotNull(ctx2);
            String guestVal = PreferenceManager.getDefaultSharedPreferences(ctx2).getString("PREF_GUEST_TOKEN", "");

            requestBody.addProperty("guest_token", guestVal);
        }

        // This call runs even when cartWebService is null, in which case no response or error
        // follows it.
        if (cartResult != null) {
            LiveDataHelper.postLong(AppConstants.LOADING_MARKER, cartResult);
        }

        Single<JsonObject> addResult = cartWebService != null
                ? cartWebService.addItemToCart(headers, requestBody)
                : null;

        if (addResult != null) {
            addResult.subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver() {

                        @Override
                        public void onSuccess(Object responseObj) {
                            // The response is parsed into CartModel. Any missing link among data,
                            // cart and id or guest token yields an empty string. Example: a
                            // response without data.cart stores "" for both PREF_CART_ID and
                            // PREF_GUEST_TOKEN, so the next add sends neither cart_id nor
                            // guest_token.
                            JsonObject t = (JsonObject) responseObj;
                            Intrinsics.checkNotNullParameter(t, "t");

                            try {
                                CartModel cartModel = new Gson().fromJson(t, CartModel.class);

                                String newCartId = (cartModel != null
                                        && cartModel.getData() != null
                                        && cartModel.getData().getCart() != null
                                        && cartModel.getData().getCart().getId() != null)
                                        ? cartModel.getData().getCart().getId()
                                        : "";

                                String newGuestToken = (cartModel != null
                                        && cartModel.getData() != null
                                        && cartModel.getData().getCart() != null
                                        && cartModel.getData().getCart().getGuestToken() != null)
                                        ? cartModel.getData().getCart().getGuestToken()
                                        : "";

                                Context ctx3 = context;
                                Intrinsics.checkNotNull(ctx3);
                                // apply updates the in-memory preferences at once and writes to
                                // disk in the background. A loadCart call made right after this
                                // therefore already sees the new values.
                                SharedPreferences.Editor guestEditor = PreferenceManager.getDefaultSharedPreferences(ctx3).edit();
                                guestEditor.putString("PREF_GUEST_TOKEN", newGuestToken);
                                guestEditor.apply();

                                Context ctx4 = context;
                                Intrinsics.checkNotNull(ctx4);
                                // The raw response text is stored, not the parsed model.
                                // loadCart(false) parses it back into CartModel.
                                String jsonAsString = t.toString();
                                Intrinsics.checkNotNullExpressionValue(jsonAsString, "t.toString()");
                                SharedPreferences.Editor detailsEditor = PreferenceManager.getDefaultSharedPreferences(ctx4).edit();
                                detailsEditor.putString("PREF_CART_DETAILS", jsonAsString);
                                detailsEditor.apply();

                                Context ctx5 = context;
                                Intrinsics.checkNotNull(ctx5);
                                SharedPreferences.Editor cartIdEditor = PreferenceManager.getDefaultSharedPreferences(ctx5).edit();
                                cartIdEditor.putString("PREF_CART_ID", newCartId);
                                cartIdEditor.apply();

                                Context ctx6 = context;
                                Intrinsics.checkNotNull(ctx6);
                                SharedPreferences.Editor checkoutEditor = PreferenceManager.getDefaultSharedPreferences(ctx6).edit();
                                // Every successful add drops the saved pref_checkout_position.
                                checkoutEditor.remove("pref_checkout_position");
                                checkoutEditor.apply();

                                // cartResult receives the model before onSuccess runs.
                                if (cartResult != null) {
                                    cartResult.postValue(cartModel);
                                }

                                if (onSuccess != null) {
                                    // If parsing returned null, cartResult has already received
                                    // null. This check then throws, and the catch below also hands
                                    // cartResult a Throwable.
                                    Intrinsics.checkNotNullExpressionValue(cartModel, "cartModel");
                                    onSuccess.invoke(cartModel);
                                }

                            } catch (Exception exception) {
                                if (cartResult != null) {
                                    app.auth.ApiClient.ErrorMapper errorMapper = app.auth.ApiClient.companion;
                                    Context ctx7 = context;
                                    Intrinsics.checkNotNull(ctx7);
                                    String message = errorMapper.getErrorMessage(exception, ctx7);
                                    cartResult.postValue(new Throwable(message));
                                }
                            }
                        }

                        // Besides reporting the mapped error, this path removes method_name from
                        // the separate kotlinsharedpreference file and stores the string "false"
                        // under PREF_FESTIVE_CONDITION. addProductVariantToCart's error path does
                        // neither.
                        @Override
                        public void onError(Throwable throwable) {
                            Intrinsics.checkNotNullParameter(throwable, "e");

                            Context ctxSP = context;
                            Intrinsics.checkNotNull(ctxSP);
                            SharedPreferences sp = ctxSP.getSharedPreferences(
                                    "kotlinsharedpreference", Context.MODE_PRIVATE);
                            Intrinsics.checkNotNullExpressionValue(sp, "mContext!!.getSharedPref\u2026ATE\n                    )");
                            SharedPreferences.Editor editor = sp.edit();
                            editor.remove("method_name");
                            editor.apply();

                            Context ctx8 = context;
                            Intrinsics.checkNotNull(ctx8);
                            SharedPreferences.Editor festiveEditor = PreferenceManager.getDefaultSharedPreferences(ctx8).edit();
                            festiveEditor.putString("PREF_FESTIVE_CONDITION", "false");
                            festiveEditor.apply();

                            app.auth.ApiClient.ErrorMapper errorMapper = app.auth.ApiClient.companion;
                            Context ctx9 = context;
                            Intrinsics.checkNotNull(ctx9);
                            String message = errorMapper.getErrorMessage(throwable, ctx9);

                            Throwable newExcep = new Throwable(message);
                            if (cartResult != null) {
                                cartResult.postValue(newExcep);
                            }
                        }
                    });
        }
    }

    // The name the cart rows (CartQuantityClickListener) use for addProductVariantToCart.
    public final void updateQuantity(String productId, int quantity, String variantId, boolean isVariation) {
        addProductVariantToCart(productId, quantity, variantId, isVariation);
    }

    /** The name ContentDetailClickListener uses for addProductToCart. */
    public final void addToCart(ProductDetailModel productModel, Variant selectedVariant, int quantity,
                                Function1<Object, Unit> onSuccess) {
        addProductToCart(productModel, selectedVariant, quantity, onSuccess);
    }

    /**
     * Follows the same request and storage flow as addProductToCart, but takes the ids and
     * variation flag directly. It sends no increment key and has no success callback, so
     * cartResult is the only place the result appears.
     */
    public final void addProductVariantToCart(
            String productId,
            int quantity,
            String variantId,
            boolean isVariation
    ) {
        // productId and variantId must not be null; these checks throw before any body or header
        // is built.
        Intrinsics.checkNotNullParameter(productId, "productid");
        Intrinsics.checkNotNullParameter(variantId, "variant_id");

        JsonObject requestBody = new JsonObject();
        requestBody.addProperty("product_id", productId);

        requestBody.addProperty("quantity", quantity);

        requestBody.addProperty("variant_id", variantId);

        requestBody.addProperty("is_variant", isVariation);

        HashMap<String, String> headers = new HashMap<>();
        headers.put("content-type", "application/json; charset=utf-8");

        Context authContext = context;
        Intrinsics.checkNotNull(authContext);
        CharSequence savedAuth;
        try {
            savedAuth = PreferenceManager.getDefaultSharedPreferences(authContext).getString("auth", "");
            if (savedAuth == null) {
                savedAuth = "";
            }
        } catch (Exception exception) {
            savedAuth = "";
        }
        if (savedAuth.length() > 0) {
            Context headerContext = context;
            Intrinsics.checkNotNull(headerContext);
            String authHeader;
            try {
                authHeader = PreferenceManager.getDefaultSharedPreferences(headerContext).getString("auth", "");
                if (authHeader == null) {
                    authHeader = "";
                }
            } catch (Exception exception) {
                authHeader = "";
            }
            headers.put("authorization", authHeader);
            // platform is added only together with authorization, so a request without a stored
            // token carries neither header.
            headers.put("platform", "android");
        }

        String savedCartId = LiveDataHelper.getPreferenceString(context, context, "context", "PREF_CART_ID", "key", "",
                "defValue", context, "PREF_CART_ID", "");
        // Same two-step read as in addProductToCart: cart_id and guest_token go into the body only
        // when the stored values are non-empty.
        if (savedCartId != null ? savedCartId.length() > 0 : false) {
            Context ctx1 = context;
            Intrinsics.checkNotNull(ctx1);
            String cartIdVal = PreferenceManager.getDefaultSharedPreferences(ctx1).getString("PREF_CART_ID", "");

            requestBody.addProperty("cart_id", cartIdVal);
        }

        String savedGuestToken = LiveDataHelper.getPreferenceString(context, context, "context", "PREF_GUEST_TOKEN",
                "key", "", "defValue", context, "PREF_GUEST_TOKEN", "");
        if (savedGuestToken != null ? savedGuestToken.length() > 0 : false) {
            Context ctx2 = context;
            Intrinsics.checkNotNull(ctx2);
            String guestVal = PreferenceManager.getDefaultSharedPreferences(ctx2).getString("PREF_GUEST_TOKEN", "");

            requestBody.addProperty("guest_token", guestVal);
        }

        // As in addProductToCart, this runs even if no request can be made afterwards.
        if (cartResult != null) {
            LiveDataHelper.postLong(AppConstants.LOADING_MARKER, cartResult);
        }

        Single<JsonObject> addResult = cartWebService != null
                ? cartWebService.addItemToCart(headers, requestBody)
                : null;

        if (addResult != null) {
            addResult.subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver() {

                        @Override
                        public void onSuccess(Object responseObj) {
                            JsonObject t = (JsonObject) responseObj;
                            Intrinsics.checkNotNullParameter(t, "t");

                            try {
                                CartModel cartModel = new Gson().fromJson(t, CartModel.class);

                                // Missing parts of the parsed response fall back to empty strings,
                                // which then overwrite the stored ids below.
                                String newCartId = (cartModel != null
                                        && cartModel.getData() != null
                                        && cartModel.getData().getCart() != null
                                        && cartModel.getData().getCart().getId() != null)
                                        ? cartModel.getData().getCart().getId()
                                        : "";

                                String newGuestToken = (cartModel != null
                                        && cartModel.getData() != null
                                        && cartModel.getData().getCart() != null
                                        && cartModel.getData().getCart().getGuestToken() != null)
                                        ? cartModel.getData().getCart().getGuestToken()
                                        : "";

                                Context ctx3 = context;
                                Intrinsics.checkNotNull(ctx3);
                                SharedPreferences.Editor guestEditor = PreferenceManager.getDefaultSharedPreferences(ctx3).edit();
                                guestEditor.putString("PREF_GUEST_TOKEN", newGuestToken);
                                guestEditor.apply();

                                Context ctx4 = context;
                                Intrinsics.checkNotNull(ctx4);
                                // The raw response text is stored so loadCart(false) can replay it
                                // later.
                                String cartDetailsJson = t.toString();
                                Intrinsics.checkNotNullExpressionValue(cartDetailsJson, "t.toString()");
                                SharedPreferences.Editor detailsEditor = PreferenceManager.getDefaultSharedPreferences(ctx4).edit();
                                detailsEditor.putString("PREF_CART_DETAILS", cartDetailsJson);
                                detailsEditor.apply();

                                Context ctx5 = context;
                                Intrinsics.checkNotNull(ctx5);
                                SharedPreferences.Editor cartIdEditor = PreferenceManager.getDefaultSharedPreferences(ctx5).edit();
                                cartIdEditor.putString("PREF_CART_ID", newCartId);
                                cartIdEditor.apply();

                                Context ctx6 = context;
                                Intrinsics.checkNotNull(ctx6);
                                SharedPreferences.Editor checkoutEditor = PreferenceManager.getDefaultSharedPreferences(ctx6).edit();
                                checkoutEditor.remove("pref_checkout_position");
                                checkoutEditor.apply();

                                // No callback follows; observers of cartResult are the only
                                // receivers of the new cart.
                                if (cartResult != null) {
                                    cartResult.postValue(cartModel);
                                }

                            } catch (Exception ex) {
                                if (cartResult != null) {
                                    app.auth.ApiClient.ErrorMapper errorMapper = app.auth.ApiClient.companion;
                                    Context ctx7 = context;
                                    Intrinsics.checkNotNull(ctx7);
                                    String mapped = errorMapper.getErrorMessage(ex, ctx7);
                                    cartResult.postValue(new Throwable(mapped));
                                }
                            }
                        }

                        // Unlike addProductToCart's error path, this one only maps the error and
                        // forwards it, leaving all preferences untouched.
                        @Override
                        public void onError(Throwable throwable) {
                            Intrinsics.checkNotNullParameter(throwable, "e");

                            app.auth.ApiClient.ErrorMapper errorMapper = app.auth.ApiClient.companion;
                            Context ctx8 = context;
                            Intrinsics.checkNotNull(ctx8);
                            String message = errorMapper.getErrorMessage(throwable, ctx8);

                            Throwable mapped = new Throwable(message);
                            if (cartResult != null) {
                                cartResult.postValue(mapped);
                            }
                        }
                    });
        }
    }
}
