/*
 * Wraps an order detail response: Gson fills the payload from data, the message from msg and the
 * flag from success. The final accessors simply read and write those three fields.
 */
package com.prilefen.marketplace.model.orderdetail;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class OrderDetailModel implements Serializable {

    @SerializedName("data")
    public Data data;
    @SerializedName("msg")
    public String msg;
    /**
     * This is boxed, so it is null when the key is missing.
     */
    @SerializedName("success")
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
