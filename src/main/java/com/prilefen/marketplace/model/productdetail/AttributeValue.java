/*
 * Pairs an AttributeInfo definition with the value recorded for it. The value is held either as a
 * string in value_text or as a list in value_array. The two fields are stored independently, and
 * nothing here keeps them consistent or says which one is filled.
 */
package com.prilefen.marketplace.model.productdetail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AttributeValue {
    @SerializedName("attribute")
    public AttributeInfo attribute;
    @SerializedName("_id")
    public String id;
    /**
     * Elements are typed as Object, so their concrete types are whatever the deserializer produces
     * for each JSON element; check each entry's type before casting. The list is null when the key
     * is absent.
     */
    @SerializedName("value_array")
    public List<Object> valueArray = null;
    @SerializedName("value_text")
    public String valueText;

    public AttributeInfo getAttribute() {
        return attribute;
    }

    public String getId() {
        return id;
    }

    public List<Object> getValueArray() {
        return valueArray;
    }

    public String getValueText() {
        return valueText;
    }

    public void setAttribute(AttributeInfo attributeInfo) {
        this.attribute = attributeInfo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setValueArray(List<Object> valueArray) {
        this.valueArray = valueArray;
    }

    public void setValueText(String valueText) {
        this.valueText = valueText;
    }
}
