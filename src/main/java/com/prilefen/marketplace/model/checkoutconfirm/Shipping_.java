/*
 * Uses the same four JSON keys as Shipping but types them as Integer, so Gson accepts only whole
 * numbers: 4 parses, while 4.5 makes Gson throw JsonSyntaxException for the whole response. A
 * field stays null when its key is missing.
 */
package com.prilefen.marketplace.model.checkoutconfirm;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Shipping_ implements Serializable {
    /**
     * Serialization version id; changing it breaks reading instances serialized earlier.
     */
    public final static long serialVersionUID = 2462879569008229425L;
    @SerializedName("admin_amount")
    public Integer adminAmount;
    @SerializedName("price")
    public Integer price;
    @SerializedName("seller_amount")
    public Integer sellerAmount;
    @SerializedName("seller_responsibility")
    public Integer sellerResponsibility;

    /**
     * Returns the boxed value; unboxing it into an int throws NullPointerException when
     * admin_amount was absent.
     */
    public Integer getAdminAmount() {
        return adminAmount;
    }

    public Integer getPrice() {
        return price;
    }

    public Integer getSellerAmount() {
        return sellerAmount;
    }

    public Integer getSellerResponsibility() {
        return sellerResponsibility;
    }

    public void setAdminAmount(Integer adminAmount) {
        this.adminAmount = adminAmount;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public void setSellerAmount(Integer sellerAmount) {
        this.sellerAmount = sellerAmount;
    }

    public void setSellerResponsibility(Integer sellerResponsibility) {
        this.sellerResponsibility = sellerResponsibility;
    }

}
