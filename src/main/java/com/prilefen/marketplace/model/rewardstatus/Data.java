/*
 * Holds the reward counts grouped two ways, one list by status and one by type. Each element pairs
 * a count with its group key.
 */
package com.prilefen.marketplace.model.rewardstatus;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Data implements Serializable {

    @SerializedName("status")
    public List<Status> status;
    @SerializedName("type")
    public List<Type> type;

    public List<Status> getStatus() {
        return status;
    }

    public List<Type> getType() {
        return type;
    }
}
