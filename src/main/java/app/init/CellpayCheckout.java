package app.init;

import android.content.Context;
import android.content.Intent;

import com.norrira.cellpay_sdk.CheckOutActivity;

import app.ui.ids.cellpay.CellpayConfig;

public class CellpayCheckout
{

    /** Configuration of the checkout in progress, read by CheckOutActivity. */
    public static CellpayConfig config;
    /** Request of the checkout screen still waiting for its reply. */
    public static Object pending;

    public Context context;

    public CellpayCheckout(Context context, CellpayConfig paymentConfig) {
        config = paymentConfig;
        this.context = context;
    }

    public void launchCellpay() {
        context.startActivity(new Intent(context, CheckOutActivity.class));
    }
}
