/*
 * Click handler that passes a tap to the profile settings activity's back handling, so the view
 * behaves the same as pressing the system back key.
 */
package app.checkout.payment;

import android.view.View;

import com.prilefen.marketplace.activity.ProfileSettingActivity;

public final class ProfileSettingBackClickListener implements View.OnClickListener {
    public final ProfileSettingActivity activity;

    public ProfileSettingBackClickListener(ProfileSettingActivity profileSettingActivity) {
        this.activity = profileSettingActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
