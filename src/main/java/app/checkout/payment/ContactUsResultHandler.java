/*
 * Routes results of the company info request on the Contact Us screen: a JsonObject goes to the
 * activity's handleCompanyInfoResponse, a Throwable becomes an error snackbar on the host
 * activity, and a Long loading signal is ignored.
 */
package app.checkout.payment;

import android.app.Activity;

import app.auth.SnackbarHelper;

import com.prilefen.marketplace.activity.ContactUsActivity;

import com.google.gson.JsonObject;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ContactUsResultHandler implements Observer<Object> {

    public final ContactUsActivity contactUsActivity;

    public ContactUsResultHandler(ContactUsActivity contactUsActivity) {
        this.contactUsActivity = contactUsActivity;
    }

    @Override
    public void onChanged(Object obj) {
        if (obj instanceof Long) {
            // No progress UI is shown for this request, so the loading signal is dropped.
            return;
        }
        if (obj instanceof JsonObject) {
            ContactUsActivity.handleCompanyInfoResponse(this.contactUsActivity, (JsonObject) obj);
        } else if (obj instanceof Throwable) {
            final SnackbarHelper.Companion companion = SnackbarHelper.companion;
            Activity hostActivity = this.contactUsActivity.activity;
            Intrinsics.checkNotNull(hostActivity);
            SnackbarHelper.Companion.showError$default(companion, hostActivity, (Throwable) obj, null, 0, 0, 0, 60);
        }
    }
}
