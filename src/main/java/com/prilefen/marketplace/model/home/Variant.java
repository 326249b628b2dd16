package com.prilefen.marketplace.model.home;

import d.m.c.c0.b;

import java.io.Serializable;
import java.util.List;

import z.r.c.f;

public final class Variant implements Serializable {
    public static final Companion Companion = new Companion(null);
    public static final long serialVersionUID = -1478932664296761573L;
    @b("actual_price")
    public Number actualPrice;
    @b("actual_sales_price")
    public Number actualSalesPrice;
    @b("_id")
    public String id;
    @b("inventory")
    public Number inventory;
    @b("is_active")
    public Boolean isActive;
    @b("is_available")
    public Boolean isAvailable;
    @b("max_order")
    public Number maxOrder;
    @b("min_order")
    public Number minOrder;
    @b("min_stock_warning")
    public Number minStockWarning;
    @b("price")
    public Number price;
    @b("sales_price")
    public Number salesPrice;
    @b("sku_from_system")
    public String skuFromSystem;
    @b("sku_of_match")
    public String skuOfMatch;
    @b("sku_of_seller")
    public String skuOfSeller;
    @b("stock_status")
    public Object stockStatus;
    @b("variant_type")
    public List<? extends VariantType> variantType;

    public static final class Companion {
        public Companion() {
        }

        public Companion(f marker) {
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

    public final List<VariantType> getVariantType() {
        return (List<VariantType>) this.variantType;
    }

    public final Boolean isActive() {
        return this.isActive;
    }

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
