/*
 * Gson fills name from the "name" key of a store object.
 */
package com.prilefen.marketplace.model.productdetail;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Store implements Serializable {

    @SerializedName("name")
    public String name;

    public String getName() {
        return name;
    }
}
