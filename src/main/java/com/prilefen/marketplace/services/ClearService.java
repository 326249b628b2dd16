/*
 * Started service that does no work of its own. When its task is removed or the service is
 * destroyed, it resets the "prefs_service_check" flag to false in the default shared preferences.
 */
package com.prilefen.marketplace.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.preference.PreferenceManager;

public final class ClearService extends Service {
    @Override
    public void onDestroy() {
        super.onDestroy();
        Context context = this.getApplicationContext();
        String key = "prefs_service_check";
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean(key, false);
        editor.apply();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Context context = this.getApplicationContext();
        String key = "prefs_service_check";
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean(key, false);
        editor.apply();
        // Stopping the service here leads to onDestroy, which writes the same false value again.
        this.stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to this service.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_NOT_STICKY
        return 2;
    }
}
