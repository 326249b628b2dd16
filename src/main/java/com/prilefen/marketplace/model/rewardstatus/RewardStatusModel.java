package com.prilefen.marketplace.model.rewardstatus;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Answer of reward/status: reward counts by status and by type. */
public class RewardStatusModel implements Serializable {

    @SerializedName("data")
    public Data data;

    public Data getData() {
        return data;
    }
}
