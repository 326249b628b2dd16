/*
 * Wraps the category menu reply; Gson fills data from the "data" key and leaves it null when the
 * key is absent.
 */
package com.prilefen.marketplace.model.categorymodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Answer of menu/detailforuser/categories: the category menu. */
public class CategorizedModel implements Serializable {

    @SerializedName("data")
    public Data data;

    public Data getData() {
        return data;
    }
}
