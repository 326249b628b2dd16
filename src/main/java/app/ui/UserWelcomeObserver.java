/*
 * Observes LoginFragment's authentication stream and acts on each value's type: a UserModel
 * finishes the login, a Long may open the loading dialog, and a Throwable closes the dialog and
 * shows an error snackbar. Values of any other type are ignored.
 */
package app.ui;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.auth.AppConstants;
import app.auth.SnackbarHelper;
import com.prilefen.marketplace.model.usermodel.UserModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles loading states and navigation after authentication:
 * - Long: show loading dialog when it is the loading marker
 * - UserModel: show welcome toast and navigate to next screen
 * - Throwable: dismiss dialog and show snackbar error
 */
public final class UserWelcomeObserver implements Observer<Object> {
    public final LoginFragment fragment;

    public UserWelcomeObserver(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object t) {
        if (t instanceof UserModel) {
            if (fragment.loadingDialog != null) {
                fragment.loadingDialog.dismissProgress();
            }
            Context ctx = fragment.getContext();
            Intrinsics.checkNotNull(ctx);
            Toast.makeText(ctx, ((UserModel) t).getWelcomMessage(), Toast.LENGTH_LONG).show();
            // Navigation happens only after the dialog is dismissed and the welcome toast is
            // queued.
            fragment.openNextScreen();
        } else if (t instanceof Long) {
            Long kind = (Long) t;
            AppConstants.getLoadingStateCode();
            // AppConstants.LOADING_MARKER marks a request in progress
            if (Intrinsics.areEqual(kind, AppConstants.LOADING_MARKER)) {
                if (fragment.loadingDialog != null) {
                    fragment.loadingDialog.showProgress("");
                }
            }
        } else if (t instanceof Throwable) {
            if (fragment.loadingDialog != null) {
                fragment.loadingDialog.dismissProgress();
            }
            SnackbarHelper.Companion companion = SnackbarHelper.companion;
            FragmentActivity act = fragment.getActivity();
            Intrinsics.checkNotNull(act);
            Intrinsics.checkNotNullExpressionValue(act, "activity!!");
            // Unlike the cart observer, errors are shown without checking visibility, so the
            // fragment must still have an activity when a Throwable arrives.
            SnackbarHelper.Companion.showError(companion, act, (Throwable) t, "Error", 0, 0, 0, 56);
        }
    }
}
