/*
 * Countdown for the payment confirmation screen. Ticks are ignored, and when startTime
 * milliseconds have run out, TimeoutHandler.onTimeout is called with the activity.
 */
package esewa.sdk.internal;

import android.os.CountDownTimer;

import com.esewa.android.sdk.payment.ESewaPaymentConfirmActivity;

public class ConfirmTimer extends CountDownTimer {
    public final ESewaPaymentConfirmActivity activity;

    public ConfirmTimer(ESewaPaymentConfirmActivity activity, long startTime, long interval) {
        super(startTime, interval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisRemaining) {
        // Do nothing!
    }

    @Override
    public void onFinish() {
        TimeoutHandler.onTimeout(activity);
    }
}
