/*
 * Handles the Yes button of the coupon verification dialog by asking the cart fragment's
 * TabNavigator to switch to tab index 4. If the fragment has no activityListener, the click does
 * nothing.
 */
package app.ui;

import android.content.DialogInterface;

import app.auth.AppConstants;

public final class VerifyDialogClickListener implements DialogInterface.OnClickListener {
    public final CartFragment fragment;

    public VerifyDialogClickListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        TabNavigator tabNavigator = this.fragment.activityListener;
        if (tabNavigator != null) {
            AppConstants.getProfileTab();
            tabNavigator.navigateTo(4);
        }
    }
}
