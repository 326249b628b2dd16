/*
 * Receives checkout results. onSuccess reads the reference id, invoice number, transaction status
 * and amount from the result map by key. onError logs the message at info level with the action as
 * its tag.
 */
package app.auth;

import android.util.Log;

import com.norrira.cellpay_sdk.api.OnCheckOutListener;

import java.util.HashMap;

public final class CellpayListener implements OnCheckOutListener {
    @Override
    public void onSuccess(HashMap<String, Object> data) {
        String.valueOf(data.get("cellpay_ref_id"));
        String.valueOf(data.get("merchant_invoice_number"));
        String.valueOf(data.get("cellpay_transaction_status"));
        String.valueOf(data.get("merchant_amount"));
    }

    @Override
    public void onError(String action, String message) {
        Log.i(action, message);
    }
}
