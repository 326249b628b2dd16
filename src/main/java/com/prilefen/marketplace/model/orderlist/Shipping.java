/*
 * Holds the shipping part of one order line as Gson reads it from the "shipping" object: a partner
 * string and boxed integer amounts.
 */
package com.prilefen.marketplace.model.orderlist;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Shipping implements Serializable
{

    @SerializedName("partner")
    public String partner;
    /**
     * price, adminAmount, sellerResponsibility and sellerAmount are kept exactly as sent; no
     * method here sums them or checks that the parts add up to the price, and any absent key
     * leaves its field null.
     */
    @SerializedName("price")
    public Integer price;
    @SerializedName("admin_amount")
    public Integer adminAmount;
    @SerializedName("seller_responsibility")
    public Integer sellerResponsibility;
    @SerializedName("seller_amount")
    public Integer sellerAmount;
    public final static long serialVersionUID = -5789653458882428912L;

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public Integer getAdminAmount() {
        return adminAmount;
    }

    public void setAdminAmount(Integer adminAmount) {
        this.adminAmount = adminAmount;
    }

    public Integer getSellerResponsibility() {
        return sellerResponsibility;
    }

    public void setSellerResponsibility(Integer sellerResponsibility) {
        this.sellerResponsibility = sellerResponsibility;
    }

    public Integer getSellerAmount() {
        return sellerAmount;
    }

    public void setSellerAmount(Integer sellerAmount) {
        this.sellerAmount = sellerAmount;
    }

}
