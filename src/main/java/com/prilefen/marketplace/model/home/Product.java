/*
 * Describes a product in the home response, parsed by Gson: name, description, URL key, system
 * SKU, rating figures, a sales price range, images and its Variant list. The accessors return the
 * stored objects without copies, and the two wildcard lists come back through unchecked casts.
 * Nothing here derives a price or rating; every value is stored exactly as received.
 */
package com.prilefen.marketplace.model.home;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Product implements Serializable {
    /**
     * Created once when the class is initialized; holds no state.
     */
    public static final Companion Companion = new Companion(null);
    public static final long serialVersionUID = -3051235459095096373L;
    @SerializedName("is_multiple_variation")
    public Boolean isMultipleVariation;
    /**
     * Read it with doubleValue(), because the Number Gson produces isn't necessarily a Float or
     * Double.
     */
    @SerializedName("average_rating")
    public Number averageRating;
    @SerializedName("count_rating")
    public Number countRating;
    @SerializedName("description")
    public String description;
    @SerializedName("_id")
    public String id;
    @SerializedName("image")
    public List<? extends Image> image;
    /**
     * Both bounds are stored as received; nothing here checks that minSalesPrice is at most
     * maxSalesPrice or ties them to the variants' prices.
     */
    @SerializedName("max_sales_price")
    public Number maxSalesPrice;
    @SerializedName("min_sales_price")
    public Number minSalesPrice;
    @SerializedName("name")
    public String name;
    @SerializedName("sku_from_system")
    public String skuFromSystem;
    @SerializedName("url_key")
    public String urlKey;
    /**
     * Nothing here keeps the separate isMultipleVariation flag consistent with the size of this
     * list.
     */
    @SerializedName("variant")
    public List<Variant> variant;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final Number getAverageRating() {
        return this.averageRating;
    }

    public final Number getCountRating() {
        return this.countRating;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getId() {
        return this.id;
    }

    /**
     * Unchecked cast that returns the stored list itself, so changes made through it alter this
     * product's images.
     */
    public final List<Image> getImage() {
        return (List<Image>) this.image;
    }

    public final Number getMaxSalesPrice() {
        return this.maxSalesPrice;
    }

    public final Number getMinSalesPrice() {
        return this.minSalesPrice;
    }

    public final String getName() {
        return this.name;
    }

    public final String getSkuFromSystem() {
        return this.skuFromSystem;
    }

    public final String getUrlKey() {
        return this.urlKey;
    }

    public final List<Variant> getVariant() {
        return this.variant;
    }

    /**
     * Null when is_multiple_variation is absent, so unboxing it directly throws
     * NullPointerException.
     */
    public final Boolean isMultipleVariation() {
        return this.isMultipleVariation;
    }

    public final void setAverageRating(Number averageRating) {
        this.averageRating = averageRating;
    }

    public final void setCountRating(Number countRating) {
        this.countRating = countRating;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setImage(List<? extends Image> image) {
        this.image = image;
    }

    public final void setMaxSalesPrice(Number maxSalesPrice) {
        this.maxSalesPrice = maxSalesPrice;
    }

    public final void setMinSalesPrice(Number minSalesPrice) {
        this.minSalesPrice = minSalesPrice;
    }

    /**
     * The setter drops the is prefix; Gson binds to the field, so this name doesn't change the
     * JSON key.
     */
    public final void setMultipleVariation(Boolean isMultipleVariation) {
        this.isMultipleVariation = isMultipleVariation;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setSkuFromSystem(String skuFromSystem) {
        this.skuFromSystem = skuFromSystem;
    }

    public final void setUrlKey(String urlKey) {
        this.urlKey = urlKey;
    }

    public final void setVariant(List<Variant> variant) {
        this.variant = variant;
    }
}
