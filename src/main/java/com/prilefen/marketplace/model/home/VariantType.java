/*
 * Holds one attribute of a variant as three strings parsed by Gson: an id, an inventory type and a
 * value. Variant keeps a list of these.
 */
package com.prilefen.marketplace.model.home;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VariantType implements Serializable {
    public final static long serialVersionUID = -8722096071217885611L;
    @SerializedName("_id")
    public String id;
    @SerializedName("inventory_type")
    public String inventoryType;
    /**
     * Kept as text even when it looks numeric, so comparing values as strings puts "10" before
     * "9".
     */
    @SerializedName("value")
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
