/*
 * Drives the wallet payment screens under Robolectric against a local ShopServer. setUp points
 * ApiConfig.url at the server, lets BriviDexLauncher start BriviDexActivity from a plain host
 * activity, and then builds that activity from the captured intent. Each test then moves through
 * the number prompt, the PIN confirmation and the try-again screen, all shown in one view
 * container. RecordingListener writes every callback into the static events list, which is cleared
 * before each test, so an empty list means neither callback fired.
 */
package app.payment.brividex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.prilefen.marketplace.R;
import com.velvivan.imepaysdk.presentation.view.activity.BriviDexActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.api.mapper.ApiConfig;
import app.pay.fragment.ConfirmationFragment;
import app.pay.fragment.MsisdnPromptFragment;
import app.pay.fragment.TryAgainFragment;
import payment.sdk.core.PaymentListener;
import shopserver.ShopServer;

/** The wallet payment screens, started by BriviDexLauncher: a PIN of the wrong length sends no request. */
@RunWith(RobolectricTestRunner.class)
public class BriviDexLauncherTest {
    /**
     * Static so the record does not depend on which listener instance the activity ends up
     * calling.
     */
    static final List<String> events = new ArrayList<>();

    static class RecordingListener implements PaymentListener {
        @Override
        public void onAbort(String refId) {
            events.add("abort " + refId);
        }

        @Override
        public void onResponse(int code, String description, String transactionId, String msisdn, String amount,
                               String refId) {
            events.add("response " + code);
        }
    }

    ShopServer server;
    BriviDexActivity activity;

    @Before
    public void setUp() throws Exception {
        events.clear();
        server = ShopServer.start(0);
        ApiConfig.url = server.walletUrl();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new BriviDexLauncher(host, BriviDexEnvironment.TEST).launchBriviDex("MERCHANT", "Shop",
                server.baseUrl() + "cart/payment/brividex/recordingurl", "250", "cart-7", "MODULE", "user",
                "secret", server.baseUrl() + "cart/payment/brividex/deliveryurl", new RecordingListener());
        // The launcher only starts an intent; the test checks its target and builds the activity
        // from it itself.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(BriviDexActivity.class.getName(), started.getComponent().getClassName());
        activity = Robolectric.buildActivity(BriviDexActivity.class, started).setup().get();
        // Idling the main looper runs the posted work, so the first fragment is in place before a
        // test starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    Fragment current() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.activity_sajilo_pay_viewcontainer);
    }

    void enterNumberAndPin(String pin) {
        MsisdnPromptFragment msisdn = (MsisdnPromptFragment) current();
        msisdn.msisdnField.setText("9800000001");
        msisdn.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ConfirmationFragment confirmation = (ConfirmationFragment) current();
        // "Rs. 250" comes from the amount "250" given at launch.
        assertEquals("Rs. 250", confirmation.amountText.getText().toString());
        confirmation.pinEditText.setText(pin);
        confirmation.submitButton.performClick();
    }

    @Test
    public void pinOfWrongLengthIsRejectedWithoutRequest() {
        enterNumberAndPin("123");
        shadowOf(Looper.getMainLooper()).idle();
        TextView message = ((TryAgainFragment) current()).messageText;
        // Three digits fail the length check on the client, so the try-again screen shows the
        // message.
        assertEquals("Pin must be of four digit length.", message.getText().toString());
        ((TryAgainFragment) current()).tryAgainButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Try again leads back to the PIN screen, and no abort or response has been reported.
        assertTrue(current() instanceof ConfirmationFragment);
        assertTrue(events.isEmpty());
    }
}
