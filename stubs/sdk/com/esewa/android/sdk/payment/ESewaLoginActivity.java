/*
 * Stand-in for the eSewa Android SDK's login screen (billing; no registry serves the SDK): only the
 * remaining session time n that esewa.sdk.internal.LoginTimer writes. It signs no one in: it closes
 * as cancelled.
 */
package com.esewa.android.sdk.payment;

import android.app.Activity;
import android.os.Bundle;

public class ESewaLoginActivity extends Activity {

    /** Milliseconds left before the login screen times out. */
    public long n;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
