/*
 * Category hit in a search reply. Gson maps the "_id", "name", "title" and "url" keys to fields,
 * and any key the reply omits leaves its field null.
 */
package com.prilefen.marketplace.model.productsearch;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Category implements Serializable {

    @SerializedName("_id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("title")
    public String title;
    @SerializedName("url")
    public String url;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
