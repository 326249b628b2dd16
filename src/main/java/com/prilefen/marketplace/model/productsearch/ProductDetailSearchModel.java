/*
 * One page of search results: Gson fills data plus the "page", "size" and "totaldata" integers
 * from the reply.
 */
package com.prilefen.marketplace.model.productsearch;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Answer of search/?q=: a page of products. */
public class ProductDetailSearchModel implements Serializable {

    @SerializedName("data")
    public Data data;
    /**
     * Boxed Integer, so an absent key leaves null. setPage overwrites the server's page number,
     * and getPage then returns the new value.
     */
    @SerializedName("page")
    public Integer page;
    @SerializedName("size")
    public Integer size;
    @SerializedName("totaldata")
    public Integer totaldata;

    public Data getData() {
        return data;
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getSize() {
        return size;
    }

    public Integer getTotaldata() {
        return totaldata;
    }
}
