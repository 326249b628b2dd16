/*
 * Runnable that, when run, hands the splash screen to its navigateNext step; it holds no timing of
 * its own, so any delay comes from whoever posts it.
 */
package app.checkout.payment;

import com.prilefen.marketplace.activity.SplashScreen;

public final class SplashScreenRunnable implements Runnable {
    public final SplashScreen screen;

    public SplashScreenRunnable(SplashScreen splashScreen) {
        this.screen = splashScreen;
    }

    @Override
    public final void run() {
        SplashScreen.navigateNext(this.screen);
    }
}
