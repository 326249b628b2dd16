/*
 * Holds one selected option of a variant as read from JSON: its _id, the inventory_type string it
 * belongs to and the chosen value string. The accessors read and write the public fields with no
 * checks, and all three start null.
 */
package com.prilefen.marketplace.model.productdetail;

import com.google.gson.annotations.SerializedName;

public class VariantType {
    @SerializedName("_id")
    public String id;
    @SerializedName("inventory_type")
    public String inventoryType;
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
