/*
 * Stand-in for the Cellpay SDK's merchant payment screen (billing; no registry serves the SDK). It
 * pays nothing: it tells the checkout's listener that the payment was declined, and closes.
 */
package com.norrira.cellpay_sdk;

import android.app.Activity;
import android.os.Bundle;

import app.init.CellpayCheckout;
import app.ui.ids.cellpay.CellpayConfig;

public class MerchantPayactivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CellpayConfig config = CellpayCheckout.config;
        if (config != null && config.listener != null) {
            config.listener.onError("payment_declined", "Cellpay payment was not made.");
        }
        setResult(RESULT_CANCELED);
        finish();
    }
}
