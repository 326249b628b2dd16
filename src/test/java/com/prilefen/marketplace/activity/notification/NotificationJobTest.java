/*
 * Covers push messages in two tests. The first calls FcmMessagingService.onMessageReceived
 * directly with a message that has only data keys. It reads the posted notification from the
 * NotificationManager shadow and fires its content intent. It then follows the intents this
 * starts: the dashboard first, then the product page the dashboard starts from the same extras.
 * The second test signs in and opens the notification list. It then asks the test server over HTTP
 * whether the count of new notifications has dropped to zero, which shows that opening the list
 * marked them seen.
 */
package com.prilefen.marketplace.activity.notification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.google.firebase.messaging.RemoteMessage;
import com.prilefen.marketplace.JobTest;
import com.prilefen.marketplace.activity.DashboardActivity;
import com.prilefen.marketplace.activity.productdetail.ContentDetailActivity;
import com.prilefen.marketplace.services.FcmMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import app.auth.AppConstants;

/** Push messages become system notifications whose tap opens the screen they name; the list and its seen mark. */
@RunWith(RobolectricTestRunner.class)
public class NotificationJobTest extends JobTest {
    @Test
    public void messageWithSomeKeysIsPostedAndItsTapOpensTheProduct() throws Exception {
        // The message has no notification payload, so the posted title and body must come from
        // these data keys.
        Map<String, String> data = new HashMap<>();
        data.put("title", "Shoes on sale");
        data.put("body", "20% off running shoes.");
        data.put("click_action", "product_promotion");
        // For click_action product_promotion, url holds the product's id, which the final
        // assertion expects as PRODUCT_ID.
        data.put("url", "trail-running-shoes");
        FcmMessagingService service = Robolectric.buildService(FcmMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("end_user").setData(data).build());

        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification must be posted for one message.
        assertEquals(1, shadowOf(manager).size());
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Shoes on sale", posted.extras.getString(Notification.EXTRA_TITLE));
        // Sending the content intent stands in for the user's tap; idling the main looper lets the
        // start it causes be recorded on the application's shadow.
        posted.contentIntent.send();
        ShadowLooper.idleMainLooper();
        Intent dashboard = shadowOf(app()).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), dashboard.getComponent().getClassName());
        // The dashboard is built from the intent the tap started, and it must pass the message's
        // url on to the product page.
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class, dashboard).setup().get();
        Intent product = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContentDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("trail-running-shoes", product.getStringExtra(AppConstants.PRODUCT_ID));
    }

    @Test
    public void listShowsTheServersNotificationsAndMarksThemSeen() throws Exception {
        signIn("sita@example.com", "sita1234");
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        waitFor(() -> text(activity, "Shoes on sale"), "the notification list");
        show(activity);
        // Three is the number of notifications the test server holds for this user.
        assertEquals("the server's three notifications, by date", 3, activity.adapter.getItemCount());
        // The stored auth value goes out as the authorization header, so the server answers for
        // the signed-in user.
        String auth = PreferenceManager.getDefaultSharedPreferences(app()).getString("auth", "");
        waitFor(() -> get("notification/count/new", auth).contains("\"notificationCount\":0"), "the count to reach 0");
    }

    /**
     * Returns the whole response body for path on the test server. The "\A" delimiter makes
     * Scanner read the stream as one token. Any failure becomes an AssertionError: an HTTP error
     * status (getInputStream throws on 4xx and 5xx), or an empty body, on which next throws.
     */
    private static String get(String path, String auth) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            connection.setRequestProperty("authorization", auth);
            connection.setRequestProperty("platform", "android");
            try (Scanner body = new Scanner(new InputStreamReader(connection.getInputStream())).useDelimiter("\\A")) {
                return body.next();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
