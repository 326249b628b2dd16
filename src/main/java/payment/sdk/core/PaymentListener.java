package payment.sdk.core;

import java.io.Serializable;

/**
 * Result of the wallet payment screens (BriviDexActivity), handed to it as the Serializable
 * "Listener" extra by BriviDexLauncher.
 */
public interface PaymentListener extends Serializable {

    /** The user aborted the payment of reference refId. */
    void onAbort(String refId);

    /** The payment ended with responseCode 100 (paid) or 101 (pending confirmation). */
    void onResponse(int responseCode, String responseDescription, String transactionId, String msisdn,
                    String amount, String refId);
}
