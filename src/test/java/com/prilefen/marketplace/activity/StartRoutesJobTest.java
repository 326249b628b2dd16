/*
 * Checks how SplashScreen routes two start intents. One is a VIEW deep link whose path ends in a
 * search word; the other is a launcher intent carrying push-message extras that point to an
 * offer's category. Each test builds the splash with its intent, takes the dashboard that the
 * splash started, and then the screen that the dashboard started from the same data.
 */
package com.prilefen.marketplace.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.prilefen.marketplace.JobTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** A deep link and a tapped push message (its data handed to the launcher) open through SplashScreen the screens they name. */
@RunWith(RobolectricTestRunner.class)
public class StartRoutesJobTest extends JobTest {
    @Before
    public void notTheFirstOpen() {
        // Marks the app as opened before, so each test runs the routing of a returning user.
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putBoolean("prefs_first_open", false).commit();
    }

    @Test
    public void deepLinkOpensTheSearch() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/app/search/shoes"));
        SearchActivity search = next(dashboardFrom(link), SearchActivity.class);
        // Advances the main looper two seconds before the results for "shoes", the link's last
        // path segment, are awaited.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        waitFor(() -> text(search, "Trail Running Shoes"), "the search results for the link's word");
        show(search);
    }

    @Test
    public void pushMessageDataOpensTheOffersCategory() {
        // Every extra is a string, is_external_link included, as in a push message's data map,
        // which holds only strings.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .putExtra("click_action", "offer").putExtra("url", "/category/fashion").putExtra("is_external_link", "false");
        ProductByCategoryDetailActivity category = next(dashboardFrom(launcher), ProductByCategoryDetailActivity.class);
        waitFor(() -> text(category, "Classic Cotton Shirt"), "the offer's category products");
        show(category);
    }

    private static DashboardActivity dashboardFrom(Intent intent) {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, intent).setup().get();
        // Advances the main looper 300 ms after setup, before the dashboard the splash started is
        // taken.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        return next(splash, DashboardActivity.class);
    }
}
