/*
 * Handles a successful reCAPTCHA call on the registration screen. The progress dialog is closed on
 * every call; a non-empty token counts as a pass, which toasts success, stores the token in
 * recaptchaToken and ticks the captcha box. No separate checked flag is kept here, so the stored
 * token and the box carry the result.
 */
package app.checkout.payment;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.Toast;

import app.cart.dialog.ProgressDialogHelper;

import com.prilefen.marketplace.R;
import com.prilefen.marketplace.activity.RegisterActivity;

import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.internal.Intrinsics;

public final class RecaptchaSuccessListener<TResult> implements OnSuccessListener<SafetyNetApi.RecaptchaTokenResponse> {

    public final RegisterActivity registerActivity;

    public RecaptchaSuccessListener(RegisterActivity registerActivity) {
        this.registerActivity = registerActivity;
    }

    @Override
    public void onSuccess(SafetyNetApi.RecaptchaTokenResponse obj) {
        SafetyNetApi.RecaptchaTokenResponse response = obj;
        ProgressDialogHelper progressDialogHelper = this.registerActivity.progressHelper;
        if (progressDialogHelper != null) {
            progressDialogHelper.dismissProgress();
        }
        // Throws if the task delivered a null response.
        Intrinsics.checkNotNullExpressionValue(response, "response");
        String token = response.getTokenResult();
        if (token != null && token.length() > 0) {
            Activity context = this.registerActivity;
            Toast.makeText(context, context.getString(R.string.recaptcha_verification_success), 1).show();
            RegisterActivity registerActivity = this.registerActivity;
            String resultToken = response.getTokenResult();
            // Guards a null second read; the first read above already required a non-empty token.
            if (resultToken == null) {
                resultToken = "";
            }
            registerActivity.recaptchaToken = resultToken;
            CheckBox recaptchaCheckBox = this.registerActivity.recaptchaCheckBox;
            if (recaptchaCheckBox != null) {
                recaptchaCheckBox.setChecked(true);
            }
        }
    }
}
