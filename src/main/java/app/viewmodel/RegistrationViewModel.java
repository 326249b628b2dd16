/*
 * Drives sign-in. login and socialLogin build JSON request bodies from their arguments and saved
 * preferences, post a marker on userLiveData, then subscribe observers that receive the server
 * reply. saveUserDetails turns a reply into the stored "user_details" JSON and "auth" token and
 * posts the parsed UserModel on userLiveData, while postError posts failures on that same stream.
 * countNewNotification requests a count only when an auth token is saved, and routes the answer
 * through PassThroughObserver.
 */
package app.viewmodel;

import app.auth.AppConstants;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.auth.ApiClient;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.prilefen.marketplace.model.usermodel.UserModel;
import com.prilefen.marketplace.repository.RepositoryInterface;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

import retrofit2.Retrofit;

public final class RegistrationViewModel extends AndroidViewModel {
    /**
     * Read once at construction from the "auth" preference; saveUserDetails writes a new token to
     * preferences but leaves this field unchanged.
     */
    public String authToken;
    public MutableLiveData<Object> userLiveData;
    public MutableLiveData<Object> registrationLiveData;
    public Context context;
    public Retrofit retrofit;
    public RepositoryInterface.RegistrationWebService webService;

    public RegistrationViewModel(Application application) {
        super(application);
        String token = "";
        authToken = "";
        userLiveData = new MutableLiveData<>();
        new MutableLiveData<>();
        registrationLiveData = new MutableLiveData<>();
        this.context = application;
        webService = (this.retrofit = ApiClient.Companion.getRetrofitWithTimeout("https://www.shop.example/api/", 100L))
                .create(RepositoryInterface.RegistrationWebService.class);
        try {
            String string = PreferenceManager.getDefaultSharedPreferences(context).getString("auth", "");
            if (string != null) {
                token = string;
            }
        } catch (Exception e) {}
        authToken = token;
    }

    /**
     * The body always carries access_token and fcm_token. cart_id and guest_token are added only
     * when their saved preferences are non-empty, and referred_by_code only when the chosen code
     * is non-empty. Example: mask 4, a saved cart id "c1" and no guest token send access_token,
     * cart_id "c1" and fcm_token only. When (mask & 4) is 0, cartId must be non-null because its
     * length is read.
     */
    public static void socialLogin(RegistrationViewModel viewModel, String accessToken, String provider,
                                   String cartId, int mask) {
        // bit 4 of the mask selects the default (empty) value for cartId
        String referralCode = (mask & 4) != 0 ? "" : cartId;
        // The fcm_tokken preference is read with an empty default, so fcm_token is sent as "" when
        // none is saved.
        String fcmToken = PreferenceManager.getDefaultSharedPreferences(viewModel.context)
                .getString("fcm_tokken", "");
        JsonObject body = new JsonObject();
        body.addProperty("access_token", accessToken);
        String savedCartId = PreferenceManager.getDefaultSharedPreferences(viewModel.context)
                .getString("PREF_CART_ID", "");
        String guestToken = PreferenceManager.getDefaultSharedPreferences(viewModel.context)
                .getString("PREF_GUEST_TOKEN", "");
        if (savedCartId != null && savedCartId.length() > 0) {
            body.addProperty("cart_id", savedCartId);
        }
        if (guestToken != null && guestToken.length() > 0) {
            body.addProperty("guest_token", guestToken);
        }
        body.addProperty("fcm_token", fcmToken);
        if (referralCode.toString().length() > 0) {
            body.addProperty("referred_by_code", referralCode);
        }
        RepositoryInterface.RegistrationWebService service = viewModel.webService;
        Single<JsonObject> request;
        if (service != null) {
            request = service.socialLogin(provider, body);
        } else {
            request = null;
        }
        // The marker is posted even when there is no web service and no request follows.
        MutableLiveData<Object> user = viewModel.userLiveData;
        if (user != null) {
            user.postValue(AppConstants.LOADING_MARKER);
        }
        if (request != null) {
            request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()).subscribeWith(new AddressSaveObserver(viewModel));
        }
    }

    /**
     * Extracts id, name, avatar and email from the reply's data object, each falling back to ""
     * when the object or field is missing or JSON null. email_verified is kept as its string form,
     * or Boolean.FALSE when missing. The top-level token and msg also fall back to "". Any
     * exception along the way goes to postError instead of propagating.
     */
    public final void saveUserDetails(JsonObject t) {
        try {
            JsonObject user = t.getAsJsonObject("data");
            JsonElement idElement;
            String id;
            if (user == null || (idElement = user.get("id")) == null || idElement.isJsonNull() || (id = idElement.getAsString()) == null) {
                id = "";
            }
            JsonElement nameElement;
            String name;
            if (user == null || (nameElement = user.get("name")) == null || nameElement.isJsonNull()
                    || (name = nameElement.getAsString()) == null) {
                name = "";
            }
            JsonElement avatarElement;
            String avatar;
            if (user == null || (avatarElement = user.get("avatar")) == null || avatarElement.isJsonNull()
                    || (avatar = avatarElement.getAsString()) == null) {
                avatar = "";
            }
            JsonElement emailElement;
            String email;
            if (user == null || (emailElement = user.get("email")) == null || emailElement.isJsonNull()
                    || (email = emailElement.getAsString()) == null) {
                email = "";
            }
            // The cart_id and guest_token preferences are written only when the key is present in
            // data. A present JSON null stores "" and so clears the saved value, while an absent
            // key leaves the saved value as it was.
            if (user != null ? user.has("cart_id") : false) {
                JsonElement cartIdElement;
                String cartId;
                if (user != null && (cartIdElement = user.get("cart_id")) != null && !cartIdElement.isJsonNull()) {
                    cartId = cartIdElement.getAsString();
                } else {
                    cartId = null;
                }
                if (cartId == null) {
                    cartId = "";
                }
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
                editor.putString("PREF_CART_ID", cartId);
                editor.apply();
            }
            if (user != null ? user.has("guest_token") : false) {
                JsonElement guestTokenElement;
                String guestToken;
                if (user != null && (guestTokenElement = user.get("guest_token")) != null && !guestTokenElement.isJsonNull()) {
                    guestToken = guestTokenElement.getAsString();
                } else {
                    guestToken = null;
                }
                if (guestToken == null) {
                    guestToken = "";
                }
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
                editor.putString("PREF_GUEST_TOKEN", guestToken);
                editor.apply();
            }
            JsonElement verifiedElement;
            // Typed Object because it holds either the server's value as a string, e.g. "true" or
            // "1", or the Boolean.FALSE default; user_details stores either one as it is.
            Object isEmailVerified;
            if (user == null || (verifiedElement = user.get("email_verified")) == null || verifiedElement.isJsonNull()
                    || (isEmailVerified = verifiedElement.getAsString()) == null) {
                isEmailVerified = Boolean.FALSE;
            }
            JsonPrimitive tokenPrimitive = t.getAsJsonPrimitive("token");
            String token;
            if (tokenPrimitive == null || (token = tokenPrimitive.getAsString()) == null) {
                token = "";
            }
            JsonPrimitive messagePrimitive = t.getAsJsonPrimitive("msg");
            CharSequence message;
            if (messagePrimitive == null || (message = messagePrimitive.getAsString()) == null) {
                message = "";
            }
            HashMap<String, Object> map = new HashMap<>();
            // readers parse user_details as UserModel, which keeps the user under "data"
            HashMap<String, Object> userMap = new HashMap<>();
            map.put("data", userMap);
            userMap.put("name", name);
            userMap.put("id", id);
            userMap.put("avatar", avatar);
            userMap.put("email", email);
            userMap.put("email_verified", isEmailVerified);
            map.put("token", token);
            // welcome_message is written only for a non-empty msg, so readers must treat it as
            // optional.
            if (message.length() != 0) {
                map.put("welcome_message", message);
            }
            // The save time in epoch milliseconds, stored as a string.
            map.put("time_stamp", String.valueOf(System.currentTimeMillis()));
            // A serialisation failure is only printed. The auth token below is still saved, and
            // the read-back then finds whatever user_details held before.
            try {
                String json = new Gson().toJson(map);
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
                editor.putString("user_details", json);
                editor.apply();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // apply() updates the in-memory preferences at once, so the read-back below already
            // sees the user_details written above.
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
            editor.putString("auth", token);
            editor.apply();
            UserModel userData;
            try {
                String string = PreferenceManager.getDefaultSharedPreferences(this.context).getString("user_details", "");
                // A missing key reads as the empty default, and an empty string yields a null
                // user. The posted value is re-parsed from preferences, so it matches what later
                // readers load.
                if (!(string != null && string.length() == 0)) {
                    userData = new Gson().fromJson(string, UserModel.class);
                } else {
                    userData = null;
                }
            } catch (Exception e) {
                userData = null;
            }
            MutableLiveData<Object> userLive = this.userLiveData;
            if (userLive != null) {
                userLive.postValue(userData);
            }
        } catch (Exception e) {
            postError(e);
        }
    }

    /** The new-notification count that HomeFragment shows on its bell (PassThroughObserver fills it). */
    public final MutableLiveData<Object> getRegObs() {
        return registrationLiveData;
    }

    /**
     * When no token is saved, no request is sent and nothing is posted.
     */
    public final void countNewNotification() {
        String token = PreferenceManager.getDefaultSharedPreferences(context).getString("auth", "");
        if (token != null && token.length() > 0) {
            webService.countNewNotification(token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new PassThroughObserver(this));
        }
    }

    /**
     * Builds the login body from email and password, plus cart_id and guest_token when non-empty,
     * and the saved fcm token. It posts the marker on userLiveData and then subscribes
     * ErrorForwardObserver. webService and userLiveData must be non-null here because they are
     * used directly.
     */
    public final void login(String email, String password, String cartId, String guestToken) {
        JsonObject body = new JsonObject();
        body.addProperty("email", email);
        body.addProperty("password", password);
        if (cartId != null && cartId.length() > 0) {
            body.addProperty("cart_id", cartId);
        }
        if (guestToken != null && guestToken.length() > 0) {
            body.addProperty("guest_token", guestToken);
        }
        body.addProperty("fcm_token", PreferenceManager.getDefaultSharedPreferences(context).getString("fcm_tokken", ""));
        userLiveData.postValue(AppConstants.LOADING_MARKER);
        webService.login(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorForwardObserver(this));
    }

    /**
     * Posts the throwable itself, so userLiveData carries the marker, a UserModel or null, or a
     * Throwable.
     */
    public final void postError(Throwable t) {
        MutableLiveData<Object> userLive = this.userLiveData;
        if (userLive != null) {
            userLive.postValue(t);
        }
    }
}
