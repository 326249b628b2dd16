/*
 * Registers a new user from the login page and then signs in as that user. The register text and
 * the reCAPTCHA row are pressed through tap(), which sends touch events to the parent. The form is
 * first sent without an email to check its error, and then completed. The shadow keeps the last
 * open task in a static field, so the tap must have called verifyWithRecaptcha before the test
 * sets that task's result.
 */
package com.prilefen.marketplace.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.safetynet.SafetyNetClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.prilefen.marketplace.JobTest;
import com.prilefen.marketplace.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * From the login page's "Register" text, sign-up with the terms and the reCAPTCHA row. No Play services app
 * answers the reCAPTCHA check under Robolectric, so the SafetyNet client hands back a task that the test completes
 * with a token, as Play services would: the real task then calls the listener the screen registered.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RegisterJobTest.PlayServicesRecaptcha.class)
public class RegisterJobTest extends JobTest {
    @Test
    public void registerWithTermsAndRecaptcha() {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        BottomNavigationView navigation = dashboard.findViewById(R.id.dashboard_bottom_navigation);
        ((ViewGroup) navigation.getChildAt(0)).getChildAt(4).performClick();
        tap(dashboard.findViewById(R.id.tv_profile_registertext));
        RegisterActivity register = next(dashboard, RegisterActivity.class);
        show(register);

        type(register, R.id.et_register_name, "Ram Karki");
        type(register, R.id.et_register_mob_number, "9811111111");
        type(register, R.id.et_register_password, "ram12345");
        type(register, R.id.et_register_confirmpassword, "ram12345");
        // Submitting with every field filled except the email must stop at the email field's
        // error.
        register.findViewById(R.id.card_register).performClick();
        assertEquals(register.getString(R.string.email_validation_error),
                String.valueOf(((EditText) register.findViewById(R.id.et_register_email)).getError()));

        type(register, R.id.et_register_email, "ram@example.com");
        ((CheckBox) register.findViewById(R.id.cb_terms_and_conditions)).setChecked(true);
        // The tap makes the screen call verifyWithRecaptcha, which the shadow answers with an open
        // task stored in pending.
        tap(register.findViewById(R.id.cb_recaptcha));
        SafetyNetApi.RecaptchaTokenResponse response = new SafetyNetApi.RecaptchaTokenResponse();
        response.setResult(new SafetyNetApi.RecaptchaTokenResult() {
            public String getTokenResult() { return "recaptcha-token"; }
            public Status getStatus() { return Status.RESULT_SUCCESS; }
        });
        // Completing the task runs its success listener on the main looper, so the looper is idled
        // before the toast and the checked row are read.
        PlayServicesRecaptcha.pending.setResult(response);
        ShadowLooper.idleMainLooper();
        assertEquals(register.getString(R.string.recaptcha_verification_success), ShadowToast.getTextOfLatestToast());
        assertTrue(((CheckBox) register.findViewById(R.id.cb_recaptcha)).isChecked());

        register.findViewById(R.id.card_register).performClick();
        waitFor(register::isFinishing, "the sign-up");
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
        assertEquals("Registered. A verification code was sent to ram@example.com", ShadowToast.getTextOfLatestToast());
        // The stored session is removed, so signIn has to log in with the new account's password.
        PreferenceManager.getDefaultSharedPreferences(app()).edit().remove("auth").commit();
        signIn("ram@example.com", "ram12345");
    }

    /** A finger's tap on the view: the touch goes through its parent, as the window would deliver it. */
    private static void tap(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        // The view's centre in its parent's coordinates; for example, left 100 and width 200 give
        // x = 200.
        float x = view.getLeft() + view.getWidth() / 2f, y = view.getTop() + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event is stamped 50 ms after the down, well under the long-press timeout, so the
        // view handles it as a tap.
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // A click that comes from touch is posted by the view rather than run at once, so the
        // looper is idled to run it.
        ShadowLooper.idleMainLooper();
    }

    /** Stands in for the Play services app's side of the check: the task stays open until the test completes it. */
    @Implements(SafetyNetClient.class)
    public static class PlayServicesRecaptcha {
        /**
         * Static because Robolectric creates the shadow instance; the test reaches the task only
         * through this field, which each call replaces.
         */
        static TaskCompletionSource<SafetyNetApi.RecaptchaTokenResponse> pending;

        @Implementation
        protected Task<SafetyNetApi.RecaptchaTokenResponse> verifyWithRecaptcha(String siteKey) {
            pending = new TaskCompletionSource<>();
            return pending.getTask();
        }
    }
}
