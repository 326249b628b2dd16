/*
 * Sets the home notification button to a dotted or a plain bell icon, based on an emitted
 * response. The value is serialized to JSON with Gson and read back with org.json to pull
 * data.notificationCount. A null emission changes nothing.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.prilefen.marketplace.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class NotificationIconObserver implements Observer<Object> {

    public final HomeFragment homeFragment;

    public NotificationIconObserver(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onChanged(Object t) {
        if (t != null) {
            JSONObject object = null;
            try {
                // Going through Gson lets any object shape be read by key; getJSONObject and
                // getInt throw JSONException if "data" or "notificationCount" is missing or not
                // convertible.
                object = new JSONObject(new Gson().toJson(t));
                int notificationCount = object.getJSONObject("data").getInt("notificationCount");

                // Any positive count, such as 3, shows the dot; zero or a negative count shows the
                // plain icon.
                if (notificationCount > 0) {
                    if (homeFragment.notificationButton == null) return;
                    homeFragment.notificationButton.setImageResource(R.mipmap.notification_dot);
                } else {
                    if (homeFragment.notificationButton == null) return;
                    homeFragment.notificationButton.setImageResource(R.drawable.ic_baseline_notifications_none_24);
                }
            } catch (JSONException e) {
                throw rethrow(e);
            }
        }
    }

    // Passes the checked exception on unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic erasure makes this cast unchecked, so the original JSONException is thrown as-is
        // through a method that does not declare it.
        throw (T) thrown;
    }
}
