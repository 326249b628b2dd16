package app.checkout.payment;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.Toast;

import app.cart.dialog.ProgressDialogHelper;

import com.prilefen.marketplace.R;
import com.prilefen.marketplace.activity.RegisterActivity;

import app.tasks.internal.e;

import kotlin.jvm.internal.Intrinsics;

public final class RecaptchaSuccessListener<TResult> implements e {

    public final RegisterActivity registerActivity;

    public RecaptchaSuccessListener(RegisterActivity registerActivity) {
        this.registerActivity = registerActivity;
    }

    @Override
    public void e(Object obj) {
        d.m.a.c.j.d_2.a response = (d.m.a.c.j.d_2.a) obj;
        ProgressDialogHelper progressDialogHelper = this.registerActivity.progressHelper;
        if (progressDialogHelper != null) {
            progressDialogHelper.dismissProgress();
        }
        Intrinsics.checkNotNullExpressionValue(response, "response");
        String token = response.a();
        if (token != null && token.length() > 0) {
            Activity context = this.registerActivity;
            Toast.makeText(context, context.getString(R.string.recaptcha_verification_success), 1).show();
            RegisterActivity registerActivity = this.registerActivity;
            String resultToken = response.a();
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
