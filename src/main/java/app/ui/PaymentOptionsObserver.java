/*
 * Fills the payment options grid from an observed stream. A Long shows the loader; a Throwable
 * hides it and shows an error snackbar; a PaymentOptionModel hides it and populates the grid; any
 * other value just hides it. When the PREF_PG_COUNT preference is on and a coupon code is set,
 * only gateways whose logic code is in the coupon's gateway list are kept, unless none match, in
 * which case every option stays. The first model creates the adapter and a three-column grid, and
 * later models replace the adapter's model in place.
 */
package app.ui;

import androidx.lifecycle.Observer;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.PaymentOptionAdapter;
import app.auth.SnackbarHelper;
import app.cart.dialog.ProgressDialogHelper;

import com.prilefen.marketplace.model.paymentoption.Datum;
import com.prilefen.marketplace.model.paymentoption.PaymentOptionModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentOptionsObserver implements Observer<Object> {
    public final PaymentFragment fragment;

    public PaymentOptionsObserver(PaymentFragment paymentFragment) {
        this.fragment = paymentFragment;
    }

    @Override
    public void onChanged(Object obj) {
        // Only the type of the value matters; the Long itself is not read.
        if (obj instanceof Long) {
            ProgressDialogHelper progressDialogHelper = this.fragment.loader;
            if (progressDialogHelper != null) {
                progressDialogHelper.showProgress("Please wait..");
            }
        } else if (obj instanceof Throwable) {
            ProgressDialogHelper progressDialogHelper2 = this.fragment.loader;
            if (progressDialogHelper2 != null) {
                progressDialogHelper2.dismissProgress();
            }
            SnackbarHelper.Companion companion = SnackbarHelper.companion;
            androidx.fragment.app.FragmentActivity activity = this.fragment.getActivity();
            Intrinsics.checkNotNull(activity);
            Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
            SnackbarHelper.Companion.showError$default(companion, activity, (Throwable) obj, "Error!!", 0, 0, 0, 56);
        } else if (obj instanceof PaymentOptionModel) {
            ProgressDialogHelper progressDialogHelper3 = this.fragment.loader;
            if (progressDialogHelper3 != null) {
                progressDialogHelper3.dismissProgress();
            }
            PaymentFragment paymentFragment = this.fragment;
            PaymentOptionModel paymentOptionModel = (PaymentOptionModel) obj;
            ArrayList arrayList = new ArrayList();
            SharedPreferences sharedPreferences = null;
            // A null context leaves the preferences null and makes checkNotNull throw, which is
            // not caught in this observer.
            Context prefsContext = paymentFragment.getContext();
            if (prefsContext != null) {
                sharedPreferences = prefsContext.getSharedPreferences("paymentmethodShared", 0);
            }
            Intrinsics.checkNotNull(sharedPreferences);
            String.valueOf(sharedPreferences.getString("method_name", ""));
            Context context = paymentFragment.getContext();
            Intrinsics.checkNotNull(context);
            Intrinsics.checkNotNullExpressionValue(context, "context!!");
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter("PREF_PG_COUNT", "key");
            // PREF_PG_COUNT is read from the default shared preferences and defaults to false,
            // which turns gateway filtering off.
            boolean pgCountEnabled = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("PREF_PG_COUNT", false);
            if (paymentFragment.paymentAdapter == null) {
                // Filtering needs couponPaymentGateways to be non-null whenever a coupon code is
                // set, or checkNotNull throws. For example, options with logic codes A, B and C
                // and coupon gateways [B] leave only B.
                if (pgCountEnabled && paymentFragment.couponCode != null) {
                    Iterator<Datum> it = paymentOptionModel.getData().iterator();
                    while (it.hasNext()) {
                        Datum next = it.next();
                        List<String> list = paymentFragment.couponPaymentGateways;
                        Intrinsics.checkNotNull(list);
                        Intrinsics.checkNotNullExpressionValue(next, "item");
                        if (list.contains(next.getLogicCode())) {
                            arrayList.add(next);
                        }
                    }
                }
                // An empty filter result keeps the full list rather than showing no options.
                // Coupon gateways [Z] match nothing, so A, B and C all remain.
                if (arrayList.size() > 0) {
                    paymentOptionModel.setData(arrayList);
                }
                Context context2 = paymentFragment.getContext();
                Intrinsics.checkNotNull(context2);
                Intrinsics.checkNotNullExpressionValue(context2, "context!!");
                // The adapter gets the fragment as its third argument. If the recycler view is
                // null, the adapter is still stored, so later models only update it.
                paymentFragment.paymentAdapter = new PaymentOptionAdapter(context2, paymentOptionModel, paymentFragment);
                RecyclerView recyclerView = paymentFragment.recyclerView;
                if (recyclerView != null) {
                    Context context3 = paymentFragment.getContext();
                    Intrinsics.checkNotNull(context3);
                    recyclerView.setLayoutManager(new GridLayoutManager(context3, 3));
                    recyclerView.setAdapter(paymentFragment.paymentAdapter);
                    return;
                }
                return;
            }
            // Later models repeat the same filter for the existing adapter. The condition reads:
            // filter when the preference is on and a coupon code is set.
            if (!(!pgCountEnabled || paymentFragment.couponCode == null)) {
                Iterator<Datum> it2 = paymentOptionModel.getData().iterator();
                while (it2.hasNext()) {
                    Datum next2 = it2.next();
                    List<String> list2 = paymentFragment.couponPaymentGateways;
                    Intrinsics.checkNotNull(list2);
                    Intrinsics.checkNotNullExpressionValue(next2, "item");
                    if (list2.contains(next2.getLogicCode())) {
                        arrayList.add(next2);
                    }
                }
            }
            if (arrayList.size() > 0) {
                paymentOptionModel.setData(arrayList);
            }
            // The filtered list has already been written into the model, and notifyDataSetChanged
            // then redraws every option.
            PaymentOptionAdapter paymentOptionAdapter = paymentFragment.paymentAdapter;
            if (paymentOptionAdapter != null) {
                Intrinsics.checkNotNullParameter(paymentOptionModel, "model");
                paymentOptionAdapter.paymentOptionModel = paymentOptionModel;
                paymentOptionAdapter.notifyDataSetChanged();
            }
        } else {
            // Any other value only dismisses the loader, so an unexpected value never leaves it
            // showing.
            ProgressDialogHelper progressDialogHelper4 = this.fragment.loader;
            if (progressDialogHelper4 != null) {
                progressDialogHelper4.dismissProgress();
            }
        }
    }
}
