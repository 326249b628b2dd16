/*
 * Holds one district from the location data as a string _id and name. Each is null when its key is
 * missing.
 */
package com.prilefen.marketplace.model.staticitem;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AllDistrict implements Serializable {

    @SerializedName("_id")
    public String id;
    @SerializedName("name")
    public String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
