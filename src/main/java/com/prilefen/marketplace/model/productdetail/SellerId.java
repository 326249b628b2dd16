/*
 * Seller reference of a product detail: its "_id" string plus a nested Company read from the
 * "company" key.
 */
package com.prilefen.marketplace.model.productdetail;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SellerId implements Serializable {

    @SerializedName("_id")
    public String id;
    @SerializedName("company")
    public Company company;

    public String getId() {
        return id;
    }

    public Company getCompany() {
        return company;
    }
}
