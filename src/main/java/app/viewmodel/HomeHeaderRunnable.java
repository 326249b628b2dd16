/*
 * Parses a home header JsonObject into a HomeHeaderModel when run. It stores the model in
 * DashboardActivity's static homeHeaderModel, so later loadHomeHeaders calls without a refresh
 * reuse it without a request. It then posts the same model on the owning HomeViewModel's
 * headerObs.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.prilefen.marketplace.activity.DashboardActivity;
import com.prilefen.marketplace.model.homeheader.HomeHeaderModel;

public final class HomeHeaderRunnable implements Runnable {
    public final HomeViewModel outer;
    public final JsonObject header;


    @Override
    public final void run() {
        DashboardActivity.homeHeaderModel =
         (HomeHeaderModel)(new Gson()).fromJson(this.header, HomeHeaderModel.class);
        MutableLiveData<Object> liveData = this.outer.headerObs;
        if (liveData != null) {
            liveData.postValue(DashboardActivity.homeHeaderModel);
        }

    }

    public HomeHeaderRunnable(HomeViewModel outer, JsonObject header) {
        this.outer = outer;
        this.header = header;
    }
}
