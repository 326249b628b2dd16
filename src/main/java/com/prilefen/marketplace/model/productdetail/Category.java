/*
 * Category reference of a product detail: Gson copies the "_id" and "title" keys into id and
 * title.
 */
package com.prilefen.marketplace.model.productdetail;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Category implements Serializable {

    @SerializedName("_id")
    public String id;
    @SerializedName("title")
    public String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
