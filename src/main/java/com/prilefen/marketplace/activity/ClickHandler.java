/*
 * Handles taps on the order confirmation screen's continue button. Each instance carries an action
 * code and the screen it acts on. A click closes that screen and opens DashboardActivity; action 1
 * first removes the stored method_name and writes "false" to PREF_FESTIVE_CONDITION.
 */
package com.prilefen.marketplace.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Set at construction; onClick handles only 0 and 1.
     */
    public final int action;
    /**
     * Typed as Object but cast to OrderConfirmationActivity for both actions, so any other type
     * fails with ClassCastException when the button is clicked.
     */
    public final Object activity;

    // action 0 returns to the dashboard, action 1 also clears the booking state first
    @Override
    public final void onClick(View v) {
        OrderConfirmationActivity confirmationActivity;
        SharedPreferences sharedPreferences;
        switch(this.action) {
            case 0:
                confirmationActivity = (OrderConfirmationActivity)this.activity;
                // finish comes first so the confirmation screen leaves the back stack;
                // startActivity still works on the finishing activity.
                confirmationActivity.finish();
                confirmationActivity.startActivity(new Intent(confirmationActivity.getApplicationContext(), DashboardActivity.class));
                break;
            case 1:
                confirmationActivity = (OrderConfirmationActivity)this.activity;
                // Reads the activity's sharedPrefName file in mode 0 (MODE_PRIVATE), the same file
                // OrderConfirmationActivity reads in onCreate.
                sharedPreferences = confirmationActivity.getSharedPreferences(confirmationActivity.sharedPrefName, 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(\"ko\u2026e\", Context.MODE_PRIVATE)");
                // Removing method_name makes the next OrderConfirmationActivity take its regular
                // order branch, because its onCreate treats a missing key as an order.
                sharedPreferences.edit().remove("method_name").apply();
                Context context = (Context)confirmationActivity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter("PREF_FESTIVE_CONDITION", "key");
                Intrinsics.checkNotNullParameter("false", "value");
                // The flag is kept in the default preferences, a different file from the one
                // above, and is stored as the string "false", not as a boolean.
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
                editor.putString("PREF_FESTIVE_CONDITION", "false");
                editor.apply();
                confirmationActivity.finish();
                confirmationActivity.startActivity(new Intent(confirmationActivity.getApplicationContext(), DashboardActivity.class));
                break;
            default:
                // Any other action code throws a NullPointerException.
                throw null;
        }

    }

    public ClickHandler(int action, Object activity) {
        this.action = action;
        this.activity = activity;
    }
}
