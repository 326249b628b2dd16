/*
 * Delayed task that opens the soft keyboard on otpField of the OtpFragment it was given.
 */
package app.pay.fragment;

public class FocusRequestRunnable implements Runnable {
    public final OtpFragment owner;

    public FocusRequestRunnable(OtpFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.showKeyboard(owner.otpField);
    }
}
