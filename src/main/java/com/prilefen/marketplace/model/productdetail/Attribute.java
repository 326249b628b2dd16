/*
 * Binds a JSON object with the keys _id, group and attributes into public fields. The attributes
 * list nests AttributeValue entries, and the plain getters and setters read and write those same
 * fields.
 */
package com.prilefen.marketplace.model.productdetail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Attribute {
    @SerializedName("_id")
    public String id;
    @SerializedName("group")
    public Group group;
    /**
     * attributes starts as null, so a payload without the key makes getAttributes return null
     * rather than an empty list.
     */
    @SerializedName("attributes")
    public List<AttributeValue> attributes = null;

    public List<AttributeValue> getAttributes() {
        return attributes;
    }

    public Group getGroup() {
        return group;
    }

    public String getId() {
        return id;
    }

    public void setAttributes(List<AttributeValue> attributeValueList) {
        attributes = attributeValueList;
    }

    public void setGroup(Group group) {
        this.group = group;
    }

    public void setId(String id) {
        this.id = id;
    }
}
