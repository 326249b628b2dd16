/*
 * Dialog listener that signs out on a positive click. It calls logout on the view model when one
 * is present, clears all preferences, and finishes the activity with result code 2222. Negative
 * and neutral clicks do nothing.
 */
package app.cart.dialog;

import android.content.Context;

import com.prilefen.marketplace.activity.ProfileSettingActivity;
import com.prilefen.marketplace.custom.EmailVerificationActivity;

import unnamed.PreferenceCleaner;

public final class SignOutListener implements DialogActionListener {
    public final EmailVerificationActivity activity;

    public SignOutListener(EmailVerificationActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onPositiveClick() {
        if (activity.viewModel != null) {
            activity.viewModel.logout();
        }
        Context context = activity.getApplicationContext();
        PreferenceCleaner.clearAllPreferences(context);
        ProfileSettingActivity.getSecondaryRequestCode();
        // setResult comes before finish so the caller receives 2222.
        activity.setResult(2222);
        activity.finish();
    }

    @Override
    public void onNeutralClick() {

    }

    @Override
    public void onNegativeClick() {

    }
}
