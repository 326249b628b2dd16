package app.checkout.payment;

import android.view.View;

import com.prilefen.marketplace.activity.DashboardActivity;

import d.m.a.e.a.a.b;

import kotlin.jvm.internal.Intrinsics;

public final class DashboardUpdateClickListener implements View.OnClickListener {

    public final DashboardActivity dashboardActivity;

    public DashboardUpdateClickListener(DashboardActivity dashboardActivity) {
        this.dashboardActivity = dashboardActivity;
    }

    @Override
    public final void onClick(View view) {
        b appUpdateManager = this.dashboardActivity.appUpdateManager;
        if (appUpdateManager != null) {
            appUpdateManager.a();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
            throw null;
        }
    }
}
