/*
 * Holds one area from the location data as string fields: its own _id, its name and
 * vdcmunicipality_id. Matching an area to its city is left to the caller.
 */
package com.prilefen.marketplace.model.staticitem;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AllArea implements Serializable {

    @SerializedName("_id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("vdcmunicipality_id")
    public String vdcmunicipalityId;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getVdcmunicipalityId() {
        return vdcmunicipalityId;
    }
}
