/*
 * Gson target for a named product group: a group key and name, an id, a stated product count and
 * the list of Product_ entries under the "product" key. The accessors pass the fields through
 * unchanged.
 */
package com.prilefen.marketplace.model.homeheader;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Product implements Serializable {

    /**
     * Taken as sent. Nothing here compares it with the size of the product list, so the two can
     * differ.
     */
    @SerializedName("no_of_product")
    public Integer noOfProduct;
    /**
     * Null when the key is absent; otherwise it is the list Gson built.
     */
    @SerializedName("product")
    public List<Product_> product;
    @SerializedName("group_name")
    public String groupName;
    @SerializedName("group_key")
    public String groupKey;
    @SerializedName("_id")
    public String id;

    public final String getGroupKey() {
        return groupKey;
    }

    public final String getGroupName() {
        return groupName;
    }

    public final String getId() {
        return id;
    }

    public final Integer getNoOfProduct() {
        return noOfProduct;
    }

    public final List<Product_> getProduct() {
        return product;
    }

    public final void setGroupKey(String groupKey) {
        this.groupKey = groupKey;
    }

    public final void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setNoOfProduct(Integer noOfProduct) {
        this.noOfProduct = noOfProduct;
    }

    public final void setProduct(List<Product_> product) {
        this.product = product;
    }


}
