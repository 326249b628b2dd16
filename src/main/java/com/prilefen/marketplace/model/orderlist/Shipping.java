package com.prilefen.marketplace.model.orderlist;

import d.m.c.c0.b;

import java.io.Serializable;

public class Shipping implements Serializable
{

    @b("partner")
    public String partner;
    @b("price")
    public Integer price;
    @b("admin_amount")
    public Integer adminAmount;
    @b("seller_responsibility")
    public Integer sellerResponsibility;
    @b("seller_amount")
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
