/*
 * Represents a top-level category entry in the menu tree that Gson reads from JSON: metadata,
 * flags, ordering, a link target and a list of nested ChildMenu nodes. Data holds a list of these,
 * and each entry's childMenu leads into the recursive ChildMenu tree. The class is Serializable,
 * so instances can pass through Java serialization, which needs every field value it reaches to be
 * serializable as well. Unlike ChildMenu, it has no image or parent_menu key.
 */
package com.prilefen.marketplace.model.categorymodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class Child implements Serializable {
    @SerializedName("added_at")
    public String addedAt;
    @SerializedName("added_by")
    public String addedBy;
    /**
     * Holds ChildMenu nodes, which may nest further through their own child_menu lists.
     */
    @SerializedName("child_menu")
    public List<ChildMenu> childMenu;
    @SerializedName("_id")
    public String id;
    @SerializedName("is_active")
    public Boolean isActive;
    @SerializedName("is_internal")
    public Boolean isInternal;
    @SerializedName("menu_sch_id")
    public String menuSchId;
    /**
     * Boxed Integer kept as read and null when absent; nothing here sorts siblings by it.
     */
    @SerializedName("order")
    public Integer order;
    /**
     * The element type is left open, so Gson fills the list with whatever JSON values arrive.
     * ChildMenu types the same key as a list of strings.
     */
    @SerializedName("parent_hierarchy")
    public List<? extends Object> parentHierarchy;
    @SerializedName("target")
    public String target;
    @SerializedName("title")
    public String title;
    @SerializedName("updated_at")
    public String updatedAt;
    @SerializedName("updated_by")
    public String updatedBy;
    @SerializedName("url")
    public String url;
    @SerializedName("__v")
    public Integer v;
    
    public final String getAddedAt() {
        return this.addedAt;
    }
    
    public final String getAddedBy() {
        return this.addedBy;
    }
    
    public final List<ChildMenu> getChildMenu() {
        return this.childMenu;
    }
    
    public final String getId() {
        return this.id;
    }
    
    public final String getMenuSchId() {
        return this.menuSchId;
    }
    
    public final Integer getOrder() {
        return this.order;
    }
    
    /**
     * Casts the same list to List<Object> without copying; the cast changes only the static type.
     */
    public final List<Object> getParentHierarchy() {
        return (List<Object>) this.parentHierarchy;
    }
    
    public final String getTarget() {
        return this.target;
    }
    
    public final String getTitle() {
        return this.title;
    }
    
    public final String getUpdatedAt() {
        return this.updatedAt;
    }
    
    public final String getUpdatedBy() {
        return this.updatedBy;
    }
    
    public final String getUrl() {
        return this.url;
    }
    
    public final Integer getV() {
        return this.v;
    }
    
    /**
     * Returns a boxed Boolean that is null when is_active was absent, so check it before unboxing;
     * isInternal behaves the same way.
     */
    public final Boolean isActive() {
        return this.isActive;
    }
    
    public final Boolean isInternal() {
        return this.isInternal;
    }
    
    public final void setActive(Boolean isActive) {
        this.isActive = isActive;
    }
    
    public final void setAddedAt(String addedAt) {
        this.addedAt = addedAt;
    }
    
    public final void setAddedBy(String addedBy) {
        this.addedBy = addedBy;
    }
    
    public final void setChildMenu(List<ChildMenu> childMenu) {
        this.childMenu = childMenu;
    }
    
    public final void setId(String id) {
        this.id = id;
    }
    
    public final void setInternal(Boolean isInternal) {
        this.isInternal = isInternal;
    }
    
    public final void setMenuSchId(String menuSchId) {
        this.menuSchId = menuSchId;
    }
    
    public final void setOrder(Integer order) {
        this.order = order;
    }
    
    public final void setParentHierarchy(List<? extends Object> parentHierarchy) {
        this.parentHierarchy = parentHierarchy;
    }
    
    public final void setTarget(String target) {
        this.target = target;
    }
    
    public final void setTitle(String title) {
        this.title = title;
    }
    
    public final void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
    
    public final void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }
    
    public final void setUrl(String url) {
        this.url = url;
    }
    
    public final void setV(Integer v) {
        this.v = v;
    }
    
    /**
     * The empty list is created before Gson fills fields, so a missing child_menu keeps it, and
     * getChildMenu() returns an empty list rather than null.
     */
    public Child() {
        this.childMenu = new ArrayList<>();
    }
    
}
