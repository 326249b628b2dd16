/*
 * Drives the profile screen's info entries under Robolectric. Each container click starts an
 * activity that next() picks up, and the test checks what that activity's WebView was last given.
 * About-us and the return policy are checked by the HTML passed to loadDataWithBaseURL, the FAQ by
 * the URL it loads, and contact-us by the form's validation, a reCAPTCHA answer handed to the
 * screen's listener, and the thank-you toast after submitting. All screens are opened from the one
 * dashboard, except the return policy, which is opened from the policy chooser.
 */
package com.prilefen.marketplace.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.common.api.Status;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.prilefen.marketplace.JobTest;
import com.prilefen.marketplace.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.checkout.payment.ContactUsRecaptchaListener;

/** The profile's info pages: about us and a policy from the server, the FAQ in the browser, the contact-us form sent to the server. */
@RunWith(RobolectricTestRunner.class)
public class InfoPagesJobTest extends JobTest {
    @Test
    public void pagesComeFromTheServerAndTheContactFormReachesIt() {
        signIn("sita@example.com", "sita1234");
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.<BottomNavigationView>findViewById(R.id.dashboard_bottom_navigation).setSelectedItemId(4);

        dashboard.findViewById(R.id.container_profile_about_us).performClick();
        AboutActivity about = next(dashboard, AboutActivity.class);
        assertEquals("About Us", about.toolbar.getTitle());
        // The about-us text arrives from the server later, so the page is polled rather than
        // checked once; page() gives an empty string until loadDataWithBaseURL has been called.
        waitFor(() -> page(about.webView).contains("An online marketplace"), "the about-us page");

        dashboard.findViewById(R.id.container_profile_privacypolicy).performClick();
        // The policy entry opens a chooser; its return-policy view opens AboutActivity again, this
        // time started from the chooser rather than the dashboard.
        PrivacyPolicyVariantActivity policies = next(dashboard, PrivacyPolicyVariantActivity.class);
        policies.returnPolicyView.performClick();
        AboutActivity policy = next(policies, AboutActivity.class);
        waitFor(() -> page(policy.webView).contains("Unused items can be returned"), "the return policy");

        dashboard.findViewById(R.id.container_profile_faq).performClick();
        BrowserActivity faq = next(dashboard, BrowserActivity.class);
        // The FAQ page is not fetched: only the URL handed to the WebView is checked, through its
        // shadow.
        assertEquals("https://www.shop.example/faq", shadowOf(faq.webView).getLastLoadedUrl());

        dashboard.findViewById(R.id.container_profile_contact_us).performClick();
        ContactUsActivity contact = next(dashboard, ContactUsActivity.class);
        waitFor(() -> page(contact.webView).contains("support@shop.example"), "the contact details");
        // Submitting the empty form must stop before any request, with an error on the name field.
        contact.btnSubmit.performClick();
        assertNotNull("a name is asked for", contact.etName.getError());
        contact.etName.setText("Sita Sharma");
        contact.etEmail.setText("sita@example.com");
        contact.etSubject.setText("Late delivery");
        contact.etMessage.setText("My order #1 came a week late.");
        contact.containerCaptcha.performClick();
        // Play services' reCAPTCHA is absent here: its answer reaches the listener the screen registered
        SafetyNetApi.RecaptchaTokenResponse answer = new SafetyNetApi.RecaptchaTokenResponse();
        // The token result is built inline with a fixed token and RESULT_SUCCESS, the two values
        // the listener can read from it.
        answer.setResult(new SafetyNetApi.RecaptchaTokenResult() {
            public String getTokenResult() { return "token-1"; }
            public Status getStatus() { return Status.RESULT_SUCCESS; }
        });
        new ContactUsRecaptchaListener<>(contact).onSuccess(answer);
        contact.btnSubmit.performClick();
        // The activity finishes only after the server has answered, so isFinishing is the wait
        // condition and the toast is read after it.
        waitFor(contact::isFinishing, "the message to be sent");
        assertEquals("Thank you, we will get back to you soon", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Returns the data of the last loadDataWithBaseURL call, or "" if there was none, so the
     * callers' contains() checks fail instead of throwing while the page is still loading.
     */
    private static String page(WebView view) {
        return shadowOf(view).getLastLoadDataWithBaseURL() == null ? "" : shadowOf(view).getLastLoadDataWithBaseURL().data;
    }
}
