/*
 * Click listener that asks the Play Core update manager to complete an update that has already
 * been downloaded, which installs it and restarts the app.
 */
package app.checkout.payment;

import android.view.View;

import com.prilefen.marketplace.activity.DashboardActivity;

import com.google.android.play.core.appupdate.AppUpdateManager;

import kotlin.jvm.internal.Intrinsics;

public final class DashboardUpdateClickListener implements View.OnClickListener {

    public final DashboardActivity dashboardActivity;

    public DashboardUpdateClickListener(DashboardActivity dashboardActivity) {
        this.dashboardActivity = dashboardActivity;
    }

    @Override
    public final void onClick(View view) {
        AppUpdateManager appUpdateManager = this.dashboardActivity.appUpdateManager;
        // A null manager throws UninitializedPropertyAccessException, so it must be set before
        // this view can be clicked.
        if (appUpdateManager != null) {
            appUpdateManager.completeUpdate();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
            throw null;
        }
    }
}
