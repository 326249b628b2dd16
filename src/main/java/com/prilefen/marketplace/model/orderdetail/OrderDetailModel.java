package com.prilefen.marketplace.model.orderdetail;

import d.m.c.c0.b;

import java.io.Serializable;

public final class OrderDetailModel implements Serializable {

    @b("data")
    public Data data;
    @b("msg")
    public String msg;
    @b("success")
    public Boolean success;

    public final Data getData() {
        return this.data;
    }

    public final void setData(Data data) {
        this.data = data;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final Boolean getSuccess() {
        return this.success;
    }

    public final void setSuccess(Boolean success) {
        this.success = success;
    }


}
