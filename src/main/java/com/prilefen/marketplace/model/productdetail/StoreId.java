/*
 * Store reference carrying the "_id" and a nested Store under "store", whose name sits one level
 * deeper.
 */
package com.prilefen.marketplace.model.productdetail;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StoreId implements Serializable {

    @SerializedName("_id")
    public String id;
    @SerializedName("store")
    public Store store;

    public String getId() {
        return id;
    }

    public Store getStore() {
        return store;
    }
}
