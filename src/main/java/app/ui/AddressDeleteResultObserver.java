/*
 * Reacts to values from the address-delete flow on its fragment. A Long shows the progress loader;
 * a String ends it, shows that text in a long toast and refetches billing addresses; a Throwable
 * ends it and toasts the error message. Other values, null included, are ignored.
 */
package app.ui;

import android.content.Context;
import android.widget.Toast;

import app.cart.dialog.ProgressDialogHelper;
import app.viewmodel.BillingAddressViewModel;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class AddressDeleteResultObserver implements Observer<Object> {
    public final AddressSettingsFragment fragment;

    public AddressDeleteResultObserver(AddressSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object it) {
        if (it instanceof String) {
            ProgressDialogHelper customLoader = AddressSettingsFragment.getCustomLoader(this.fragment);
            if (customLoader != null) {
                customLoader.dismissProgress();
            }
            Context context = this.fragment.getContext();
            // checkNotNull throws when the fragment has no context, as when it is not attached, so
            // no toast is shown then.
            Intrinsics.checkNotNull(context);
            Toast.makeText(context, (CharSequence) it, 1).show();
            BillingAddressViewModel viewModel = this.fragment.viewModel;
            if (viewModel != null) {
                // Mask 3 is Kotlin's default-argument bitmask, so both optional arguments of
                // fetchBillingAddress take their defaults.
                BillingAddressViewModel.fetchBillingAddress$default(viewModel, null, null, 3);
            }
        } else if (it instanceof Long) {
            ProgressDialogHelper customLoader = AddressSettingsFragment.getCustomLoader(this.fragment);
            if (customLoader != null) {
                customLoader.showProgress("Deleting Address Item.Please wait..");
            }
        } else if (it instanceof Throwable) {
            ProgressDialogHelper customLoader = AddressSettingsFragment.getCustomLoader(this.fragment);
            if (customLoader != null) {
                customLoader.dismissProgress();
            }
            Context context2 = this.fragment.getContext();
            Intrinsics.checkNotNull(context2);
            Toast.makeText(context2, ((Throwable) it).getMessage(), 1).show();
        }
    }
}
