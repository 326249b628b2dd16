/*
 * Handles the two buttons of a dialog shown by a HomeFragment. Both record "prefs_service_check"
 * as true in the default preferences and dismiss the dialog. Action 0 also starts
 * DashboardActivity with "sofragment" set to 2, after calling AppConstants.clearBackStack().
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.prilefen.marketplace.activity.DashboardActivity;

import app.ui.HomeFragment;
import app.auth.AppConstants;

import kotlin.jvm.internal.Intrinsics;

/**
 * Button listener of the service check dialog shown on the home screen.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int action;
    public final Object fragment;
    public final Object dialog;

    public DialogClickListener(int i, Object obj, Object obj2) {
        this.action = i;
        this.fragment = obj;
        this.dialog = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 1 -> {
                Context context = ((HomeFragment) this.fragment).getContext();
                // The fragment must still be attached; a null context throws here before anything
                // is saved.
                Intrinsics.checkNotNull(context);
                Intrinsics.checkNotNullExpressionValue(context, "context!!");
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
                editor.putBoolean("prefs_service_check", true);
                // apply writes to disk asynchronously, so the dialog closes without waiting for
                // the write.
                editor.apply();
                ((Dialog) this.dialog).dismiss();
            }
            case 0 -> {
                Context context2 = ((HomeFragment) this.fragment).getContext();
                Intrinsics.checkNotNull(context2);
                Intrinsics.checkNotNullExpressionValue(context2, "context!!");
                SharedPreferences.Editor editor2 = PreferenceManager.getDefaultSharedPreferences(context2).edit();
                editor2.putBoolean("prefs_service_check", true);
                editor2.apply();
                Intent intent = new Intent(((HomeFragment) this.fragment).getContext(), DashboardActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP
                intent.setFlags(67108864);
                // Runs before the intent is sent, so the cleared state is in place when
                // DashboardActivity starts.
                AppConstants.clearBackStack();
                intent.putExtra("sofragment", 2);
                ((HomeFragment) this.fragment).startActivity(intent);
                ((Dialog) this.dialog).dismiss();
            }
            // Actions other than 0 and 1 throw a NullPointerException.
            default -> throw null;
        }
    }
}
