/*
 * Holds the body of the reward history: a count under totalVerified and the list of reward entries
 * under rewardLists. Both are null when their keys are missing.
 */
package com.prilefen.marketplace.model.reward;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Data implements Serializable {

    @SerializedName("totalVerified")
    public Integer totalVerified;
    @SerializedName("rewardLists")
    public List<Datum> rewardLists;

    public Integer getTotalVerified() {
        return totalVerified;
    }

    public List<Datum> getRewardLists() {
        return rewardLists;
    }
}
