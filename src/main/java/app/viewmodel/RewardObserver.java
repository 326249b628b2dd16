/*
 * Builds a RewardModel from a reply and hands it to the profile view model's rewardData. A failed
 * request, or a reply that cannot become the model, reaches rewardData instead as a new Throwable
 * carrying ApiClient's error message.
 */
package app.viewmodel;

import android.content.Context;

import app.auth.ApiClient;
import com.prilefen.marketplace.model.reward.RewardModel;

public final class RewardObserver extends x.a.d0.d_2 {
    public final ProfileViewModel viewModel;

    @Override
    public void onError(Throwable e) {
        w.p.o<Object> rewardData = this.viewModel.rewardData;
        if (rewardData != null) {
            ApiClient.Companion companion = ApiClient.Companion;
            Context context = this.viewModel.context;
            z.r.c.j.c(context);
            String msg = companion.getErrorMessage(e, context);
            rewardData.i(new Throwable(msg));
        }

    }

    @Override
    public void e(Object value) {
        d.m.c.r t = (d.m.c.r) value;

        try {
            // Because the model is built inside the try, a malformed reply is reported the same
            // way as a request failure, through the same message path as onError.
            RewardModel templist = new d.m.c.j().b(t, RewardModel.class);
            w.p.o<Object> rewardData = this.viewModel.rewardData;
            if (rewardData != null) {
                rewardData.i(templist);
            }
        } catch (Exception exception) {
            w.p.o<Object> rewardData = this.viewModel.rewardData;
            if (rewardData != null) {
                ApiClient.Companion companion = ApiClient.Companion;
                Context context = this.viewModel.context;
                z.r.c.j.c(context);
                String msg = companion.getErrorMessage(exception, context);
                rewardData.i(new Throwable(msg));
            }
        }

    }

    public RewardObserver(ProfileViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
