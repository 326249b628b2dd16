package com.prilefen.marketplace.model.home;

import d.m.c.c0.b;

import java.io.Serializable;
import java.util.List;

import z.r.c.f;

public final class HomeModel implements Serializable {
    public static final Companion Companion = new Companion(null);
    public static final long serialVersionUID = 8440976975790465367L;
    @b("data")
    public List<Datum> data;
    @b("msg")
    public String msg;
    @b("success")
    public Boolean success;

    public static final class Companion {
        public Companion() {
        }

        public Companion(f marker) {
            this();
        }
    }

    public final List<Datum> getData() {
        return this.data;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final Boolean getSuccess() {
        return this.success;
    }

    public final void setData(List<Datum> data) {
        this.data = data;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final void setSuccess(Boolean success) {
        this.success = success;
    }
}
