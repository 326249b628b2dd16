/*
 * Wraps a cart response from JSON in a message, a success flag and a Data payload. With no import,
 * Data resolves to the type in this cart package.
 */
package com.prilefen.marketplace.model.cart;

import com.google.gson.annotations.SerializedName;

public final class CartModel {
    
    @SerializedName("msg")
    public String msg;
    /**
     * Boxed Boolean, so an absent success key yields null, not false.
     */
    @SerializedName("success")
    public Boolean success;
    @SerializedName("data")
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
