/*
 * Maps a menu node from JSON for a tree of fixed depth. It holds a list of ChildMenu__ nodes,
 * which in turn hold untyped lists, so only two typed levels exist, unlike the self-nesting
 * ChildMenu. Fields carry ids, flags, ordering, a link target, a parent_menu string, a
 * parent_hierarchy list and raw added and updated strings. It is Serializable, so serializing it
 * also writes its ChildMenu__ list. Its flag accessors are getIsActive and setIsActive rather than
 * isActive and setActive as in ChildMenu.
 */
package com.prilefen.marketplace.model.categorymodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ChildMenu_ implements Serializable {
    @SerializedName("_id")
    public String id;
    @SerializedName("menu_sch_id")
    public String menuSchId;
    @SerializedName("is_active")
    public Boolean isActive;
    @SerializedName("is_internal")
    public Boolean isInternal;
    /**
     * Boxed Integer that is null when order is missing; it is kept as read and not used to sort.
     */
    @SerializedName("order")
    public Integer order;
    /**
     * Explicitly null, so without a parent_hierarchy key callers receive null, not an empty list.
     */
    @SerializedName("parent_hierarchy")
    public List<String> parentHierarchy = null;
    @SerializedName("parent_menu")
    public String parentMenu;
    @SerializedName("target")
    public String target;
    @SerializedName("title")
    public String title;
    @SerializedName("url")
    public String url;
    @SerializedName("added_by")
    public String addedBy;
    @SerializedName("updated_by")
    public String updatedBy;
    /**
     * added_at and updated_at are kept as raw strings; nothing here parses them into dates.
     */
    @SerializedName("added_at")
    public String addedAt;
    @SerializedName("updated_at")
    public String updatedAt;
    @SerializedName("__v")
    public Integer v;
    /**
     * Null when child_menu is absent, unlike ChildMenu, whose constructor supplies an empty list,
     * so null-check it before iterating.
     */
    @SerializedName("child_menu")
    public List<ChildMenu__> childMenu = null;
    
    public String getAddedAt() {
        return this.addedAt;
    }
    
    public String getAddedBy() {
        return this.addedBy;
    }
    
    /**
     * Returns the stored list itself, so edits made through it change this node.
     */
    public List<ChildMenu__> getChildMenu() {
        return this.childMenu;
    }
    
    public String getId() {
        return this.id;
    }
    
    /**
     * Returns a boxed Boolean that is null if is_active was absent; the same holds for
     * getIsInternal.
     */
    public Boolean getIsActive() {
        return this.isActive;
    }
    
    public Boolean getIsInternal() {
        return this.isInternal;
    }
    
    public String getMenuSchId() {
        return this.menuSchId;
    }
    
    public Integer getOrder() {
        return this.order;
    }
    
    public List<String> getParentHierarchy() {
        return this.parentHierarchy;
    }
    
    public String getParentMenu() {
        return this.parentMenu;
    }
    
    public String getTarget() {
        return this.target;
    }
    
    public String getTitle() {
        return this.title;
    }
    
    public String getUpdatedAt() {
        return this.updatedAt;
    }
    
    public String getUpdatedBy() {
        return this.updatedBy;
    }
    
    public String getUrl() {
        return this.url;
    }
    
    public Integer getV() {
        return this.v;
    }
    
    public void setAddedAt(String addedAt) {
        this.addedAt = addedAt;
    }
    
    public void setAddedBy(String addedBy) {
        this.addedBy = addedBy;
    }
    
    public void setChildMenu(List<ChildMenu__> childMenu) {
        this.childMenu = childMenu;
    }
    
    public void setId(String id) {
        this.id = id;
    }
    
    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }
    
    public void setIsInternal(Boolean isInternal) {
        this.isInternal = isInternal;
    }
    
    public void setMenuSchId(String menuSchId) {
        this.menuSchId = menuSchId;
    }
    
    public void setOrder(Integer order) {
        this.order = order;
    }
    
    public void setParentHierarchy(List<String> parentHierarchy) {
        this.parentHierarchy = parentHierarchy;
    }
    
    public void setParentMenu(String parentMenu) {
        this.parentMenu = parentMenu;
    }
    
    public void setTarget(String target) {
        this.target = target;
    }
    
    public void setTitle(String title) {
        this.title = title;
    }
    
    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
    
    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }
    
    public void setUrl(String url) {
        this.url = url;
    }
    
    public void setV(Integer v) {
        this.v = v;
    }
}
