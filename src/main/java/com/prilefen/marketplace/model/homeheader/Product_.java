/*
 * Holds one product summary read by Gson: name, URL key, ratings, price range, images, inventory
 * types and variants. The constructor seeds the four numeric fields with zero, so a reply that
 * omits them still yields numbers instead of null. The image list uses the Image type imported
 * from the model.home package, not the Image class in this package.
 */
package com.prilefen.marketplace.model.homeheader;

import com.google.gson.annotations.SerializedName;
import com.prilefen.marketplace.model.home.Image;

import java.io.Serializable;
import java.util.List;

public final class Product_ implements Serializable {

    /**
     * The numeric fields are typed Number, so after parsing the runtime class may differ from the
     * Float or Integer zeros set in the constructor. Read them through intValue() or doubleValue()
     * rather than casting.
     */
    @SerializedName("count_rating")
    public Number ratingCount;
    @SerializedName("average_rating")
    public Number averageRating;
    @SerializedName("max_sales_price")
    public Number maxSalesPrice;
    @SerializedName("min_sales_price")
    public Number minSalesPrice;
    @SerializedName("url_key")
    public String urlKey;
    @SerializedName("inventory_type")
    public List<? extends InventoryType> inventoryType;
    @SerializedName("name")
    public String name;
    @SerializedName("image")
    public List<? extends Image> image;
    @SerializedName("is_multiple_variation")
    public Boolean isMultipleVariation;
    @SerializedName("variant")
    public List<Variant> variant;
    @SerializedName("_id")
    public String id;

    /**
     * Gson builds objects through this no-arg constructor and then assigns only the keys present
     * in the JSON. Absent keys therefore keep these zeros, while an explicit JSON null still
     * overwrites them with null.
     */
    public Product_() {
        Float zero = 0.0F;
        this.averageRating = zero;
        // Autoboxed to Integer 0, while the other three fields share one Float 0.0 instance.
        this.ratingCount = 0;
        this.minSalesPrice = zero;
        this.maxSalesPrice = zero;
    }

    public final Number getAverageRating() {
        return this.averageRating;
    }

    public final String getId() {
        return this.id;
    }

    /**
     * Unchecked cast of the same stored list. Nothing is copied, so changes made through the
     * result reach this object.
     */
    public final List<Image> getImage() {
        return (List<Image>) this.image;
    }

    public final List<InventoryType> getInventoryType() {
        return (List<InventoryType>) this.inventoryType;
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

    public final Number getRatingCount() {
        return this.ratingCount;
    }

    public final String getUrlKey() {
        return this.urlKey;
    }

    public final List<Variant> getVariant() {
        return this.variant;
    }

    public final Boolean isMultipleVariation() {
        return this.isMultipleVariation;
    }

    public final void setAverageRating(Number averageRating) {
        this.averageRating = averageRating;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setImage(List<? extends Image> image) {
        this.image = image;
    }

    public final void setInventoryType(List<? extends InventoryType> inventoryType) {
        this.inventoryType = inventoryType;
    }

    public final void setMaxSalesPrice(Number maxSalesPrice) {
        this.maxSalesPrice = maxSalesPrice;
    }

    public final void setMinSalesPrice(Number minSalesPrice) {
        this.minSalesPrice = minSalesPrice;
    }

    public final void setMultipleVariation(Boolean isMultipleVariation) {
        this.isMultipleVariation = isMultipleVariation;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setRatingCount(Number ratingCount) {
        this.ratingCount = ratingCount;
    }

    public final void setUrlKey(String urlKey) {
        this.urlKey = urlKey;
    }

    public final void setVariant(List<Variant> variant) {
        this.variant = variant;
    }


}
