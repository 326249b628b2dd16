package com.prilefen.marketplace.model.checkoutconfirm;

import d.m.c.c0.b;

import java.io.Serializable;

import z.r.c.f;

public final class Shipping implements Serializable {
    public static final Companion Companion = new Companion(null);
    public static final long serialVersionUID = -5665268237837201279L;
    @b("admin_amount")
    public Number adminAmount;
    @b("price")
    public Number price;
    @b("seller_amount")
    public Number sellerAmount;
    @b("seller_responsibility")
    public Number sellerResponsibility;

    public static final class Companion {
        public Companion() {
        }

        public Companion(f marker) {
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
