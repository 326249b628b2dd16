/*
 * Reacts to the Contact Us submit request. Each value first dismisses the progress dialog; a Long
 * then reopens it as a loading signal, a JsonObject is read for success and msg, and a Throwable
 * shows an error snackbar and resets the captcha so it must be passed again. Only a successful
 * response closes the screen.
 */
package app.checkout.payment;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.Toast;

import app.cart.dialog.ProgressDialogHelper;
import app.auth.SnackbarHelper;

import com.prilefen.marketplace.activity.ContactUsActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ContactUsResponseHandler implements Observer<Object> {

    public final ContactUsActivity contactUsActivity;

    public ContactUsResponseHandler(ContactUsActivity contactUsActivity) {
        this.contactUsActivity = contactUsActivity;
    }

    @Override
    public void onChanged(Object obj) {
        ProgressDialogHelper progressDialogHelper = this.contactUsActivity.recaptchaClient;
        if (progressDialogHelper != null) {
            progressDialogHelper.dismissProgress();
        }
        // Stays empty when the response has no msg, so the success toast can show blank text.
        String message = "";
        if (obj instanceof Long) {
            ProgressDialogHelper progressDialogHelper3 = this.contactUsActivity.recaptchaClient;
            if (progressDialogHelper3 != null) {
                // Reopened with an empty message because the dismiss above runs for every value.
                progressDialogHelper3.showProgress("");
            }
        } else if (obj instanceof JsonObject) {
            JsonObject jsonObject = (JsonObject) obj;
            boolean success = false;
            JsonPrimitive successElement = jsonObject.getAsJsonPrimitive("success");
            if (successElement != null) {
                success = successElement.getAsBoolean();
            }
            JsonPrimitive messageElement = jsonObject.getAsJsonPrimitive("msg");
            if (messageElement != null) {
                String text = messageElement.getAsString();
                if (text != null) {
                    message = text;
                }
            }
            // A false or missing success flag does nothing further; the dialog is already closed
            // and no message is shown.
            if (success) {
                Activity hostActivity = this.contactUsActivity.activity;
                Intrinsics.checkNotNull(hostActivity);
                // The activity field must be set; checkNotNull throws otherwise.
                Toast.makeText(hostActivity, message, 1).show();
                this.contactUsActivity.finish();
            }
        } else if (obj instanceof Throwable) {
            final SnackbarHelper.Companion companion = SnackbarHelper.companion;
            Activity hostActivity = this.contactUsActivity.activity;
            Intrinsics.checkNotNull(hostActivity);
            SnackbarHelper.Companion.showError$default(companion, hostActivity, (Throwable) obj, null, 0, 0, 0, 60);
            // Unticking the box and clearing captchaChecked together means a retry needs a fresh
            // reCAPTCHA.
            CheckBox recaptchaCheckBox = this.contactUsActivity.cbRecaptcha;
            if (recaptchaCheckBox != null) {
                recaptchaCheckBox.setChecked(false);
            }
            this.contactUsActivity.captchaChecked = false;
        }
    }
}
