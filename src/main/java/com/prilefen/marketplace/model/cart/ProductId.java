package com.prilefen.marketplace.model.cart;

import d.m.c.c0.b;

import java.util.List;

public class ProductId {
    @b("_id")
    public String id;
    @b("variant")
    public List<Variant> variant = null;
    
    public String getId() {
        return this.id;
    }
    
    public List<Variant> getVariant() {
        return this.variant;
    }
    
    public void setId(String id) {
        this.id = id;
    }
    
    public void setVariant(List<Variant> variant) {
        this.variant = variant;
    }
}
