/*
 * Groups a cart's id with the shipping and billing addresses tied to it, as read from the object
 * under the "cart_id" key of an order line.
 */
package com.prilefen.marketplace.model.orderlist;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CartId implements Serializable
{

    /**
     * Mapped from "_id"; the nested addresses stay null when the JSON leaves them out, so readers
     * must check them before use.
     */
    @SerializedName("_id")
    public String id;
    @SerializedName("shipping_address")
    public ShippingAddress shippingAddress;
    @SerializedName("billing_address")
    public BillingAddress billingAddress;
    public final static long serialVersionUID = 5713423140952868942L;

    public BillingAddress getBillingAddress() {
        return billingAddress;
    }

    public void setBillingAddress(BillingAddress billingAddress) {
        this.billingAddress = billingAddress;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ShippingAddress getShippingAddress() {
        return shippingAddress;
    }

    public void setShippingAddress(ShippingAddress shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

}
