package com.prilefen.marketplace.model.staticitem;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Districts, cities (VDCs/municipalities) and areas, from static/nepal/all. */
public class StaticItemModel implements Serializable {

    @SerializedName("data")
    public Data data;

    public Data getData() {
        return data;
    }
}
