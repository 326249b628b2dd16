package com.prilefen.marketplace.model.cart;

import d.m.c.c0.b;

public final class BaseCurrency {
    @b("code")
    public String code;
    @b("currency_title")
    public String currencyTitle;
    @b("_id")
    public String _id;
    
    public final String getCode() {
        return this.code;
    }
    
    public final String getCurrencyTitle() {
        return this.currencyTitle;
    }
    
    public final String get_id() {
        return this._id;
    }
    
    public final void setCode(String code) {
        this.code = code;
    }
    
    public final void setCurrencyTitle(String currencyTitle) {
        this.currencyTitle = currencyTitle;
    }
    
    public final void set_id(String id) {
        this._id = id;
    }
}
