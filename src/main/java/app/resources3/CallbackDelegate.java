package app.resources3;

import app.payment.nic.NicPayment;

import java.util.HashMap;

/**
 * Passes the payment results on to the listener held by the {@link NicPayment} instance.
 */
public class CallbackDelegate implements NicPayment.PaymentListener {
    public final NicPayment delegate;

    public CallbackDelegate(NicPayment obj) {
        delegate = obj;
    }

    @Override
    public void onFailure(HashMap<String, String> responseMap) {
        delegate.listener.onFailure( responseMap);
    }

    @Override
    public void onSuccess(HashMap<String, String> responseMap) {
        delegate.listener.onSuccess( responseMap);
    }
}
