/*
 * Dialog button handler for a no-connection prompt. It closes the dialog, then finishes the host
 * activity with result code 2 and an Internet-not-available message under the payment confirmation
 * extra. context must be an Activity, or both casts fail.
 */
package esewa.sdk.internal;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

public final class CancelResultListener implements DialogInterface.OnClickListener {
    public final Context context;

    public CancelResultListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
        final Intent returnIntent = new Intent();
        returnIntent.putExtra("com.esewa.android.sdk.paymentConfirmation", "Internet not available");
        ((Activity) context).setResult(2, returnIntent);
        ((Activity) context).finish();
    }
}
