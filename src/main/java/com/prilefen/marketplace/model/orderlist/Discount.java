package com.prilefen.marketplace.model.orderlist;

import d.m.c.c0.b;

import java.io.Serializable;

public class Discount implements Serializable
{

    @b("seller")
    public Integer seller;
    @b("admin")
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
