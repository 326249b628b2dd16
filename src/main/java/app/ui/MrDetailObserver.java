/*
 * Shows the market representative's referral code on ProfileFragment when an MrDetailModel
 * arrives, storing the model on the fragment first; other values are ignored. A missing data
 * object, representative or code counts as an empty code, which hides the code container.
 * Otherwise the container is shown, the code text is set and a delayed transition is started on
 * the fragment's CoordinatorLayout.
 */
package app.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.prilefen.marketplace.model.mrdetailmodel.Data;
import com.prilefen.marketplace.model.mrdetailmodel.MarketRepresentative;
import com.prilefen.marketplace.model.mrdetailmodel.MrDetailModel;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class MrDetailObserver implements Observer<Object> {
    public final ProfileFragment fragment;

    public MrDetailObserver(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object it) {
        MarketRepresentative marketRepresentative;
        CharSequence referalCode;
        if (it instanceof MrDetailModel) {
            this.fragment.mrDetailModel = (MrDetailModel) it;
            Data data = ((MrDetailModel) it).getData();
            // The chained assignments stop at the first null, so any missing link yields an empty
            // string rather than an exception.
            if (data == null || (marketRepresentative = data.getMarketRepresentative()) == null || (referalCode = marketRepresentative.getReferalCode()) == null) {
                referalCode = "";
            }
            if (referalCode.length() == 0) {
                LinearLayout referCodeContainer = this.fragment.referCodeContainer;
                if (referCodeContainer != null) {
                    referCodeContainer.setVisibility(8);
                    return;
                }
                return;
            }
            LinearLayout referCodeContainer = this.fragment.referCodeContainer;
            if (referCodeContainer != null) {
                referCodeContainer.setVisibility(0);
            }
            TextView referrerCodeText = this.fragment.referrerCodeText;
            if (referrerCodeText != null) {
                referrerCodeText.setText(referalCode);
            }
            CoordinatorLayout container = this.fragment.container;
            // Throws if the fragment's container is null, after the container and text have
            // already been updated.
            Intrinsics.checkNotNull(container);
            androidx.transition.TransitionManager.beginDelayedTransition(container, null);
        }
    }
}
