/*
 * Gson model carrying one text, the "description" key, which is null if the reply omits it.
 */
package com.prilefen.marketplace.model.homeheader;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StaticContent implements Serializable {

    @SerializedName("description")
    public String description;

    public String getDescription() {
        return description;
    }
}
