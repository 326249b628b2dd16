/*
 * Gson fills data with one Datum per element of the "data" array. setData replaces the whole list
 * reference, so getData afterwards returns exactly what was passed in.
 */
package com.prilefen.marketplace.model.paymentoption;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/** Answer of cart/payment: the payment options. */
public class PaymentOptionModel implements Serializable {

    @SerializedName("data")
    public List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }
}
