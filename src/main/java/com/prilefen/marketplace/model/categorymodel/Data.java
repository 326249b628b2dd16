package com.prilefen.marketplace.model.categorymodel;

import d.m.c.c0.b;

import java.io.Serializable;
import java.util.List;

public class Data implements Serializable {
    @b("key")
    public String key;
    @b("child")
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
