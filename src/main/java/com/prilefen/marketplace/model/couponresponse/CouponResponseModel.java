/*
 * Holds the server's "msg" text and the "data" payload of a coupon reply, both filled by Gson and
 * null when missing.
 */
package com.prilefen.marketplace.model.couponresponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Answer of cart/item/coupon. */
public class CouponResponseModel implements Serializable {

    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
    public Data data;

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }
}
