/*
 * On a RewardModel, stores its verified total on ProfileFragment as gCashAmount and shows that
 * number as text in the reward view; other values are ignored.
 */
package app.ui;

import android.widget.TextView;

import com.prilefen.marketplace.model.reward.Data;
import com.prilefen.marketplace.model.reward.RewardModel;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class RewardObserver implements Observer<Object> {
    public final ProfileFragment fragment;

    public RewardObserver(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object it) {
        if (it instanceof RewardModel) {
            ProfileFragment profileFragment = this.fragment;
            Data data = ((RewardModel) it).getData();
            // A null data object or total throws a NullPointerException from the Intrinsics checks
            // before the fragment is changed.
            Intrinsics.checkNotNullExpressionValue(data, "t.data");
            Integer totalVerified = data.getTotalVerified();
            Intrinsics.checkNotNullExpressionValue(totalVerified, "t.data.totalVerified");
            profileFragment.gCashAmount = totalVerified;
            ProfileFragment rewardFragment = this.fragment;
            TextView rewardText = rewardFragment.rewardText;
            // String.valueOf renders the stored Integer, so a total of 25 shows as 25.
            if (rewardText != null) {
                String valueOf = String.valueOf(rewardFragment.gCashAmount);
                if (valueOf == null) {
                    valueOf = "-";
                }
                rewardText.setText(valueOf);
            }
        }
    }
}
