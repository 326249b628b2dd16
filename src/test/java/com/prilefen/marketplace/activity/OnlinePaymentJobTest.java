/*
 * Runs one checkout through every payment option in turn and checks that each ends without payment
 * while the checkout stays open with the same cart. The payment step is reached once; confirm()
 * then moves between the payment and confirmation pages of the view pager for each method. Each
 * gateway's outcome is checked its own way: an error dialog found by reported(), a toast, a log
 * line, or a result passed back through onActivityResult. Because reported() remembers how many
 * dialogs it has already matched, the methods must run in this order within one test.
 */
package com.prilefen.marketplace.activity;

import static com.prilefen.marketplace.activity.CheckoutJobTest.addToCart;
import static com.prilefen.marketplace.activity.CheckoutJobTest.choose;
import static com.prilefen.marketplace.activity.CheckoutJobTest.get;
import static com.prilefen.marketplace.activity.CheckoutJobTest.page;
import static com.prilefen.marketplace.activity.CheckoutJobTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.esewa.android.sdk.payment.ESewaPaymentActivity;
import com.prilefen.marketplace.JobTest;
import com.prilefen.marketplace.R;
import com.prilefen.marketplace.activity.productdetail.PaymentBrowserActivity;
import com.velvivan.imepaysdk.presentation.view.activity.BriviDexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import app.api.mapper.ApiConfig;
import app.pay.fragment.ConfirmationFragment;
import app.pay.fragment.MsisdnPromptFragment;
import app.pay.fragment.OtpFragment;
import app.pay.fragment.TryAgainFragment;

/**
 * Online payment: each gateway that the payment step launches reaches its stand-in, ends unpaid and is
 * reported (verified with the shop where the code does), and the cart stays for another try.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlinePaymentJobTest extends JobTest {
    /**
     * The text the app's error dialog must contain after a gateway ends without payment;
     * reported() looks for it as a substring.
     */
    static final String UNPAID = "Payment was not received";

    @Test
    public void eachGatewayEndsUnpaidAndIsReportedWithTheCartKept() throws Exception {
        // The static API address is set before any screen is built, so the gateway requests made
        // during the test go to the test server's wallet URL.
        ApiConfig.url = server.walletUrl();
        signIn("sita@example.com", "sita1234");
        addToCart("p02", "p02v1");
        CheckOutActivity checkout = Robolectric.buildActivity(CheckOutActivity.class).setup().get();
        // Checkout goes on only once the default address has loaded, so the test waits for its
        // street before clicking checkout on page 0.
        waitFor(() -> text(checkout, "Thamel Marg"), "the default address");
        page(checkout, 0).findViewById(R.id.btn_cartdetail_checkout).performClick();

        // Khalti starts no activity here, so confirm() does not wait for one and the only outcome
        // checked is the error dialog.
        confirm(checkout, "Khalti");
        reported(UNPAID);

        confirm(checkout, "eSewa");
        ESewaPaymentActivity esewa = next(checkout, ESewaPaymentActivity.class);
        // The eSewa screen's result is passed back by hand with request code 3333, because
        // Robolectric does not deliver a started activity's result to its caller.
        checkout.onActivityResult(3333, shadowOf(esewa).getResultCode(), shadowOf(esewa).getResultIntent());
        assertEquals("Canceled By User", ShadowToast.getTextOfLatestToast());

        confirm(checkout, "IME Pay");
        BriviDexActivity wallet = next(checkout, BriviDexActivity.class);
        // The wallet screen swaps its steps as fragments in one container, so each step is awaited
        // by checking the type of the fragment current() returns.
        MsisdnPromptFragment msisdn = (MsisdnPromptFragment) current(wallet);
        msisdn.msisdnField.setText("9800000001");
        msisdn.submitButton.performClick();
        ConfirmationFragment pin = waitFor(() -> current(wallet) instanceof ConfirmationFragment
                ? (ConfirmationFragment) current(wallet) : null, "the PIN step");
        pin.pinEditText.setText("1234");
        pin.submitButton.performClick();
        OtpFragment otp = waitFor(() -> current(wallet) instanceof OtpFragment ? (OtpFragment) current(wallet) : null, "the OTP step");
        // The OTP typed is the last code the test server recorded for this number.
        otp.otpField.setText(server.lastCode("wallet:9800000001"));
        otp.submitButton.performClick();
        TryAgainFragment declined = waitFor(() -> current(wallet) instanceof TryAgainFragment
                ? (TryAgainFragment) current(wallet) : null, "the wallet's answer");
        assertEquals("Payment declined: the wallet stand-in takes no money", declined.messageText.getText().toString());
        // Backing out of the wallet asks for confirmation; its positive button ends the wallet
        // flow, and the checkout's error dialog is then expected.
        wallet.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        reported(UNPAID);

        confirm(checkout, "Fonepay");
        // Fonepay and NIC Asia Card open the in-app payment browser; followGatewayPage plays its
        // redirect and passes the result on with that gateway's request code.
        followGatewayPage(checkout, next(checkout, PaymentBrowserActivity.class), 32145);
        reported(UNPAID);

        confirm(checkout, "NIC Asia Card");
        followGatewayPage(checkout, next(checkout, PaymentBrowserActivity.class), 45321);
        reported(UNPAID);

        confirm(checkout, "Prabhu Pay");
        reported(UNPAID);

        confirm(checkout, "Cellpay");
        // Cellpay's own checkout screen is only started; the outcome checked is the first log
        // entry under the payment_declined tag.
        next(checkout, com.norrira.cellpay_sdk.CheckOutActivity.class);
        assertEquals("Cellpay payment was not made.", ShadowLog.getLogsForTag("payment_declined").get(0).msg);

        // After every gateway the checkout is still open and the locally stored cart id equals the
        // one in the server's profile, so no attempt cleared or replaced the cart.
        assertFalse(checkout.isFinishing());
        assertEquals(prefs("PREF_CART_ID"), get("user/profile").getAsJsonObject("data").get("cart_id").getAsString());
    }

    /** From the payment step: the option, Continue, then Confirm on the confirmation step; back to the payment step after. */
    private static void confirm(CheckOutActivity checkout, String method) {
        // Page 2 is the confirmation step; after an earlier method the pager is still on it, so it
        // goes back first, or choose() would act on the wrong page.
        if (checkout.viewPager.getCurrentItem() == 2) {
            page(checkout, 2).findViewById(R.id.btn_confirmationpage_goback).performClick();
        }
        choose(checkout, method);
        waitFor(() -> checkout.viewPager.getCurrentItem() == 2, "the confirmation step for " + method);
        page(checkout, 2).findViewById(R.id.btn_confirmationpage_confirm).performClick();
        // Khalti and Prabhu start no activity, so for them the wait ends at once; for the others
        // it ends when a started activity is queued, and peek leaves that intent in the queue.
        waitFor(() -> shadowOf(checkout).peekNextStartedActivity() != null || method.startsWith("Khalti")
                || method.startsWith("Prabhu"), method + " launched");
    }

    /** The gateway page as the WebView would load it; its redirect goes to the activity's WebViewClient. */
    private static void followGatewayPage(CheckOutActivity checkout, PaymentBrowserActivity browser, int request)
            throws Exception {
        Intent started = browser.getIntent();
        // The URL comes from paymentUrl if the intent has it, otherwise from redirect_url_nic,
        // with any double quotes removed before it is opened.
        String url = String.valueOf(started.hasExtra("paymentUrl") ? started.getStringExtra("paymentUrl")
                : started.getStringExtra("redirect_url_nic")).replace("\"", "");
        String html;
        // The page is fetched directly, because Robolectric's WebView does not load network pages.
        try (InputStream in = new URL(url).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String back = html.substring(html.indexOf("url=") + 4, html.indexOf('"', html.indexOf("url=")));
        WebView webView = browser.findViewById(R.id.payment_webview);
        // Handing the redirect to the activity's own WebViewClient lets it set the result, which
        // is checked for RESULT_OK and then forwarded to the checkout.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, back);
        assertEquals(Activity.RESULT_OK, shadowOf(browser).getResultCode());
        checkout.onActivityResult(request, Activity.RESULT_OK, shadowOf(browser).getResultIntent());
    }

    /**
     * How many shown dialogs earlier reported() calls have already passed; each call searches only
     * the dialogs after this index, so an old error dialog cannot satisfy a new check.
     */
    private int seen;

    /** A dialog shown since the last report (the app's error sheet) shows the text. */
    private void reported(String message) {
        // A match returns the current dialog count, which becomes the new start; for example, with
        // 2 dialogs seen and a third showing the message, seen becomes 3. Returning null means no
        // match yet.
        seen = waitFor(() -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (Dialog dialog : shown.subList(seen, shown.size())) {
                for (View view : views(dialog.getWindow().getDecorView())) {
                    if (view instanceof TextView && ((TextView) view).getText().toString().contains(message)) {
                        return shown.size();
                    }
                }
            }
            return null;
        }, message);
    }

    /**
     * Returns the step fragment now in the wallet's container, or null before any has been added.
     */
    private static Fragment current(BriviDexActivity wallet) {
        return wallet.getSupportFragmentManager().findFragmentById(R.id.activity_sajilo_pay_viewcontainer);
    }
}
