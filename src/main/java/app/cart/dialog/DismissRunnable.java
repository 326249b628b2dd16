/*
 * Runnable that dismisses the CustomDialog given at construction when run, discarding any
 * exception the dismissal throws.
 */
package app.cart.dialog;

public final class DismissRunnable implements Runnable {
    public final CustomDialog dialog;

    public DismissRunnable(CustomDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        try {
            this.dialog.dismiss();
        } catch (Exception exception) {
            // failures while dismissing are ignored
        }

    }
}
