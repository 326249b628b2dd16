/*
 * Receives dialog button clicks; CustomDialog.onClick calls the negative and positive methods.
 */
package app.cart.dialog;

public interface DialogActionListener {
    void onNegativeClick();

    default void onNeutralClick() {
    }

    // Called when the dialog closes, by a button, a timed dismissal or a cancel.
    default void onDismiss() {
    }

    void onPositiveClick();
}
