/*
 * Holds one variant's regular price and sale price as Gson reads them. Either is null when its key
 * is missing, and Number accepts integer or decimal values.
 */
package com.prilefen.marketplace.model.relatedproduct;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Variant implements Serializable {

    @SerializedName("price")
    public Number price;
    @SerializedName("sales_price")
    public Number salesPrice;

    public Number getPrice() {
        return price;
    }

    public Number getSalesPrice() {
        return salesPrice;
    }
}
