package app.common.core.util;

import android.app.Activity;
import android.app.AlertDialog;

import com.google.gson.JsonElement;

import app.sdk.core.callback.Callback;

/** Small helpers of the payment SDK screens: a JSON value as text, and an alert with one button. */
public final class CommonUtils {

    /** The element's text, or the default when it is missing or JSON null. */
    public static String stringOrDefault(JsonElement element, String defaultValue) {
        return element == null || element.isJsonNull() ? defaultValue : element.getAsString();
    }

    /** Shows title and message with an OK button that runs the callback (if any) after closing. */
    public static void showAlertDialog(Activity activity, String title, String message, boolean cancelable, Callback callback) {
        if (activity == null || activity.isFinishing()) return;
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    if (callback != null) callback.call();
                })
                .show();
    }
}
