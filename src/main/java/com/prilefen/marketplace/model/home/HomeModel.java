/*
 * Top-level home response parsed by Gson: a success flag, a message and the list of Datum groups,
 * each holding its products. The accessors pass the stored references straight through.
 */
package com.prilefen.marketplace.model.home;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HomeModel implements Serializable {
    public static final Companion Companion = new Companion(null);
    public static final long serialVersionUID = 8440976975790465367L;
    /**
     * Null when the data key is absent, so check for null before iterating.
     */
    @SerializedName("data")
    public List<Datum> data;
    @SerializedName("msg")
    public String msg;
    /**
     * Boxed, so unboxing a missing success into a boolean throws NullPointerException;
     * Boolean.TRUE.equals(getSuccess()) treats null as false.
     */
    @SerializedName("success")
    public Boolean success;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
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
