/*
 * Runnable that scrolls the registration form's scroll container back to its top-left corner; it
 * does nothing when the container is unset.
 */
package app.checkout.payment;

import androidx.core.widget.NestedScrollView;

import com.prilefen.marketplace.activity.RegisterActivity;

public final class RegisterScrollToTopRunnable implements Runnable {

    public final RegisterActivity registerActivity;

    public RegisterScrollToTopRunnable(RegisterActivity registerActivity) {
        this.registerActivity = registerActivity;
    }

    @Override
    public final void run() {
        NestedScrollView scrollContainer = this.registerActivity.scrollContainer;
        if (scrollContainer != null) {
            scrollContainer.scrollTo(0, 0);
        }
    }
}
