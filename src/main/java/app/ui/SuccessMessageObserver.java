/*
 * Handles the replies to a request made from OrderFragment. A Long shows a wait dialog. A JSON
 * reply with success true shows a green success snackbar and reloads the fragment's data from its
 * url. A Throwable shows an error snackbar. The loading dialog is closed at the start of every
 * call, so a Long opens it again and any other value leaves it closed.
 */
package app.ui;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.prilefen.marketplace.R;

import app.auth.SnackbarHelper;
import app.viewmodel.ProfileViewModel;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import kotlin.jvm.internal.Intrinsics;

public final class SuccessMessageObserver implements Observer<Object> {
    public final OrderFragment fragment;

    public SuccessMessageObserver(OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object t) {
        if (fragment.loadingDialog != null) {
            fragment.loadingDialog.dismissProgress();
        }

        if (t instanceof Long) {
            if (fragment.loadingDialog != null) {
                fragment.loadingDialog.showProgress("Please wait..");
            }
        } else if (t instanceof JsonObject) {
            JsonObject obj = (JsonObject) t;
            // A missing success field counts as failure, and a missing or null msg gives an empty
            // message.
            boolean success = false;
            JsonPrimitive successFromServer = obj.getAsJsonPrimitive("success");
            if (successFromServer != null) {
                success = successFromServer.getAsBoolean();
            }

            String message = "";
            JsonPrimitive msgFromServer = obj.getAsJsonPrimitive("msg");
            if (msgFromServer != null) {
                message = msgFromServer.getAsString();
                if (message == null) message = "";
            }
            // A false or missing success shows nothing and reloads nothing.
            if (success) {
                final SnackbarHelper.Companion companion = SnackbarHelper.companion;
                final FragmentActivity activity = fragment.getActivity();
                Intrinsics.checkNotNull(activity);
                final FragmentActivity colorActivity = fragment.getActivity();
                Intrinsics.checkNotNull(colorActivity);
                SnackbarHelper.Companion.showMessage(
                        companion,
                        activity,
                        message,
                        "Success",
                        0,
                        null,
                        -1,
                        -1,
                        ContextCompat.getColor(colorActivity, R.color.green_600),
                        24
                );

                final ProfileViewModel vm = fragment.viewModel;
                if (vm != null) {
                    final String url = fragment.url;
                    Intrinsics.checkNotNull(url);
                    // The reload uses fragment.url, so that url must be set before a successful
                    // reply arrives.
                    ProfileViewModel.loadData(vm,false,0,url,2);
                }
            }

        } else if (t instanceof Throwable) {
            // The error path shows only the snackbar; it doesn't reload the data.
            final SnackbarHelper.Companion companion = SnackbarHelper.companion;
            final FragmentActivity activity = fragment.getActivity();
            Intrinsics.checkNotNull(activity);
            SnackbarHelper.Companion.showError(companion, activity, (Throwable) t,null,0, 0, 0, 60);
        }
    }
}
