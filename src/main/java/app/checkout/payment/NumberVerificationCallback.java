/*
 * Dialog listener for the number verification screen. Its positive button logs out through the
 * view model, calls clearAllPreferences with the application context, sets result code 2222 and
 * closes the screen. The negative and neutral buttons do nothing.
 */
package app.checkout.payment;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.prilefen.marketplace.activity.NumberVerificationActivity;
import com.prilefen.marketplace.activity.ProfileSettingActivity;

import app.cart.dialog.DialogActionListener;
import app.viewmodel.ProfileViewModel;

public final class NumberVerificationCallback implements DialogActionListener {
    public final NumberVerificationActivity activity;

    @Override
    public void onPositiveClick() {
        ProfileViewModel access$getViewModel$p = this.activity.viewModel;
        if (access$getViewModel$p != null) {
            // Logout is skipped when the view model is null, but the remaining steps still run.
            access$getViewModel$p.logout();
        }
        Context applicationContext = this.activity.getApplicationContext();
        // A null application context throws here, before preferences are touched.
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        unnamed.PreferenceCleaner.clearAllPreferences(applicationContext);
        NumberVerificationActivity numberVerificationActivity = this.activity;
        ProfileSettingActivity.getSecondaryRequestCode();
        // The result is set before finish so that the calling screen receives it when this one
        // closes.
        numberVerificationActivity.setResult(2222);
        this.activity.finish();
    }

    public NumberVerificationCallback(NumberVerificationActivity numberVerificationActivity) {
        this.activity = numberVerificationActivity;
    }

    @Override
    public void onNegativeClick() {
    }

    @Override
    public void onNeutralClick() {
    }
}
