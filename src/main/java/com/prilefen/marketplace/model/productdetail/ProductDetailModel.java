/*
 * Top-level reply wrapper; Gson builds the nested Data from the "data" key and leaves it null when
 * absent.
 */
package com.prilefen.marketplace.model.productdetail;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Answer of product/{id}. */
public class ProductDetailModel implements Serializable {

    @SerializedName("data")
    public Data data;

    public Data getData() {
        return data;
    }
}
