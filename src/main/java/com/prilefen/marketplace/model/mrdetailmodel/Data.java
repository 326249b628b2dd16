package com.prilefen.marketplace.model.mrdetailmodel;

import d.m.c.c0.b;

public class Data {

    @b("_id")
    public String id;
    @b("name")
    public String name;
    @b("email")
    public String email;
    @b("is_agree")
    public Boolean isAgree;
    @b("market_representative")
    public MarketRepresentative marketRepresentative;

    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }

    public Boolean getIsAgree() {
        return isAgree;
    }

    public MarketRepresentative getMarketRepresentative() {
        return marketRepresentative;
    }

    public String getName() {
        return name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsAgree(Boolean isAgree) {
        this.isAgree = isAgree;
    }

    public void setMarketRepresentative(MarketRepresentative marketRepresentative) {
        this.marketRepresentative = marketRepresentative;
    }

    public void setName(String name) {
        this.name = name;
    }

}
