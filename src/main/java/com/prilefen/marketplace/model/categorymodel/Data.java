/*
 * Forms the root of the category menu read from JSON: a key string plus the list of top-level
 * Child entries, each of which opens a ChildMenu tree.
 */
package com.prilefen.marketplace.model.categorymodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Data implements Serializable {
    @SerializedName("key")
    public String key;
    /**
     * Null when the JSON lacks child, so callers must check it before iterating.
     */
    @SerializedName("child")
    public List<Child> child = null;
    
    public List<Child> getChild() {
        return this.child;
    }
    
    public String getKey() {
        return this.key;
    }
    
    public void setChild(List<Child> child) {
        this.child = child;
    }
    
    public void setKey(String key) {
        this.key = key;
    }
}
