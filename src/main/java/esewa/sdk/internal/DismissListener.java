/*
 * Dialog button handler that only dismisses the dialog and does nothing else.
 */
package esewa.sdk.internal;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
