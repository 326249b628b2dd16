package com.prilefen.marketplace.model.productsearch;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Answer of search/{keyword}: a page of products and the matching categories. */
public class ProductSearchModel implements Serializable {

    @SerializedName("data")
    public Data data;
    @SerializedName("page")
    public Integer page;

    public Data getData() {
        return data;
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }
}
