/*
 * Holds one product variant's id together with its min_order, max_order and inventory counts,
 * which Gson reads from JSON through SerializedName keys.
 */
package com.prilefen.marketplace.model.cart;

import com.google.gson.annotations.SerializedName;

public class Variant {
    @SerializedName("_id")
    public String id;
    /**
     * All three counts are boxed Integers that stay null when their key is absent. They are
     * independent values, and this class enforces no relation between them.
     */
    @SerializedName("min_order")
    public Integer minOrder;
    @SerializedName("max_order")
    public Integer maxOrder;
    @SerializedName("inventory")
    public Integer inventory;
    
    public String getId() {
        return this.id;
    }
    
    public Integer getInventory() {
        return this.inventory;
    }
    
    public Integer getMaxOrder() {
        return this.maxOrder;
    }
    
    public Integer getMinOrder() {
        return this.minOrder;
    }
    
    public void setId(String id) {
        this.id = id;
    }
    
    public void setInventory(Integer inventory) {
        this.inventory = inventory;
    }
    
    public void setMaxOrder(Integer maxOrder) {
        this.maxOrder = maxOrder;
    }
    
    public void setMinOrder(Integer minOrder) {
        this.minOrder = minOrder;
    }
}
