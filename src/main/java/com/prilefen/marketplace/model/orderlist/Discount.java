/*
 * Holds the seller and admin discount amounts of one order line as boxed integers that Gson fills
 * from the "seller" and "admin" keys; either one stays null when its key is absent.
 */
package com.prilefen.marketplace.model.orderlist;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Discount implements Serializable
{

    @SerializedName("seller")
    public Integer seller;
    @SerializedName("admin")
    public Integer admin;
    public final static long serialVersionUID = -8039887989045709739L;

    public Integer getSeller() {
        return seller;
    }

    public void setSeller(Integer seller) {
        this.seller = seller;
    }

    public Integer getAdmin() {
        return admin;
    }

    public void setAdmin(Integer admin) {
        this.admin = admin;
    }

}
