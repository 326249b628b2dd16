/*
 * Dismisses the cart fragment's bottom dialog on any touch of the view it is attached to.
 */
package app.ui;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;

public final class TouchDismissListener implements View.OnTouchListener {

    public final CartFragment dialogHost;

    public TouchDismissListener(CartFragment dialogHost) {
        this.dialogHost = dialogHost;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        Dialog dialog = dialogHost.bottomDialog;
        assert dialog != null;
        dialog.dismiss();
        // Returning true consumes the touch, so the view's own touch handling does not run for it.
        return true;
    }
}
