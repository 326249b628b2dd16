/*
 * Reply wrapper whose only content, the "data" key, Gson places in data; it is null if absent.
 */
package com.prilefen.marketplace.model.mrdetailmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Answer of user/profile/mr/detail. */
public class MrDetailModel implements Serializable {

    @SerializedName("data")
    public Data data;

    public Data getData() {
        return data;
    }
}
