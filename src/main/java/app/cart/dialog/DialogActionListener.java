/*
 * Receives dialog button clicks; CustomDialog.onClick calls the negative and positive methods.
 */
package app.cart.dialog;

public interface DialogActionListener {
    void onNegativeClick();

    void onNeutralClick();

    void onPositiveClick();
}
