/*
 * Click listener that closes the Contact Us screen by finishing its activity whenever the attached
 * view is tapped.
 */
package app.checkout.payment;

import android.view.View;

import com.prilefen.marketplace.activity.ContactUsActivity;

public final class ContactUsCloseListener implements View.OnClickListener {

    public final ContactUsActivity contactUsActivity;

    public ContactUsCloseListener(ContactUsActivity contactUsActivity) {
        this.contactUsActivity = contactUsActivity;
    }

    @Override
    public final void onClick(View view) {
        this.contactUsActivity.finish();
    }
}
