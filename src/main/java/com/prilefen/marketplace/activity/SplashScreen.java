/*
 * Launches the app's first screen: it starts ClearService, waits 200 ms through a Handler before
 * running SplashScreenRunnable, and navigateNext chooses where to go. navigateNext is static and
 * takes the screen as an argument, so code outside the activity can call it.
 */
package com.prilefen.marketplace.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;

import com.prilefen.marketplace.R;
import com.prilefen.marketplace.services.ClearService;

import app.auth.AppConstants;
import app.checkout.payment.SplashScreenRunnable;

public final class SplashScreen extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_splash_screen);
        Intent service = new Intent(this, ClearService.class);
        this.startService(service);
        Handler handler = new Handler();
        SplashScreenRunnable runnable = new SplashScreenRunnable(this);
        AppConstants.getLogger();
        handler.postDelayed(runnable, 200L);
    }

    public static final void navigateNext(SplashScreen screen) {
        Intent nextPageIntent;
        // The first-open flag defaults to true, so an install with no stored value goes to the
        // walkthrough once, and the flag is then stored as false.
        if (PreferenceManager.getDefaultSharedPreferences(screen).getBoolean("prefs_first_open", true)) {
            nextPageIntent = new Intent(screen, walkthrought2.class);
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(screen).edit();
            editor.putBoolean("prefs_first_open", false);
            editor.apply();
            SharedPreferences.Editor secondEditor = PreferenceManager.getDefaultSharedPreferences(screen).edit();
            secondEditor.putBoolean("prefs_first_open", false);
            secondEditor.apply();
        } else {
            nextPageIntent = new Intent(screen, DashboardActivity.class);
            Intent currentIntent = screen.getIntent();
            Bundle bundle = currentIntent != null ? currentIntent.getExtras() : null;
            if (bundle != null) {
                nextPageIntent.putExtra(AppConstants.KEY_INTENT_BUNDLE_DATA, bundle);
            } else {
                Intent viewIntent = screen.getIntent();
                if ("android.intent.action.VIEW".equals(viewIntent != null ? viewIntent.getAction() : null)) {
                    Intent actionIntent = screen.getIntent();
                    nextPageIntent.setAction(actionIntent != null ? actionIntent.getAction() : null);
                    Intent dataIntent = screen.getIntent();
                    nextPageIntent.setData(dataIntent != null ? dataIntent.getData() : null);
                }
            }
        }
        screen.startActivity(nextPageIntent);
        // Finishing the splash keeps the back button from returning to it.
        screen.finish();
    }
}
