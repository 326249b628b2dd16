/*
 * Gson target for one inventory type entry of Product_: an id, the type name under
 * "inventory_type" and a list of option strings.
 */
package com.prilefen.marketplace.model.homeheader;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class InventoryType implements Serializable {

    @SerializedName("_id")
    public String id;
    @SerializedName("inventory_type")
    public String inventoryType;
    /**
     * The explicit null matches the default. It stays null when the JSON lacks "option", so
     * iterate only after a null check.
     */
    @SerializedName("option")
    public List<String> option = null;

    public String getId() {
        return id;
    }

    public String getInventoryType() {
        return inventoryType;
    }

    public List<String> getOption() {
        return option;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInventoryType(String inventoryType) {
        this.inventoryType = inventoryType;
    }

    public void setOption(List<String> option) {
        this.option = option;
    }

}
