/*
 * Follows an unverified user from the profile tab through two checks. The dashboard's request for
 * the e-mail check is captured as a for-result intent, and the screen is built by hand; the code
 * the resend produced is read from the test server and entered. The OK result is fed back to the
 * dashboard, which must then start the phone check. There a wrong OTP must leave the screen open
 * with an error dialog, while the server's OTP must close it. Feeding that result back must make
 * the profile's settings menu item visible.
 */
package com.prilefen.marketplace.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.prilefen.marketplace.JobTest;
import com.prilefen.marketplace.R;
import com.prilefen.marketplace.custom.EmailVerificationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * An unverified user opens the profile tab: the e-mail code first (resent, then entered), then the phone
 * number's OTP (a wrong code, then the one the server sent).
 */
@RunWith(RobolectricTestRunner.class)
public class VerificationJobTest extends JobTest {
    @Test
    public void emailCodeThenPhoneOtp() {
        signIn("hari@example.com", "hari1234");
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // The bottom navigation's first child holds the item views; the one at index 4 is tapped
        // to open the profile tab.
        BottomNavigationView navigation = dashboard.findViewById(R.id.dashboard_bottom_navigation);
        ((ViewGroup) navigation.getChildAt(0)).getChildAt(4).performClick();
        // The e-mail check is started for a result, so its intent comes from the for-result queue
        // and is answered later through receiveResult.
        ShadowActivity.IntentForResult emailIntent = waitFor(() -> shadowOf(dashboard).getNextStartedActivityForResult(), "the e-mail check");
        assertEquals(EmailVerificationActivity.class.getName(), emailIntent.intent.getComponent().getClassName());
        // Robolectric records started activities without launching them, so the e-mail screen is
        // built from the captured intent.
        EmailVerificationActivity email = Robolectric.buildActivity(EmailVerificationActivity.class, emailIntent.intent).setup().get();
        email.findViewById(R.id.btn_profile_verification_resend).performClick();
        // The key is "mail:" plus the address. Waiting for a code there makes sure the resend
        // reached the server before the code is typed.
        waitFor(() -> server.lastCode("mail:hari@example.com"), "the mailed code");
        type(email, R.id.et_profile_verification_code, server.lastCode("mail:hari@example.com"));
        email.findViewById(R.id.btn_profile_verification_verify).performClick();
        waitFor(email::isFinishing, "the e-mail check to end");
        assertEquals(Activity.RESULT_OK, shadowOf(email).getResultCode());

        // The finished e-mail screen's result is handed to the dashboard by hand; the phone check
        // must follow from it.
        shadowOf(dashboard).receiveResult(emailIntent.intent, Activity.RESULT_OK, null);
        Intent phoneIntent = waitFor(() -> shadowOf(dashboard).getNextStartedActivity(), "the phone check");
        NumberVerificationActivity phone = Robolectric.buildActivity(NumberVerificationActivity.class, phoneIntent).setup().get();
        // The PIN entry starts hidden and shows once the code has been sent, which the wait below
        // relies on.
        assertFalse(phone.findViewById(R.id.container_numberverification_pin).isShown());
        type(phone, R.id.et_numberverification_number, "9822222222");
        phone.findViewById(R.id.btn_sendverificationcode).performClick();
        waitFor(() -> phone.findViewById(R.id.container_numberverification_pin).isShown(), "the PIN entry");
        String otp = server.lastCode("otp:9822222222");
        // The wrong code is built from the real one, so it always differs: "1111" when the OTP is
        // "0000", otherwise "0000" (an OTP of "4821" gives "0000").
        type(phone, R.id.et_numberverification_otpcode, otp.equals("0000") ? "1111" : "0000");
        phone.findViewById(R.id.btn_verifynumber).performClick();
        waitFor(() -> dialogShows("The OTP is not valid"), "the wrong code's error");
        // A rejected code must leave the phone screen open, so the right code can be typed into
        // the same field.
        assertFalse(phone.isFinishing());

        type(phone, R.id.et_numberverification_otpcode, otp);
        phone.findViewById(R.id.btn_verifynumber).performClick();
        waitFor(phone::isFinishing, "the phone check to end");
        assertEquals("Mobile number verified", ShadowToast.getTextOfLatestToast());
        shadowOf(dashboard).receiveResult(phoneIntent, Activity.RESULT_OK, null);
        // The settings item becoming visible in the options menu is taken as the sign of a
        // verified user's profile.
        waitFor(() -> shadowOf(dashboard).getOptionsMenu().findItem(R.id.menu_profile_settings).isVisible(),
                "the profile of a verified user");
    }

    /**
     * True when the latest dialog's window holds a TextView containing message. It is false while
     * no dialog exists yet, so it can be polled before the error appears.
     */
    private static Boolean dialogShows(String message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && views(dialog.getWindow().getDecorView()).stream()
                .anyMatch(v -> v instanceof TextView && ((TextView) v).getText().toString().contains(message));
    }
}
