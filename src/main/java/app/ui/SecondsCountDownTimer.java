/*
 * Counts down on the home fragment's second text view, showing whole seconds left and writing 0
 * when done.
 */
package app.ui;

import android.os.CountDownTimer;

public final class SecondsCountDownTimer extends CountDownTimer {

    public final HomeFragment homeFragment;

    public SecondsCountDownTimer(HomeFragment homeFragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.homeFragment = homeFragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 2999 ms left shows 2, and ticks under one second show 0.
        homeFragment.second.setText(String.valueOf(millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        homeFragment.second.setText("0");
    }
}
