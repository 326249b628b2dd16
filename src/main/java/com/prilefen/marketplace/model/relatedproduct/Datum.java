/*
 * Holds one product from a related-product or seller list as Gson fills it from JSON. Each field
 * maps to the key named in its annotation, and a key missing from the answer leaves that field
 * null. The getters only return the fields, so callers must handle null themselves.
 */
package com.prilefen.marketplace.model.relatedproduct;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Datum implements Serializable {

    @SerializedName("product_id")
    public String productId;
    @SerializedName("name")
    public String name;
    @SerializedName("url_key")
    public String urlKey;
    @SerializedName("image")
    public List<Image> image;
    @SerializedName("is_multiple_variation")
    public Boolean isMultipleVariation;
    /**
     * Prices are typed as Number so that both integer and decimal JSON values fit. Callers choose
     * intValue or doubleValue when reading them.
     */
    @SerializedName("min_sales_price")
    public Number minSalesPrice;
    @SerializedName("max_sales_price")
    public Number maxSalesPrice;
    @SerializedName("variant")
    public List<Variant> variant;

    public String getProductId() {
        return productId;
    }

    public String getName() {
        return name;
    }

    public String getUrlKey() {
        return urlKey;
    }

    public List<Image> getImage() {
        return image;
    }

    public Boolean isMultipleVariation() {
        return isMultipleVariation;
    }

    public Number getMinSalesPrice() {
        return minSalesPrice;
    }

    public Number getMaxSalesPrice() {
        return maxSalesPrice;
    }

    public List<Variant> getVariant() {
        return variant;
    }
}
