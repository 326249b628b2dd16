/*
 * Gson model of a district entry: the "_id" and "name" JSON keys fill id and name, which stay null
 * when absent.
 */
package com.prilefen.marketplace.model.billing;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class District implements Serializable {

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
