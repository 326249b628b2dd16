/*
 * Drives the billing-address list of AddressSettingsFragment from one observed value. A Long
 * starts the shimmer placeholder; a UserBillingModel stops it and shows either the list or the
 * no-address text; a Throwable stops it and hands the error to the fragment's ErrorViewHelper.
 * Responses are paged: the first non-empty model is stored on the fragment as is, and later ones
 * update its page and size and append their items to the stored list before the fragment is given
 * the merged model.
 */
package app.ui;

import android.view.ViewGroup;
import android.widget.TextView;

import app.cart.dialog.ErrorViewHelper;
import app.cart.dialog.ShimmerHelper;

import com.prilefen.marketplace.model.billing.Datum;
import com.prilefen.marketplace.model.billing.UserBillingModel;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class BillingObserver implements Observer<Object> {
    public final AddressSettingsFragment fragment;

    public BillingObserver(AddressSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object it) {
        // Stays 0 when the model has no data list, which sends a null list to the empty-state
        // branch just like an empty one.
        int dataSize = 0;
        if (it instanceof Long) {
            ShimmerHelper shimmerHelper = AddressSettingsFragment.getShimmerHelper(this.fragment);
            if (shimmerHelper != null) {
                shimmerHelper.startShimmer();
            }
        } else if (it instanceof UserBillingModel) {
            ShimmerHelper shimmerHelper = AddressSettingsFragment.getShimmerHelper(this.fragment);
            if (shimmerHelper != null) {
                shimmerHelper.stopShimmer();
            }
            UserBillingModel billingModel = (UserBillingModel) it;
            List<Datum> data = billingModel.getData();
            if (data != null) {
                dataSize = data.size();
            }
            if (dataSize > 0) {
                ViewGroup rvBillingDetails = this.fragment.rvBillingDetails;
                if (rvBillingDetails != null) {
                    rvBillingDetails.setVisibility(0);
                    UserBillingModel currentModel = this.fragment.billingModel;
                    // Merging example: a stored model with 10 items and a new page of 5 leaves the
                    // stored model with 15 items and the new page and size values; if the stored
                    // list is null, nothing is appended.
                    if (currentModel == null) {
                        AddressSettingsFragment.setBillingData(this.fragment, billingModel);
                    } else {
                        currentModel.setPage(billingModel.getPage());
                        UserBillingModel modelForSize = this.fragment.billingModel;
                        if (modelForSize != null) {
                            modelForSize.setSize(billingModel.getSize());
                        }
                        UserBillingModel modelForData = this.fragment.billingModel;
                        if (modelForData != null) {
                            List<Datum> data2 = modelForData.getData();
                            if (data2 != null) {
                                List<Datum> data3 = billingModel.getData();
                                if (data3 == null) {
                                    data3 = new ArrayList<>();
                                }
                                data2.addAll(data3);
                            }
                        }
                        AddressSettingsFragment addressSettingsFragment = this.fragment;
                        UserBillingModel mergedModel = addressSettingsFragment.billingModel;
                        Intrinsics.checkNotNull(mergedModel);
                        AddressSettingsFragment.setBillingData(addressSettingsFragment, mergedModel);
                    }
                    TextView tvNoAddress = this.fragment.tvNoAddress;
                    if (tvNoAddress != null) {
                        tvNoAddress.setVisibility(8);
                    } else {
                        // An unset view field throws Kotlin's UninitializedPropertyAccessException
                        // naming the field, here and in the matching null branches below.
                        Intrinsics.throwUninitializedPropertyAccessException("tvNoAddress");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("rvBillingDetails");
                    throw null;
                }
            } else {
                // Empty or missing data hides the list and shows the no-address text.
                ViewGroup rvBillingDetails = this.fragment.rvBillingDetails;
                if (rvBillingDetails != null) {
                    rvBillingDetails.setVisibility(8);
                    TextView tvNoAddress = this.fragment.tvNoAddress;
                    if (tvNoAddress != null) {
                        tvNoAddress.setVisibility(0);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("tvNoAddress");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("rvBillingDetails");
                    throw null;
                }
            }
        } else if (it instanceof Throwable) {
            ShimmerHelper shimmerHelper = AddressSettingsFragment.getShimmerHelper(this.fragment);
            if (shimmerHelper != null) {
                shimmerHelper.stopShimmer();
            }
            ErrorViewHelper errorViewHelper = this.fragment.errorViewHelper;
            if (errorViewHelper != null) {
                // Mask 2 leaves showError's second argument at its default, so only the Throwable
                // is passed explicitly.
                ErrorViewHelper.showError$default(errorViewHelper, (Throwable) it, 0, 2);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("errorViewHelper");
                throw null;
            }
        }
    }
}
