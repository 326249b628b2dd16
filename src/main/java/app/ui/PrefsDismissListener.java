/*
 * Records in the default SharedPreferences that the dialog it is attached to was dismissed, by
 * setting prefs_service_check to true on every dismissal.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class PrefsDismissListener implements DialogInterface.OnDismissListener {

    public final HomeFragment homeFragment;

    public PrefsDismissListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Context context = homeFragment.getContext();
        assert context != null;
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean("prefs_service_check", true);
        // apply writes to disk asynchronously and reports no failure; later reads see the new
        // value in memory at once.
        editor.apply();
    }
}
