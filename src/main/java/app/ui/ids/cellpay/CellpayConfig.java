/*
 * Holds one Cellpay checkout's inputs, each set once by the constructor. The fields are final, but
 * extras is the caller's own HashMap, so later changes to it show through. amount is a boxed Long
 * and may be null.
 */
package app.ui.ids.cellpay;

import com.norrira.cellpay_sdk.api.OnCheckOutListener;

import java.util.HashMap;

/** One Cellpay checkout: merchant keys, the order, extra data and the listener that hears the result. */
public class CellpayConfig {

    public final String apiKey;
    public final String merchantId;
    public final String invoiceNumber;
    public final String description;
    public final Long amount;
    public final HashMap<String, String> extras;
    public final OnCheckOutListener listener;

    public CellpayConfig(String apiKey, String merchantId, String invoiceNumber, String description, Long amount,
                         HashMap<String, String> extras, OnCheckOutListener listener) {
        this.apiKey = apiKey;
        this.merchantId = merchantId;
        this.invoiceNumber = invoiceNumber;
        this.description = description;
        this.amount = amount;
        this.extras = extras;
        this.listener = listener;
    }
}
