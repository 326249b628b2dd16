/*
 * Confirmation handler for deleting one billing address, where only the positive button acts. It
 * posts a loading marker to the view model's delete LiveData, then calls the delete endpoint for
 * the stored address id with the auth token from default SharedPreferences. The request runs on
 * the io scheduler, and its result reaches a SuccessMessageObserver on the main thread.
 */
package app.ui;

import app.auth.AppConstants;
import android.content.Context;
import android.preference.PreferenceManager;

import app.cart.dialog.DialogActionListener;
import app.viewmodel.BillingAddressViewModel;
import app.viewmodel.SuccessMessageObserver;

import com.prilefen.marketplace.repository.RepositoryInterface;

import ui.helpers.LiveDataHelper;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteAddressTask implements DialogActionListener {
    public final String addressId;
    public final AddressSettingsFragment fragment;

    @Override
    public void onNeutralClick() {
    }

    public DeleteAddressTask(AddressSettingsFragment fragment, String addressId) {
        this.fragment = fragment;
        this.addressId = addressId;
    }

    @Override
    public void onPositiveClick() {
        // Does nothing when the fragment has no view model yet.
        BillingAddressViewModel billingAddressViewModel = this.fragment.viewModel;
        if (billingAddressViewModel != null) {
            String id = this.addressId;
            Intrinsics.checkNotNullParameter(id, "addressId");
            // The endpoint path is the id appended to billingshipping/, so id 12 gives
            // billingshipping/12.
            String path = "billingshipping/" + id;
            androidx.lifecycle.MutableLiveData<Object> deleteAddressLiveData = billingAddressViewModel.deleteAddressLiveData;
            if (deleteAddressLiveData != null) {
                // Signals that the delete request has started.
                LiveDataHelper.postLong(AppConstants.LOADING_MARKER, deleteAddressLiveData);
            }
            RepositoryInterface.BillingInfoWebService service = billingAddressViewModel.service;
            if (service == null) {
                Intrinsics.throwUninitializedPropertyAccessException("service");
                throw null;
            }
            Context context = billingAddressViewModel.context;
            Intrinsics.checkNotNull(context);
            // The token falls back to an empty string when the auth key is absent or reading
            // preferences throws, and the request is still sent with it.
            String authToken = "";
            Intrinsics.checkNotNullParameter(context, "context");
            try {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter("auth", "key");
                Intrinsics.checkNotNullParameter("", "defValue");
                String storedToken = PreferenceManager.getDefaultSharedPreferences(context).getString("auth", "");
                if (storedToken != null) {
                    authToken = storedToken;
                }
            } catch (Exception e) {
            }
            io.reactivex.Single<JsonObject> request = service.deleteBillingAddressInfo(authToken, path);
            // A null Single from the service means no request is subscribed at all.
            if (request != null) {
                request.subscribeOn(io.reactivex.schedulers.Schedulers.io()).unsubscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new SuccessMessageObserver(billingAddressViewModel));
            }
        }
    }

    @Override
    public void onNegativeClick() {
    }
}
