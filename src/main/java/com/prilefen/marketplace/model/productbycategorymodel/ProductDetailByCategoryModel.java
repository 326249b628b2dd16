/*
 * Gson fills one page of Product_ entries from "data", together with the page number from "page"
 * and the "totaldata" count.
 */
package com.prilefen.marketplace.model.productbycategorymodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.ArrayList;
import com.prilefen.marketplace.model.homeheader.Product_;

/** Answer of product/productbycategory/{id}: a page of products. */
public class ProductDetailByCategoryModel implements Serializable {

    @SerializedName("data")
    public ArrayList<Product_> data;
    /**
     * Integer rather than int, so a missing key stays null. setPage lets the holder overwrite the
     * number the server sent.
     */
    @SerializedName("page")
    public Integer page;
    @SerializedName("totaldata")
    public Integer totaldata;

    public ArrayList<Product_> getData() {
        return data;
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getTotaldata() {
        return totaldata;
    }
}
