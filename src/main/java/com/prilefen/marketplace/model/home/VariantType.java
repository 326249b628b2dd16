package com.prilefen.marketplace.model.home;

import d.m.c.c0.b;

import java.io.Serializable;

public class VariantType implements Serializable {
    public final static long serialVersionUID = -8722096071217885611L;
    @b("_id")
    public String id;
    @b("inventory_type")
    public String inventoryType;
    @b("value")
    public String value;

    public String getId() {
        return id;
    }

    public String getInventoryType() {
        return inventoryType;
    }

    public String getValue() {
        return value;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInventoryType(String inventoryType) {
        this.inventoryType = inventoryType;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
