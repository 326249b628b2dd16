/*
 * Handles a failed reCAPTCHA task on the Contact Us screen: it closes the progress dialog, marks
 * the captcha as unchecked so the form needs a new check, and shows a long toast with the failure
 * message.
 */
package app.checkout.payment;

import android.widget.Toast;

import app.cart.dialog.ProgressDialogHelper;

import com.prilefen.marketplace.R;
import com.prilefen.marketplace.activity.ContactUsActivity;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

public final class ContactUsFailureListener implements OnFailureListener {

    public final ContactUsActivity contactUsActivity;

    public ContactUsFailureListener(ContactUsActivity contactUsActivity) {
        this.contactUsActivity = contactUsActivity;
    }

    @Override
    public final void onFailure(Exception exc) {
        // Throws if the task reports a null exception.
        Intrinsics.checkNotNullParameter(exc, "e");
        ProgressDialogHelper progressDialogHelper = this.contactUsActivity.recaptchaClient;
        if (progressDialogHelper != null) {
            progressDialogHelper.dismissProgress();
        }
        ContactUsActivity contactUsActivity = this.contactUsActivity;
        // Reset here so the flag never stays true after a failed attempt.
        contactUsActivity.captchaChecked = false;
        Toast.makeText(contactUsActivity, contactUsActivity.getString(R.string.task_completion_failed_msg), 1).show();
        boolean isApiException = exc instanceof com.google.android.gms.common.api.ApiException;
    }
}
