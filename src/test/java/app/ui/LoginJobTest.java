/*
 * Drives the login page from a fresh, signed-out dashboard using the helpers inherited from
 * JobTest. The Google card must start the sign-in hub activity, a wrong password must bring up an
 * error dialog, and the right password must store an "auth" token that the server accepts. That
 * token is then carried through the signed-in dashboard into profile settings. There, logout must
 * clear the token from preferences and make the server reject it. The status helper asks the
 * server directly over HTTP, so those checks see the server's state rather than what the app
 * shows.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.prilefen.marketplace.JobTest;
import com.prilefen.marketplace.R;
import com.prilefen.marketplace.activity.DashboardActivity;
import com.prilefen.marketplace.activity.ProfileSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;

/** From the dashboard's profile tab, the login page: Google, e-mail with a wrong then the right password; logout. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest extends JobTest {
    @Test
    public void loginFromProfileTabThenLogout() throws Exception {
        DashboardActivity dashboard = profileTab();
        // show only prints the screen's texts to standard output and asserts nothing.
        show(dashboard);

        dashboard.findViewById(R.id.cv_google_login).performClick();
        // Robolectric records the started intent instead of launching anything, so only the target
        // class name can be checked here.
        Intent google = shadowOf(dashboard).getNextStartedActivity();
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", google.getComponent().getClassName());

        ((EditText) dashboard.findViewById(R.id.et_login_email)).setText("sita@example.com");
        ((EditText) dashboard.findViewById(R.id.et_login_password)).setText("wrong-password");
        dashboard.findViewById(R.id.btn_login).performClick();
        // The login answer arrives off the main thread, so waitFor idles the main looper and polls
        // dialogShows until it returns true, giving up after 100 tries about 100 ms apart.
        waitFor(() -> dialogShows("Invalid email or password"), "the wrong password's error");

        ((EditText) dashboard.findViewById(R.id.et_login_password)).setText("sita1234");
        dashboard.findViewById(R.id.btn_login).performClick();
        // getTextOfLatestToast is null until a toast has been shown, so this only waits for one to
        // appear; the next assertion checks its text.
        waitFor(() -> ShadowToast.getTextOfLatestToast(), "the welcome");
        assertEquals("Logged in", ShadowToast.getTextOfLatestToast());
        // The token is kept in a local variable so it can be replayed against the server after
        // logout has removed it from preferences.
        String token = PreferenceManager.getDefaultSharedPreferences(app()).getString("auth", null);
        // A 200 on the profile request shows that the server itself accepts the stored token, not
        // just that the app saved something.
        assertEquals(200, status(token));

        // A successful login starts a new dashboard; next takes that recorded intent and builds
        // the activity from it.
        DashboardActivity signedIn = next(dashboard, DashboardActivity.class);
        select(signedIn, 4);
        waitFor(() -> text(signedIn, "Sita Sharma"), "the profile");
        // clickMenuItem sends the item to the activity's options-menu handling as a tap would.
        shadowOf(signedIn).clickMenuItem(R.id.menu_profile_settings);
        ProfileSettingActivity settings = next(signedIn, ProfileSettingActivity.class);
        settings.findViewById(R.id.tv_profile_setting_logout).performClick();
        // Logout asks for confirmation in a custom dialog, and the positive button carries it out.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_customdialog_positive).performClick();
        // Checks the exact result code that the settings screen sets after logout.
        assertEquals(2222, shadowOf(settings).getResultCode());
        // getString returns its null default here only once the "auth" entry is gone.
        assertNull(PreferenceManager.getDefaultSharedPreferences(app()).getString("auth", null));
        // The old token is polled until the profile request answers 401; a status that never
        // becomes 401 fails once waitFor runs out of tries.
        waitFor(() -> status(token) == 401, "the server to end the session");
    }

    /** A fresh dashboard with the profile tab tapped: the login page while no one is signed in. */
    private static DashboardActivity profileTab() {
        // setup() runs the activity through create, start and resume and makes it visible, so the
        // navigation views exist before select clicks them.
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        select(dashboard, 4);
        return dashboard;
    }

    private static void select(Activity dashboard, int tab) {
        // The navigation view's first child is its menu view, whose children are the item views in
        // menu order, so tab 4 is the fifth item. Clicking that item view follows the same path as
        // a user's tap.
        BottomNavigationView navigation = dashboard.findViewById(R.id.dashboard_bottom_navigation);
        ((ViewGroup) navigation.getChildAt(0)).getChildAt(tab).performClick();
    }

    /** Whether the latest dialog (the app's snackbar) shows the message. */
    private static Boolean dialogShows(String message) {
        // A null latest dialog gives false, which keeps waitFor polling. Otherwise every view
        // under the decor view is searched, so a nested TextView that contains the message also
        // counts.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && views(dialog.getWindow().getDecorView()).stream()
                .anyMatch(v -> v instanceof TextView && ((TextView) v).getText().toString().contains(message));
    }

    /** The server's answer to the profile request with the given session token. */
    private static int status(String token) {
        try {
            // The path is appended to the base URL exactly as written.
            HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + "user/profile").openConnection();
            // The token goes into the Authorization header as is, with no scheme prefix.
            connection.setRequestProperty("Authorization", token);
            connection.setRequestProperty("platform", "android");
            // getResponseCode returns error statuses such as 401 without throwing. Only connection
            // failures reach the catch, which turns them into a test failure.
            return connection.getResponseCode();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
