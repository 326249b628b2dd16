/*
 * Stand-in for the eSewa Android SDK's payment screen (billing; no registry serves the SDK). It
 * takes no payment: it answers every request as not paid, RESULT_CANCELED with no
 * "com.esewa.android.sdk.paymentConfirmation" extra, and closes.
 */
package com.esewa.android.sdk.payment;

import android.app.Activity;
import android.os.Bundle;

public class ESewaPaymentActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
