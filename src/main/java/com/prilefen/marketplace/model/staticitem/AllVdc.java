/*
 * Holds one city entry: its _id, its name and district_id. district_id is a plain string, and the
 * caller matches it against a district's _id.
 */
package com.prilefen.marketplace.model.staticitem;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AllVdc implements Serializable {

    @SerializedName("_id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("district_id")
    public String districtId;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDistrictId() {
        return districtId;
    }
}
