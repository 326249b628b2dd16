/*
 * Holds the three location lists, districts, cities and areas, as flat arrays read from one
 * answer. Any nesting must be rebuilt by the caller from the id fields each entry carries.
 */
package com.prilefen.marketplace.model.staticitem;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Data implements Serializable {

    @SerializedName("allDistrict")
    public List<AllDistrict> allDistrict;
    @SerializedName("allVdc")
    public List<AllVdc> allVdc;
    @SerializedName("allArea")
    public List<AllArea> allArea;

    public List<AllDistrict> getAllDistrict() {
        return allDistrict;
    }

    public List<AllVdc> getAllVdc() {
        return allVdc;
    }

    public List<AllArea> getAllArea() {
        return allArea;
    }
}
