package app.init;

import android.content.Context;

import app.config.PaymentConfig;
import w.z.u;

public class CellpayCheckout
{

    public Context context;

    public CellpayCheckout(Context context, PaymentConfig paymentConfig) {
        u.c = paymentConfig;
        this.context = context;
    }
}
