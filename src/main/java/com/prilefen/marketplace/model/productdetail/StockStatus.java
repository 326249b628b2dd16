/*
 * Carries a stock status's _id and stock_status_name as read from JSON. The class and its
 * accessors are final, so nothing can subclass or override them. Both fields start null.
 */
package com.prilefen.marketplace.model.productdetail;

import com.google.gson.annotations.SerializedName;

public final class StockStatus {
    @SerializedName("_id")
    public String id;
    @SerializedName("stock_status_name")
    public String stockStatusName;

    public final String getId() {
        return id;
    }

    public final String getStockStatusName() {
        return stockStatusName;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setStockStatusName(String stockStatusName) {
        this.stockStatusName = stockStatusName;
    }
}
