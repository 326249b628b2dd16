/*
 * Binds one purchasable variant from JSON. It holds four price figures, an inventory count,
 * minimum and maximum order limits, a low-stock threshold, active and available flags, two SKUs, a
 * nested StockStatus and a list of VariantType entries. Each getter or setter reads or writes one
 * public field directly. Nothing here derives one price from another or checks the order limits
 * against each other or against inventory.
 */
package com.prilefen.marketplace.model.productdetail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Variant {
    /**
     * All price fields are boxed Integers and hold whole numbers only. A JSON value with a
     * fraction, such as 19.5, fails Integer parsing instead of being rounded, and an absent key
     * leaves null.
     */
    @SerializedName("actual_price")
    public Integer actual_price;
    @SerializedName("actual_sales_price")
    public Integer actual_sales_price;
    @SerializedName("_id")
    public String id;
    /**
     * inventory and minStockWarning are separate raw numbers; no low-stock state is computed from
     * them here.
     */
    @SerializedName("inventory")
    public Integer inventory;
    /**
     * Both flags are boxed and are null when their key is missing; unboxing one in a condition
     * throws NullPointerException.
     */
    @SerializedName("is_active")
    public Boolean isActive;
    @SerializedName("is_available")
    public Boolean isAvailable;
    /**
     * minOrder and maxOrder are independent and may be null. Nothing here guarantees that minOrder
     * is less than or equal to maxOrder, so a caller applying them must check both.
     */
    @SerializedName("max_order")
    public Integer maxOrder;
    @SerializedName("min_order")
    public Integer minOrder;
    @SerializedName("min_stock_warning")
    public Integer minStockWarning;
    @SerializedName("price")
    public Integer price;
    @SerializedName("sales_price")
    public Integer salesPrice;
    @SerializedName("sku_from_system")
    public String skuFromSystem;
    @SerializedName("sku_of_seller")
    public String skuOfSeller;
    /**
     * stockStatus, isAvailable and inventory are each read as sent; none of them is reconciled
     * with the others.
     */
    @SerializedName("stock_status")
    public StockStatus stockStatus;
    /**
     * variantType starts null. Each entry pairs an inventory_type string with a chosen value
     * string.
     */
    @SerializedName("variant_type")
    public List<VariantType> variantType = null;

    public Integer getActual_price() {
        return actual_price;
    }

    public Integer getActual_sales_price() {
        return actual_sales_price;
    }

    public String getId() {
        return id;
    }

    public Integer getInventory() {
        return inventory;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public Boolean getIsAvailable() {
        return isAvailable;
    }

    public Integer getMaxOrder() {
        return maxOrder;
    }

    public Integer getMinOrder() {
        return minOrder;
    }

    public Integer getMinStockWarning() {
        return minStockWarning;
    }

    public Integer getPrice() {
        return price;
    }

    public Integer getSalesPrice() {
        return salesPrice;
    }

    public String getSkuFromSystem() {
        return skuFromSystem;
    }

    public String getSkuOfSeller() {
        return skuOfSeller;
    }

    public StockStatus getStockStatus() {
        return stockStatus;
    }

    public List<VariantType> getVariantType() {
        return variantType;
    }

    /**
     * The setters for the snake_case price fields keep that naming, so setActual_price writes
     * actual_price.
     */
    public void setActual_price(Integer actual_price) {
        this.actual_price = actual_price;
    }

    public void setActual_sales_price(Integer actual_sales_price) {
        this.actual_sales_price = actual_sales_price;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInventory(Integer inventory) {
        this.inventory = inventory;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public void setIsAvailable(Boolean isAvailable) {
        this.isAvailable = isAvailable;
    }

    public void setMaxOrder(Integer maxOrder) {
        this.maxOrder = maxOrder;
    }

    public void setMinOrder(Integer minOrder) {
        this.minOrder = minOrder;
    }

    public void setMinStockWarning(Integer minStockWarning) {
        this.minStockWarning = minStockWarning;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public void setSalesPrice(Integer salesPrice) {
        this.salesPrice = salesPrice;
    }

    public void setSkuFromSystem(String skuFromSystem) {
        this.skuFromSystem = skuFromSystem;
    }

    public void setSkuOfSeller(String skuOfSeller) {
        this.skuOfSeller = skuOfSeller;
    }

    public void setStockStatus(StockStatus stockStatus) {
        this.stockStatus = stockStatus;
    }

    public void setVariantType(List<VariantType> variantType) {
        this.variantType = variantType;
    }
}
