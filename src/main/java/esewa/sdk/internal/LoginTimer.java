/*
 * Countdown for the login screen. Each tick writes the remaining milliseconds into activity.n, and
 * on expiry the activity is handed to TimeoutHandler.onTimeout.
 */
package esewa.sdk.internal;

import android.os.CountDownTimer;

import com.esewa.android.sdk.payment.ESewaLoginActivity;

public class LoginTimer extends CountDownTimer {
    public final ESewaLoginActivity activity;

    public LoginTimer(ESewaLoginActivity activity, long startTime, long interval) {
        super(startTime, interval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisRemaining) {
        activity.n = millisRemaining;
    }

    @Override
    public void onFinish() {
        TimeoutHandler.onTimeout(activity);
    }
}
