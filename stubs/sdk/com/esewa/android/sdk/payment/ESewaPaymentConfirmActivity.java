/*
 * Stand-in for the eSewa Android SDK's payment confirmation screen (billing; no registry serves the
 * SDK): it confirms nothing and closes as cancelled.
 */
package com.esewa.android.sdk.payment;

import android.app.Activity;
import android.os.Bundle;

public class ESewaPaymentConfirmActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
