package com.prilefen.marketplace.model.categorymodel;

import d.m.c.c0.b;

import java.io.Serializable;
import java.util.List;

public class ChildMenu__ implements Serializable {
    @b("_id")
    public String id;
    @b("menu_sch_id")
    public String menuSchId;
    @b("is_active")
    public Boolean isActive;
    @b("is_internal")
    public Boolean isInternal;
    @b("order")
    public Integer order;
    @b("parent_hierarchy")
    public List<String> parentHierarchy = null;
    @b("parent_menu")
    public String parentMenu;
    @b("target")
    public String target;
    @b("title")
    public String title;
    @b("url")
    public String url;
    @b("added_by")
    public String addedBy;
    @b("updated_by")
    public String updatedBy;
    @b("added_at")
    public String addedAt;
    @b("updated_at")
    public String updatedAt;
    @b("__v")
    public Integer v;
    @b("child_menu")
    public List<Object> childMenu = null;
    
    public String getAddedAt() {
        return this.addedAt;
    }
    
    public String getAddedBy() {
        return this.addedBy;
    }
    
    public List<Object> getChildMenu() {
        return this.childMenu;
    }
    
    public String getId() {
        return this.id;
    }
    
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
    
    public void setChildMenu(List<Object> childMenu) {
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
