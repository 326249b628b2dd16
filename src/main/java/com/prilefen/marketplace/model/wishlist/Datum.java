/*
 * Holds one wish-list entry: the favourite flag and the product. The server sends the product as a
 * whole object under product_id, not as a bare id.
 */
package com.prilefen.marketplace.model.wishlist;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Datum implements Serializable {

    @SerializedName("is_favourite")
    public Boolean isFavourite;
    @SerializedName("product_id")
    public ProductId productId;

    public Boolean getIsFavourite() {
        return isFavourite;
    }

    public ProductId getProductId() {
        return productId;
    }
}
