/*
 * Stand-in for the Cellpay SDK's checkout screen (billing; no registry serves the SDK). It takes no
 * payment: it tells the listener of the checkout started by app.init.CellpayCheckout that the
 * payment was declined, and closes.
 */
package com.norrira.cellpay_sdk;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;

import app.init.CellpayCheckout;
import app.ui.ids.cellpay.CellpayConfig;

public class CheckOutActivity extends Activity {

    /** Progress shown while a checkout request runs. */
    public ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new ProgressDialog(this);
        CellpayConfig config = CellpayCheckout.config;
        if (config != null && config.listener != null) {
            config.listener.onError("payment_declined", "Cellpay payment was not made.");
        }
        setResult(RESULT_CANCELED);
        finish();
    }
}
