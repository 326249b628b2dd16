package com.prilefen.marketplace.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.prilefen.marketplace.JobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The dashboard's update check. Play's update service is absent here: the dashboard makes its check at the start
 * against the real manager, then checks again, as it does when a screen it started comes back unfinished, against
 * Play Core's own fake with an update on offer.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateJobTest extends JobTest {
    @Test
    public void anOfferedUpdateStartsThePlayUpdateFlow() {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        FakeAppUpdateManager play = new FakeAppUpdateManager(dashboard);
        play.setUpdateAvailable(2);
        dashboard.appUpdateManager = play;
        dashboard.onActivityResult(7, Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();
        assertTrue("Play's update dialog is shown", play.isConfirmationDialogVisible());
        play.userAcceptsUpdate();
        assertEquals(Integer.valueOf(AppUpdateType.FLEXIBLE), play.getTypeForUpdateInProgress());
    }
}
