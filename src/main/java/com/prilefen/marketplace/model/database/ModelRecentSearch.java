package com.prilefen.marketplace.model.database;

import d.m.c.c0.b;

public final class ModelRecentSearch {
    @b("product_name")
    public String productName;
    @b("product_type")
    public String productType;
    @b("product_url")
    public String productUrl;

    public final String getProductName() {
        return this.productName;
    }

    public final String getProductType() {
        return this.productType;
    }

    public final String getProductUrl() {
        return this.productUrl;
    }

    public final void setProductName(String productName) {
        this.productName = productName;
    }

    public final void setProductType(String productType) {
        this.productType = productType;
    }

    public final void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }
}
