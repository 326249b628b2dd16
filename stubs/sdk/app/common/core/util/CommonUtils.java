/*
 * Part of the stand-in for the Prabhu Pay wallet SDK (billing; no registry serves it): the helpers
 * its screens call.
 */
package app.common.core.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.google.gson.JsonElement;

import app.sdk.core.callback.Callback;

public class CommonUtils {

    /** An alert with one OK button, which runs onOk. */
    public static void showAlertDialog(Activity activity, String title, String message, boolean cancelable,
                                       final Callback onOk) {
        if (activity == null || activity.isFinishing()) return;
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (onOk != null) onOk.call();
                    }
                }).show();
    }

    /** The element as a string, or fallback when it is missing or JSON null. */
    public static String stringOrDefault(JsonElement element, String fallback) {
        return element == null || element.isJsonNull() ? fallback : element.getAsString();
    }
}
