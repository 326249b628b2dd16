/*
 * Holds one attribute definition read from JSON: its _id, attribute_name, field_type and a list of
 * option strings. Getters and setters expose the public fields directly, with no validation.
 */
package com.prilefen.marketplace.model.productdetail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AttributeInfo {
    @SerializedName("_id")
    public String id;
    @SerializedName("attribute_name")
    public String attributeName;
    @SerializedName("field_type")
    public String fieldType;
    /**
     * options stays null when the key is absent, so a caller iterating getOptions must check for
     * null first.
     */
    @SerializedName("options")
    public List<String> options = null;

    public String getAttributeName() {
        return attributeName;
    }

    public String getFieldType() {
        return fieldType;
    }

    public String getId() {
        return id;
    }

    public List<String> getOptions() {
        return options;
    }

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Stores the caller's list reference as it is, so later changes to that list show through
     * getOptions.
     */
    public void setOptions(List<String> options) {
        this.options = options;
    }
}
