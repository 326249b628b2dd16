/*
 * Maps the nested product_id object of a cart line to an id and its list of Variant limits.
 */
package com.prilefen.marketplace.model.cart;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductId {
    @SerializedName("_id")
    public String id;
    @SerializedName("variant")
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
