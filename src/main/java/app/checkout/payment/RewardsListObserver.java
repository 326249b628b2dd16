/*
 * Feeds the rewards screen from a paged stream and keeps the merged result in the activity's
 * rewardModel. A Long starts the skeleton shimmer. A RewardModel becomes the stored model when
 * none exists. Otherwise its page number is copied over and its reward items are appended to the
 * stored list. A List only moves the stored page counter on by one. A Throwable stops the shimmer
 * and shows the error view. Other types are ignored, and every other path renders the stored model
 * through updateRewards.
 */
package app.checkout.payment;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

import com.prilefen.marketplace.activity.RewardsActivity;
import com.prilefen.marketplace.model.reward.Data;
import com.prilefen.marketplace.model.reward.Datum;
import com.prilefen.marketplace.model.reward.RewardModel;

import java.util.ArrayList;
import java.util.List;

import app.cart.dialog.ErrorViewHelper;
import app.cart.dialog.ShimmerHelper;

public final class RewardsListObserver implements Observer<Object> {
    public final RewardsActivity activity;

    public RewardsListObserver(RewardsActivity rewardsActivity) {
        this.activity = rewardsActivity;
    }

    @Override
    public void onChanged(Object obj) {
        RewardModel rewardModel;
        if (obj instanceof Long) {
            ShimmerHelper skeletonLoader = RewardsActivity.getSkeletonLoader(this.activity);
            if (skeletonLoader != null) {
                skeletonLoader.startShimmer();
            }
        } else {
            RewardsActivity rewardsActivity = this.activity;
            // i holds the page counter. It stays 0 when the stored model or its page is null.
            int i = 0;
            if (obj instanceof RewardModel) {
                ShimmerHelper skeletonLoader2 = RewardsActivity.getSkeletonLoader(rewardsActivity);
                if (skeletonLoader2 != null) {
                    skeletonLoader2.stopShimmer();
                }
                // First page: take the model as is
                if (rewardsActivity.rewardModel == null) {
                    rewardsActivity.rewardModel = (RewardModel) obj;
                    RewardsActivity.updateRewards(rewardsActivity, rewardsActivity.rewardModel);
                    return;
                }
                RewardModel rewardModel2 = rewardsActivity.rewardModel;
                if (rewardModel2 != null) {
                    // The page is taken from the incoming model, so a stored page 1 and an
                    // incoming page 2 give 2.
                    rewardModel2.setPage(((RewardModel) obj).getPage());
                }
                RewardModel currentModel = rewardsActivity.rewardModel;
                if (currentModel != null) {
                    Data data = currentModel.getData();
                    if (data != null) {
                        List<Datum> rewardLists = data.getRewardLists();
                        // When the stored reward list is null, the incoming items are not merged
                        // but the page is still updated.
                        if (rewardLists != null) {
                            Data data2 = ((RewardModel) obj).getData();
                            List<Datum> list;
                            // Null data or a null list in the incoming model becomes an empty
                            // list, so addAll adds nothing instead of failing.
                            if (data2 == null || (list = data2.getRewardLists()) == null) {
                                list = new ArrayList<>();
                            }
                            rewardLists.addAll(list);
                        }
                    }
                }
                rewardModel = rewardsActivity.rewardModel;
            } else if (obj instanceof Throwable) {
                ShimmerHelper skeletonLoader3 = RewardsActivity.getSkeletonLoader(rewardsActivity);
                if (skeletonLoader3 != null) {
                    skeletonLoader3.stopShimmer();
                }
                ErrorViewHelper errorViewHelper = this.activity.errorViewHelper;
                if (errorViewHelper != null) {
                    ErrorViewHelper.showError$default(errorViewHelper, (Throwable) obj, 0, 2);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("errorViewHelper");
                    throw null;
                }
            } else if (!(obj instanceof List)) {
                return;
            } else {
                // The List's elements are not read here. This branch only stops the shimmer and
                // moves the page counter on.
                ShimmerHelper skeletonLoader4 = RewardsActivity.getSkeletonLoader(rewardsActivity);
                if (skeletonLoader4 != null) {
                    skeletonLoader4.stopShimmer();
                }
                RewardModel rewardModel3 = rewardsActivity.rewardModel;
                if (rewardModel3 != null) {
                    Integer page = rewardModel3.getPage();
                    if (page != null) {
                        i = page.intValue();
                    }
                }
                // For example, page 3 becomes 4, and a missing page becomes 1.
                int i2 = i + 1;
                RewardModel rewardModel4 = rewardsActivity.rewardModel;
                if (rewardModel4 != null) {
                    rewardModel4.setPage(Integer.valueOf(i2));
                }
                rewardModel = rewardsActivity.rewardModel;
            }
            // A List that arrives before any RewardModel leaves rewardModel null, and checkNotNull
            // throws here.
            Intrinsics.checkNotNull(rewardModel);
            RewardsActivity.updateRewards(rewardsActivity, rewardModel);
        }
    }
}
