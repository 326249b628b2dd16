package com.prilefen.marketplace.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookSdk;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.prilefen.marketplace.R;
import com.prilefen.marketplace.services.ClearService;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer;

/**
 * The start: SplashScreen, the walkthrough on the first open, then the dashboard with the home tab filled from
 * the stand-in shop server. Also the README's start command: it prints each screen it reaches and what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private static ShopServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ShopServer.start(0);
        System.setProperty("shop.base.url", server.baseUrl());
        System.setProperty("wallet.base.url", server.walletUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signInServices() {
        // On a device the SDKs' start-up providers do this; Robolectric starts no content providers here.
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication());
        }
        // Firebase Messaging needs a FirebaseApp, which a device gets from its google-services configuration.
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication(), new FirebaseOptions.Builder()
                    .setApplicationId("1:1:android:1").setApiKey("test").setProjectId("test").build());
        }
    }

    @Test
    public void firstOpenShowsWalkthroughThenDashboard() {
        Application app = RuntimeEnvironment.getApplication();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        show(splash);
        assertEquals(ClearService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(walkthrought2.class.getName(), next.getComponent().getClassName());

        walkthrought2 walkthrough = Robolectric.buildActivity(walkthrought2.class, next).setup().get();
        assertEquals(3, walkthrough.pagerAdapter.getCount());
        for (int page = 0; page < 3; page++) {
            assertEquals(page, walkthrough.viewPager.getCurrentItem());
            show(walkthrough);
            walkthrough.nextButton.performClick();
        }
        next = shadowOf(walkthrough).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        assertDashboardShowsHome(next);
    }

    @Test
    public void laterOpenGoesStraightToDashboard() {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("prefs_first_open", false).commit();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
    }

    private static void assertDashboardShowsHome(Intent intent) {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, intent).setup().get();
        BottomNavigationView navigation = dashboard.findViewById(R.id.dashboard_bottom_navigation);
        assertEquals(5, navigation.getMenu().size());
        RecyclerView home = waitForRows(dashboard);
        show(dashboard);
        assertTrue("the home tab shows the server's data", home.getAdapter().getItemCount() > 0);
    }

    /** Lets the requests to the stand-in server finish and their answers reach the main thread. */
    private static RecyclerView waitForRows(Activity activity) {
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            for (View view : views(activity.getWindow().getDecorView())) {
                if (view instanceof RecyclerView && view.isShown() && ((RecyclerView) view).getAdapter() != null
                        && ((RecyclerView) view).getAdapter().getItemCount() > 0) {
                    return (RecyclerView) view;
                }
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no list on " + activity.getClass().getSimpleName() + " got rows");
    }

    /** Prints the screen's name and the texts it shows. */
    private static void show(Activity activity) {
        StringBuilder texts = new StringBuilder();
        for (View view : views(activity.getWindow().getDecorView())) {
            if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
                texts.append(" | ").append(((TextView) view).getText());
            }
        }
        System.out.println("[screen] " + activity.getClass().getSimpleName() + texts);
    }

    private static List<View> views(View root) {
        List<View> all = new ArrayList<>();
        all.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                all.addAll(views(((ViewGroup) root).getChildAt(i)));
            }
        }
        return all;
    }
}
