/*
 * Click listener that closes the About screen by finishing its activity whenever the attached view
 * is tapped.
 */
package app.checkout.payment;

import android.view.View;

import com.prilefen.marketplace.activity.AboutActivity;

public final class AboutCloseListener implements View.OnClickListener {

    public final AboutActivity aboutActivity;

    public AboutCloseListener(AboutActivity aboutActivity) {
        this.aboutActivity = aboutActivity;
    }

    @Override
    public final void onClick(View view) {
        this.aboutActivity.finish();
    }
}
