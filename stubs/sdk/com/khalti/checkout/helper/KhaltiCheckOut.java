/*
 * Stand-in for the Khalti checkout SDK (billing; com.khalti:khalti-android is not served). It
 * takes no payment: show() reports every checkout as declined to the config's listener, on the
 * main thread.
 */
package com.khalti.checkout.helper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class KhaltiCheckOut {

    public final Context context;
    public final Config config;

    public KhaltiCheckOut(Context context, Config config) {
        this.context = context;
        this.config = config;
    }

    public void show() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> error = new HashMap<>();
                error.put("product_identity", String.valueOf(config.productId));
                error.put("detail", "Payment declined.");
                config.listener.onError("payment_declined", error);
            }
        });
    }
}
