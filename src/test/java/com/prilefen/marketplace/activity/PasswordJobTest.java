/*
 * Takes Sita's password through three values on the test server: the forgotten one is reset with
 * the emailed code, and the reset one is then changed from the profile settings. Each step fills a
 * form, submits it, waits until its activity finishes and checks the toast. After each step the
 * test drops the stored session and signs in with the new password, which proves the server
 * accepted it. The reset screen is started by the forgot screen, so the steps must run in this
 * order.
 */
package com.prilefen.marketplace.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.view.ViewGroup;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.prilefen.marketplace.JobTest;
import com.prilefen.marketplace.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Forgot password from the login page, reset with the mailed code; then change it from the settings. */
@RunWith(RobolectricTestRunner.class)
public class PasswordJobTest extends JobTest {
    @Test
    public void forgotResetThenChange() {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        BottomNavigationView navigation = dashboard.findViewById(R.id.dashboard_bottom_navigation);
        ((ViewGroup) navigation.getChildAt(0)).getChildAt(4).performClick();
        dashboard.findViewById(R.id.tv_forgot_password).performClick();
        PasswordResetActivity forgot = next(dashboard, PasswordResetActivity.class);
        type(forgot, R.id.et_password_reset, "sita@example.com");
        forgot.findViewById(R.id.btn_reset_password).performClick();
        waitFor(forgot::isFinishing, "the reset code to be sent");
        assertEquals("A password reset code was sent to sita@example.com", ShadowToast.getTextOfLatestToast());

        ChangeForgotPasswordActivity reset = next(forgot, ChangeForgotPasswordActivity.class);
        // The code typed is the last one the test server recorded for this address under the
        // reset: key.
        type(reset, R.id.et_code_passwordchange, server.lastCode("reset:sita@example.com"));
        type(reset, R.id.et_newpassword, "sita5678");
        type(reset, R.id.et_repassword, "sita5678");
        reset.findViewById(R.id.btn_changepassword).performClick();
        waitFor(reset::isFinishing, "the reset");
        assertEquals("Password changed. Please login.", ShadowToast.getTextOfLatestToast());
        signOut();
        // Signing in with sita5678 succeeds only if the reset reached the server.
        signIn("sita@example.com", "sita5678");

        // The settings screen is built directly rather than through the dashboard, and the
        // password change is reached from its profile edit screen.
        ProfileSettingActivity settings = Robolectric.buildActivity(ProfileSettingActivity.class).setup().get();
        settings.findViewById(R.id.tv_profile_setting_profileinfo).performClick();
        ProfileEditActivity edit = next(settings, ProfileEditActivity.class);
        edit.findViewById(R.id.container_change_password).performClick();
        ChangePasswordActivity change = next(edit, ChangePasswordActivity.class);
        type(change, R.id.et_changepassword_oldpassword, "sita5678");
        type(change, R.id.et_changepassword_newpw, "sita9999");
        type(change, R.id.et_changepassword_repw, "sita9999");
        change.findViewById(R.id.btn_changepassword).performClick();
        waitFor(change::isFinishing, "the change");
        assertEquals("Change password success", ShadowToast.getTextOfLatestToast());
        signOut();
        signIn("sita@example.com", "sita9999");
    }

    /** Forgets the stored session, so that signing in waits for a new one. */
    private static void signOut() {
        // commit() writes synchronously, so the removal is done before the next signIn reads the
        // preferences.
        PreferenceManager.getDefaultSharedPreferences(app()).edit().remove("auth").commit();
    }
}
