/*
 * Models one node of a recursive menu tree read from JSON. Each node carries an image, metadata,
 * flags, ordering, a link target, a parent_menu string, a parent_hierarchy list and a childMenu
 * list of further ChildMenu nodes to any depth. A Child holds the first level of these nodes, and
 * walking the tree means recursing through getChildMenu(). The class is Serializable, so
 * serializing a node also serializes its whole subtree and its image, and each of these must be
 * serializable.
 */
package com.prilefen.marketplace.model.categorymodel;

import com.prilefen.marketplace.model.homeheader.Image_;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class ChildMenu implements Serializable {
    @SerializedName("added_at")
    public String addedAt;
    @SerializedName("added_by")
    public String addedBy;
    /**
     * The list refers back to this type, so the JSON may nest nodes to any depth, and Gson builds
     * one ChildMenu per nested object.
     */
    @SerializedName("child_menu")
    public List<ChildMenu> childMenu;
    @SerializedName("_id")
    public String id;
    /**
     * Typed as Image_ from the homeheader model; serializing this node fails at runtime if that
     * object is not Serializable.
     */
    @SerializedName("image")
    public Image_ image;
    @SerializedName("is_active")
    public Boolean isActive;
    @SerializedName("is_internal")
    public Boolean isInternal;
    @SerializedName("menu_sch_id")
    public String menuSchId;
    @SerializedName("order")
    public Integer order;
    /**
     * Typed as a list of strings here, unlike the open element type that Child uses for the same
     * key.
     */
    @SerializedName("parent_hierarchy")
    public List<String> parentHierarchy;
    /**
     * parent_menu is read as a plain string; nothing here resolves it to a node object.
     */
    @SerializedName("parent_menu")
    public String parentMenu;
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
    
    public final Image_ getImage() {
        return this.image;
    }
    
    public final String getMenuSchId() {
        return this.menuSchId;
    }
    
    public final Integer getOrder() {
        return this.order;
    }
    
    public final List<String> getParentHierarchy() {
        return this.parentHierarchy;
    }
    
    public final String getParentMenu() {
        return this.parentMenu;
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
     * Boxed Boolean that is null when is_active was missing, so unboxing needs a null check;
     * isInternal works the same way.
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
    
    public final void setImage(Image_ image) {
        this.image = image;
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
    
    public final void setParentHierarchy(List<String> parentHierarchy) {
        this.parentHierarchy = parentHierarchy;
    }
    
    public final void setParentMenu(String parentMenu) {
        this.parentMenu = parentMenu;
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
     * Creates the empty list before Gson runs, so a leaf node without child_menu gives an empty
     * list and recursion stops without a null check. A setter call with null can still clear it.
     */
    public ChildMenu() {
        this.childMenu = new ArrayList<>();
    }
    
}
