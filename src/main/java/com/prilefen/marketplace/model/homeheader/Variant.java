/*
 * Gson target for one product variant: list and sales prices as Number from the "actual_price" and
 * "actual_sales_price" keys, plus active and available flags. Unlike Product_, nothing sets
 * defaults, so each field is null when its key is absent.
 */
package com.prilefen.marketplace.model.homeheader;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Variant implements Serializable {

    @SerializedName("actual_price")
    public Number price;
    @SerializedName("is_active")
    public Boolean isActive;
    @SerializedName("is_available")
    public Boolean isAvailable;
    @SerializedName("actual_sales_price")
    public Number salesPrice;

    public final Number getPrice() {
        return price;
    }

    public final Number getSalesPrice() {
        return salesPrice;
    }

    /**
     * Boxed result; check it for null before using it as a boolean condition.
     */
    public final Boolean isActive() {
        return isActive;
    }

    public final Boolean isAvailable() {
        return isAvailable;
    }

    public final void setActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public final void setAvailable(Boolean isAvailable) {
        this.isAvailable = isAvailable;
    }

    public final void setPrice(Number price) {
        this.price = price;
    }

    public final void setSalesPrice(Number salesPrice) {
        this.salesPrice = salesPrice;
    }


}
