/*
 * Stand-in for the NIC Asia payment SDK's entry class (billing; no registry serves it). Creating
 * it starts a payment; this stand-in takes no payment and answers unpaid: on the main thread it
 * reports a declined result through the SDK's CallbackDelegate to the listener it was given.
 */
package app.payment.nic;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.resources3.CallbackDelegate;

import java.util.HashMap;

public class NicPayment {

    /** Result of a payment: the response fields of the gateway. */
    public interface PaymentListener {
        void onSuccess(HashMap<String, String> responseMap);

        void onFailure(HashMap<String, String> responseMap);
    }

    public final PaymentListener listener;

    public NicPayment(Activity activity, int mode, String merchantId, String merchantKey, String referenceId,
                      String amount, String remarks, PaymentListener listener) {
        this.listener = listener;
        final HashMap<String, String> response = new HashMap<>();
        response.put("status", "declined");
        response.put("reference_id", referenceId);
        response.put("amount", amount);
        response.put("message", "The payment was not completed.");
        final CallbackDelegate delegate = new CallbackDelegate(this);
        new Handler(Looper.getMainLooper()).post(() -> delegate.onFailure(response));
    }
}
