/*
 * Holds a shipping charge and how it is split, read from and written to JSON by Gson through the
 * field annotations. The accessors only read and write the public fields, so nothing here checks
 * or derives a value, and a key missing from the JSON leaves its field null. Each amount is a
 * Number, so a fractional value such as 4.5 is kept.
 */
package com.prilefen.marketplace.model.checkoutconfirm;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Shipping implements Serializable {
    /**
     * Created once when the class is initialized. The holder has no state, and its delegating
     * constructor ignores the null marker.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Version id that Java serialization checks; if it changes, instances serialized earlier fail
     * to read with InvalidClassException.
     */
    public static final long serialVersionUID = -5665268237837201279L;
    @SerializedName("admin_amount")
    public Number adminAmount;
    @SerializedName("price")
    public Number price;
    @SerializedName("seller_amount")
    public Number sellerAmount;
    @SerializedName("seller_responsibility")
    public Number sellerResponsibility;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final Number getAdminAmount() {
        return this.adminAmount;
    }

    public final Number getPrice() {
        return this.price;
    }

    public final Number getSellerAmount() {
        return this.sellerAmount;
    }

    public final Number getSellerResponsibility() {
        return this.sellerResponsibility;
    }

    public final void setAdminAmount(Number adminAmount) {
        this.adminAmount = adminAmount;
    }

    public final void setPrice(Number price) {
        this.price = price;
    }

    public final void setSellerAmount(Number sellerAmount) {
        this.sellerAmount = sellerAmount;
    }

    public final void setSellerResponsibility(Number sellerResponsibility) {
        this.sellerResponsibility = sellerResponsibility;
    }
}
