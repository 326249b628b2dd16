/*
 * Search payload holding two lists from the reply: matching Product_ entries under "products" and
 * Category entries under "category". Either list is null if its key is absent.
 */
package com.prilefen.marketplace.model.productsearch;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import com.prilefen.marketplace.model.homeheader.Product_;

public class Data implements Serializable {

    @SerializedName("products")
    public List<Product_> products;
    @SerializedName("category")
    public List<Category> category;

    public List<Product_> getProducts() {
        return products;
    }

    public List<Category> getCategory() {
        return category;
    }
}
