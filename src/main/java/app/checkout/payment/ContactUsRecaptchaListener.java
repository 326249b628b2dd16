/*
 * Handles a successful reCAPTCHA call on the Contact Us screen. The progress dialog is closed on
 * every call; only a non-empty token counts as a pass, in which case it toasts, stores the token
 * in recaptchaToken, sets captchaChecked and ticks the captcha box. An empty or null token leaves
 * all of that state unchanged.
 */
package app.checkout.payment;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.Toast;

import app.cart.dialog.ProgressDialogHelper;

import com.prilefen.marketplace.R;
import com.prilefen.marketplace.activity.ContactUsActivity;

import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.internal.Intrinsics;

public final class ContactUsRecaptchaListener<TResult> implements OnSuccessListener<SafetyNetApi.RecaptchaTokenResponse> {

    public final ContactUsActivity contactUsActivity;

    public ContactUsRecaptchaListener(ContactUsActivity contactUsActivity) {
        this.contactUsActivity = contactUsActivity;
    }

    @Override
    public void onSuccess(SafetyNetApi.RecaptchaTokenResponse obj) {
        SafetyNetApi.RecaptchaTokenResponse response = obj;
        ProgressDialogHelper progressDialogHelper = this.contactUsActivity.recaptchaClient;
        if (progressDialogHelper != null) {
            progressDialogHelper.dismissProgress();
        }
        // Throws if the task delivered a null response.
        Intrinsics.checkNotNullExpressionValue(response, "response");
        String token = response.getTokenResult();
        if (token != null && token.length() > 0) {
            Activity context = this.contactUsActivity;
            Toast.makeText(context, context.getString(R.string.recaptcha_verification_success), 1).show();
            ContactUsActivity contactUsActivity = this.contactUsActivity;
            // The token is read again rather than reused; the empty fallback only guards a null
            // result, which the check above already excludes for the first read.
            String resultToken = response.getTokenResult();
            if (resultToken == null) {
                resultToken = "";
            }
            contactUsActivity.recaptchaToken = resultToken;
            contactUsActivity.captchaChecked = true;
            CheckBox recaptchaCheckBox = contactUsActivity.cbRecaptcha;
            if (recaptchaCheckBox != null) {
                recaptchaCheckBox.setChecked(true);
            }
        }
    }
}
