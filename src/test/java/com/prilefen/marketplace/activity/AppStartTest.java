/*
 * Checks the app's start path from SplashScreen. On a first open, the splash must start
 * ClearService and then, after 300 ms of looper time, the walkthrough. The walkthrough's three
 * pages are stepped through with its Next button into the dashboard, where the test waits for a
 * shown list with rows. On a later open, marked by prefs_first_open set to false, the splash must
 * go straight to the dashboard. Each screen reached is printed with show along the way.
 */
package com.prilefen.marketplace.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.prilefen.marketplace.JobTest;
import com.prilefen.marketplace.R;
import com.prilefen.marketplace.services.ClearService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The start: SplashScreen, the walkthrough on the first open, then the dashboard with the home tab filled from
 * the stand-in shop server. Also the README's start command: it prints each screen it reaches and what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends JobTest {
    @Test
    public void firstOpenShowsWalkthroughThenDashboard() {
        Application app = app();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        show(splash);
        // The started service is read from the application's shadow, which records the start
        // without running the service.
        assertEquals(ClearService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // Runs every main-looper task due within the next 300 ms of its clock before the next
        // screen is looked for.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        walkthrought2 walkthrough = next(splash, walkthrought2.class);
        assertEquals(3, walkthrough.pagerAdapter.getCount());
        // The current page is checked before each Next click. The clicks on the first two pages
        // move the pager on, and the one on the last page leads to the dashboard.
        for (int page = 0; page < 3; page++) {
            assertEquals(page, walkthrough.viewPager.getCurrentItem());
            show(walkthrough);
            walkthrough.nextButton.performClick();
        }
        DashboardActivity dashboard = next(walkthrough, DashboardActivity.class);
        BottomNavigationView navigation = dashboard.findViewById(R.id.dashboard_bottom_navigation);
        assertEquals(5, navigation.getMenu().size());
        // The home rows come from the server off the main thread, so the first shown list with at
        // least one row is polled for.
        RecyclerView home = waitFor(() -> shownListWithRows(dashboard), "the home tab's rows");
        show(dashboard);
        assertTrue("the home tab shows the server's data", home.getAdapter().getItemCount() > 0);
    }

    @Test
    public void laterOpenGoesStraightToDashboard() {
        // commit writes synchronously, so the splash reads false when it is created.
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putBoolean("prefs_first_open", false).commit();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Returns null while no shown RecyclerView has an adapter with items, which keeps waitFor
     * polling.
     */
    private static RecyclerView shownListWithRows(Activity activity) {
        for (View view : views(activity.getWindow().getDecorView())) {
            if (view instanceof RecyclerView && view.isShown() && ((RecyclerView) view).getAdapter() != null
                    && ((RecyclerView) view).getAdapter().getItemCount() > 0) {
                return (RecyclerView) view;
            }
        }
        return null;
    }
}
