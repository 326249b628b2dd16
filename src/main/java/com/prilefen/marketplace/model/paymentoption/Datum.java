/*
 * One payment option in the cart/payment reply. Gson maps the snake_case keys "_id",
 * "method_name", "logic_code", "image" and "is_active" to the camelCase fields.
 */
package com.prilefen.marketplace.model.paymentoption;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Datum implements Serializable {

    @SerializedName("_id")
    public String id;
    @SerializedName("method_name")
    public String methodName;
    @SerializedName("logic_code")
    public String logicCode;
    @SerializedName("image")
    public Image image;
    /**
     * A Boolean rather than boolean, so a missing "is_active" leaves null; check for null before
     * unboxing the result of getIsActive().
     */
    @SerializedName("is_active")
    public Boolean isActive;

    public Boolean getIsActive() {
        return isActive;
    }

    public String getId() {
        return id;
    }

    public String getMethodName() {
        return methodName;
    }

    public String getLogicCode() {
        return logicCode;
    }

    public Image getImage() {
        return image;
    }
}
