package com.prilefen.marketplace.model.cart;

import d.m.c.c0.b;

public class Variant {
    @b("_id")
    public String id;
    @b("min_order")
    public Integer minOrder;
    @b("max_order")
    public Integer maxOrder;
    @b("inventory")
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
