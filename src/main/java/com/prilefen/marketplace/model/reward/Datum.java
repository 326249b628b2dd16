/*
 * Holds one reward history entry. Title, value, status and added_at all arrive as strings, so the
 * caller must parse any numeric value or date itself.
 */
package com.prilefen.marketplace.model.reward;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Datum implements Serializable {

    @SerializedName("title")
    public String title;
    @SerializedName("value")
    public String value;
    @SerializedName("status")
    public String status;
    @SerializedName("added_at")
    public String addedAt;

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public String getStatus() {
        return status;
    }

    public String getAddedAt() {
        return addedAt;
    }
}
