/*
 * Image entry of a product detail that nests one Document under the "document" key.
 */
package com.prilefen.marketplace.model.productdetail;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Image implements Serializable {

    @SerializedName("document")
    public Document document;

    public Document getDocument() {
        return document;
    }
}
