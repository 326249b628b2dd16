package com.prilefen.marketplace.model.cart;

import d.m.c.c0.b;

public final class CartModel {
    
    @b("msg")
    public String msg;
    @b("success")
    public Boolean success;
    @b("data")
    public Data data;
    
    public final Data getData() {
        return this.data;
    }
    
    public final String getMsg() {
        return this.msg;
    }
    
    public final Boolean getSuccess() {
        return this.success;
    }
    
    public final void setData(Data data) {
        this.data = data;
    }
    
    public final void setMsg(String msg) {
        this.msg = msg;
    }
    
    public final void setSuccess(Boolean success) {
        this.success = success;
    }
}
