/*
 * Describes one purchasable variant, parsed by Gson from annotated fields: its ids and SKUs, four
 * price values, stock and order limits, availability flags, a loosely typed stock status and the
 * VariantType attributes that set it apart. The accessors read and write the fields without
 * checks, and no price or stock value is derived from another.
 */
package com.prilefen.marketplace.model.home;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Variant implements Serializable {
    /**
     * Created once when the class is initialized; holds no state.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Serialization version id; a mismatch between writer and reader raises InvalidClassException.
     */
    public static final long serialVersionUID = -1478932664296761573L;
    /**
     * actualPrice, actualSalesPrice, price and salesPrice are four independent values. Nothing
     * here computes a difference from them, so a figure such as 100 minus 80 giving 20 is the
     * caller's arithmetic on doubleValue().
     */
    @SerializedName("actual_price")
    public Number actualPrice;
    @SerializedName("actual_sales_price")
    public Number actualSalesPrice;
    @SerializedName("_id")
    public String id;
    /**
     * Stock and order limits are stored as received; nothing here checks that minOrder is at most
     * maxOrder or caps an order at inventory.
     */
    @SerializedName("inventory")
    public Number inventory;
    @SerializedName("is_active")
    public Boolean isActive;
    @SerializedName("is_available")
    public Boolean isAvailable;
    @SerializedName("max_order")
    public Number maxOrder;
    @SerializedName("min_order")
    public Number minOrder;
    @SerializedName("min_stock_warning")
    public Number minStockWarning;
    @SerializedName("price")
    public Number price;
    @SerializedName("sales_price")
    public Number salesPrice;
    @SerializedName("sku_from_system")
    public String skuFromSystem;
    /**
     * Three separate SKU strings; none is derived from another here.
     */
    @SerializedName("sku_of_match")
    public String skuOfMatch;
    @SerializedName("sku_of_seller")
    public String skuOfSeller;
    /**
     * Typed Object, so Gson picks the runtime type from the JSON: a string becomes String, a
     * number Double, true or false Boolean, an object a map and an array a list. Check the type
     * with instanceof before casting.
     */
    @SerializedName("stock_status")
    public Object stockStatus;
    @SerializedName("variant_type")
    public List<? extends VariantType> variantType;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final Number getActualPrice() {
        return this.actualPrice;
    }

    public final Number getActualSalesPrice() {
        return this.actualSalesPrice;
    }

    public final String getId() {
        return this.id;
    }

    public final Number getInventory() {
        return this.inventory;
    }

    public final Number getMaxOrder() {
        return this.maxOrder;
    }

    public final Number getMinOrder() {
        return this.minOrder;
    }

    public final Number getMinStockWarning() {
        return this.minStockWarning;
    }

    public final Number getPrice() {
        return this.price;
    }

    public final Number getSalesPrice() {
        return this.salesPrice;
    }

    public final String getSkuFromSystem() {
        return this.skuFromSystem;
    }

    public final String getSkuOfMatch() {
        return this.skuOfMatch;
    }

    public final String getSkuOfSeller() {
        return this.skuOfSeller;
    }

    public final Object getStockStatus() {
        return this.stockStatus;
    }

    /**
     * Unchecked cast that returns the stored list itself, not a copy.
     */
    public final List<VariantType> getVariantType() {
        return (List<VariantType>) this.variantType;
    }

    public final Boolean isActive() {
        return this.isActive;
    }

    /**
     * Null when is_available is absent, and unboxing null throws NullPointerException;
     * Boolean.TRUE.equals(isAvailable()) treats a missing flag as false.
     */
    public final Boolean isAvailable() {
        return this.isAvailable;
    }

    public final void setActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public final void setActualPrice(Number actualPrice) {
        this.actualPrice = actualPrice;
    }

    public final void setActualSalesPrice(Number actualSalesPrice) {
        this.actualSalesPrice = actualSalesPrice;
    }

    public final void setAvailable(Boolean isAvailable) {
        this.isAvailable = isAvailable;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setInventory(Number inventory) {
        this.inventory = inventory;
    }

    public final void setMaxOrder(Number maxOrder) {
        this.maxOrder = maxOrder;
    }

    public final void setMinOrder(Number minOrder) {
        this.minOrder = minOrder;
    }

    public final void setMinStockWarning(Number minStockWarning) {
        this.minStockWarning = minStockWarning;
    }

    public final void setPrice(Number price) {
        this.price = price;
    }

    public final void setSalesPrice(Number salesPrice) {
        this.salesPrice = salesPrice;
    }

    public final void setSkuFromSystem(String skuFromSystem) {
        this.skuFromSystem = skuFromSystem;
    }

    public final void setSkuOfMatch(String skuOfMatch) {
        this.skuOfMatch = skuOfMatch;
    }

    public final void setSkuOfSeller(String skuOfSeller) {
        this.skuOfSeller = skuOfSeller;
    }

    public final void setStockStatus(Object stockStatus) {
        this.stockStatus = stockStatus;
    }

    public final void setVariantType(List<? extends VariantType> variantType) {
        this.variantType = variantType;
    }
}
