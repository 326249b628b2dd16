/*
 * Handles a failed reCAPTCHA task on the registration screen by closing the progress dialog and
 * showing a long toast with the failure message; the captcha box and stored token are left as they
 * were.
 */
package app.checkout.payment;

import android.app.Activity;
import android.widget.Toast;

import app.cart.dialog.ProgressDialogHelper;

import com.prilefen.marketplace.R;
import com.prilefen.marketplace.activity.RegisterActivity;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterFailureListener implements OnFailureListener {

    public final RegisterActivity registerActivity;

    public RegisterFailureListener(RegisterActivity registerActivity) {
        this.registerActivity = registerActivity;
    }

    @Override
    public final void onFailure(Exception exc) {
        // Throws if the task reports a null exception.
        Intrinsics.checkNotNullParameter(exc, "e");
        ProgressDialogHelper progressDialogHelper = this.registerActivity.progressHelper;
        if (progressDialogHelper != null) {
            progressDialogHelper.dismissProgress();
        }
        Activity context = this.registerActivity;
        // 1 is Toast.LENGTH_LONG.
        Toast.makeText(context, context.getString(R.string.task_completion_failed_msg), 1).show();
        boolean isApiException = exc instanceof com.google.android.gms.common.api.ApiException;
    }
}
