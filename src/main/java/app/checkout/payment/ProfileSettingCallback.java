/*
 * Confirm-dialog callback for signing out from the profile settings screen. Only the positive
 * button acts: it asks the view model to log out, wipes all stored preferences through the
 * application context, returns result code 2222 to the caller and finishes. Neutral and negative
 * clicks do nothing.
 */
package app.checkout.payment;

import android.app.Activity;
import android.content.Context;

import app.cart.dialog.DialogActionListener;
import app.viewmodel.ProfileViewModel;

import com.prilefen.marketplace.activity.ProfileSettingActivity;

import unnamed.PreferenceCleaner;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileSettingCallback implements DialogActionListener {

    public final ProfileSettingActivity profileSettingActivity;

    @Override
    public void onNeutralClick() {
    }

    public ProfileSettingCallback(ProfileSettingActivity profileSettingActivity) {
        this.profileSettingActivity = profileSettingActivity;
    }

    @Override
    public void onNegativeClick() {
    }

    @Override
    public void onPositiveClick() {
        ProfileViewModel profileViewModel2 = this.profileSettingActivity.viewModel;
        // Logout is skipped when no view model is set, but preferences are still cleared and the
        // screen still closes.
        if (profileViewModel2 != null) {
            profileViewModel2.logout();
        }
        Context applicationContext = this.profileSettingActivity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        PreferenceCleaner.clearAllPreferences(applicationContext);
        Activity settingsActivity = this.profileSettingActivity;
        ProfileSettingActivity.getSecondaryRequestCode();
        settingsActivity.setResult(2222);
        this.profileSettingActivity.finish();
    }
}
