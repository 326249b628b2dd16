package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.prilefen.marketplace.activity.DashboardActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Helpers that remove stored entries from the default SharedPreferences.
 */
public final class PreferenceCleaner {
    /**
     * Clears all user data preferences from SharedPreferences.
     * Removes user credentials, session data, cart details, and resets the static categorized model.
     *
     * @param context The context used to access SharedPreferences.
     */
    public static final void clearAllPreferences(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        removePreference(context, "Email");
        removePreference(context, "LOGIN_TYPE");
        removePreference(context, "auth");
        removePreference(context, "user_details");
        removePreference(context, "name");
        removePreference(context, "lastname");
        removePreference(context, "id");
        removePreference(context, "name");
        removePreference(context, "PREF_ORDER_DETAILS");
        removePreference(context, "PREF_WISHLIST_DETAIL");
        removePreference(context, "PREF_USER_MR_DETAILS");
        removePreference(context, "PREF_CATEGORY_DETAILS");
        removePreference(context, "PREF_CART_DETAILS");
        removePreference(context, "PREF_GUEST_TOKEN");
        removePreference(context, "PREF_CART_ID");
        removePreference(context, "HOME_HEADERS_DETAILS");
        removePreference(context, "user_details");
        removePreference(context, "KEY_HASH");
        removePreference(context, "GOOGLE_PAY_TOKEN");
        removePreference(context, "pref_user_mobile_number");
        removePreference(context, "pref_checkout_position");
        removePreference(context, "user_mobile_number_ntc");
        removePreference(context, "pref_coupon_details");
        removePreference(context, "pref_checkout_response");
        DashboardActivity.categorizedModel = null;
        return;
    }

    public static final void clearCartPreferences(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        removePreference(context, "pref_coupon_details");
        removePreference(context, "pref_checkout_response");
        removePreference(context, "PREF_CART_DETAILS");
        removePreference(context, "PREF_CART_ID");
        removePreference(context, "pref_checkout_position");
        removePreference(context, "PREF_GUEST_TOKEN");
    }

    /**
     * Removes a preference with the given key from SharedPreferences.
     *
     * @param context The context used to access SharedPreferences.
     * @param key     The key of the preference to remove.
     */
    public static final void removePreference(Context context, String key) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.remove(key);
        editor.apply();
    }
}
