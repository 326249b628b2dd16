/*
 * Forwards a click on any view to the DialogActionListener's onNeutralClick, doing nothing when no
 * listener was supplied at construction.
 */
package app.cart.dialog;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final DialogActionListener listener;

    public ActionClickListener(DialogActionListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        DialogActionListener actionListener = this.listener;
        if (actionListener != null) {
            actionListener.onNeutralClick();
        }

    }
}
