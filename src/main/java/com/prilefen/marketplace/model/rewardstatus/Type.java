/*
 * Holds one type group: its count and, under the _id object, the title that names the type.
 */
package com.prilefen.marketplace.model.rewardstatus;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Type implements Serializable {

    @SerializedName("count")
    public Integer count;
    @SerializedName("_id")
    public Id id;

    public Integer getCount() {
        return count;
    }

    public Id getId() {
        return id;
    }

    /**
     * Mirrors the nested _id object. It differs from Status.Id only in carrying a title key
     * instead of status.
     */
    public static class Id implements Serializable {

        @SerializedName("title")
        public String title;

        public String getTitle() {
            return title;
        }
    }
}
