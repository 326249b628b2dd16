/*
 * Passes reward status results from a stream to the rewards activity. Only RewardStatusModel
 * values lead to any action; Long values and Throwables pass through with no effect.
 */
package app.checkout.payment;

import androidx.lifecycle.Observer;

import com.prilefen.marketplace.activity.RewardsActivity;
import com.prilefen.marketplace.model.rewardstatus.RewardStatusModel;

public final class RewardsStatusObserver<T> implements Observer<Object> {
    public final RewardsActivity activity;

    public RewardsStatusObserver(RewardsActivity rewardsActivity) {
        this.activity = rewardsActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        if (obj instanceof Long) {
            return;
        }
        if (obj instanceof RewardStatusModel) {
            // The status model is handed to the activity's static updateStatusAndType to refresh
            // the status and type shown.
            RewardsActivity.updateStatusAndType(this.activity, (RewardStatusModel) obj);
        } else if (obj instanceof Throwable) {
        }
    }
}
