/*
 * Gson-mapped variant record that carries active and available flags plus a price and a sales
 * price, each with a plain getter and setter.
 */
package com.prilefen.marketplace.model;

import com.google.gson.annotations.SerializedName;

public class Variant {

    @SerializedName("is_active")
    public Boolean isActive;
    @SerializedName("is_available")
    public Boolean isAvailable;
    /**
     * Prices are boxed Integers: a missing key leaves null rather than 0, and a fractional JSON
     * number makes Gson fail to parse the record.
     */
    @SerializedName("price")
    public Integer price;
    @SerializedName("sales_price")
    public Integer salesPrice;

    public Boolean getIsActive() {
        return isActive;
    }

    public Boolean getIsAvailable() {
        return isAvailable;
    }

    public Integer getPrice() {
        return price;
    }

    public Integer getSalesPrice() {
        return salesPrice;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public void setIsAvailable(Boolean isAvailable) {
        this.isAvailable = isAvailable;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public void setSalesPrice(Integer salesPrice) {
        this.salesPrice = salesPrice;
    }

}
