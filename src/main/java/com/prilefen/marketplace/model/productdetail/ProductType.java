/*
 * Holds a product type's _id and product_type_name read from JSON. Plain getters and setters read
 * and write them with no validation, and both are null until set.
 */
package com.prilefen.marketplace.model.productdetail;

import com.google.gson.annotations.SerializedName;

public class ProductType {
    @SerializedName("_id")
    public String id;
    @SerializedName("product_type_name")
    public String productTypeName;

    public String getId() {
        return id;
    }

    public String getProductTypeName() {
        return productTypeName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProductTypeName(String productTypeName) {
        this.productTypeName = productTypeName;
    }
}
