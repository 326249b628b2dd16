/*
 * Holds three dimensions that Gson reads as Numbers; nothing here combines them. A caller that
 * wants the volume multiplies the doubleValue() results, e.g. 10, 20 and 5 give 1000.0.
 */
package com.prilefen.marketplace.model.checkoutconfirm;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Volume implements Serializable {
    /**
     * Serialization version id; a mismatch rejects older streams.
     */
    public final static long serialVersionUID = -8129354800012259666L;
    @SerializedName("height")
    public Number height;
    @SerializedName("length")
    public Number length;
    @SerializedName("width")
    public Number width;

    public Number getHeight() {
        return height;
    }

    public Number getLength() {
        return length;
    }

    public Number getWidth() {
        return width;
    }

    public void setHeight(Number height) {
        this.height = height;
    }

    public void setLength(Number length) {
        this.length = length;
    }

    public void setWidth(Number width) {
        this.width = width;
    }

}
