/*
 * Holds one search entry's product name, type and URL, mapped to JSON keys by Gson annotations.
 * The accessors read and write the fields without checks, and each field stays null when its key
 * is absent. The class isn't Serializable.
 */
package com.prilefen.marketplace.model.database;

import com.google.gson.annotations.SerializedName;

public final class ModelRecentSearch {
    @SerializedName("product_name")
    public String productName;
    @SerializedName("product_type")
    public String productType;
    @SerializedName("product_url")
    public String productUrl;

    public final String getProductName() {
        return this.productName;
    }

    public final String getProductType() {
        return this.productType;
    }

    public final String getProductUrl() {
        return this.productUrl;
    }

    public final void setProductName(String productName) {
        this.productName = productName;
    }

    public final void setProductType(String productType) {
        this.productType = productType;
    }

    public final void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }
}
