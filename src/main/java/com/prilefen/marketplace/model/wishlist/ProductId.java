/*
 * Holds the product object embedded in a wish-list entry. It reuses the productdetail Image and
 * Variant types, not the relatedproduct ones, so its image and variant lists are parsed with those
 * classes' fields.
 */
package com.prilefen.marketplace.model.wishlist;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import com.prilefen.marketplace.model.productdetail.Image;
import com.prilefen.marketplace.model.productdetail.Variant;

public class ProductId implements Serializable {

    /**
     * The product's own id, read from the _id key.
     */
    @SerializedName("_id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("url_key")
    public String urlKey;
    @SerializedName("image")
    public List<Image> image;
    @SerializedName("variant")
    public List<Variant> variant;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrlKey() {
        return urlKey;
    }

    public List<Image> getImage() {
        return image;
    }

    public List<Variant> getVariant() {
        return variant;
    }
}
