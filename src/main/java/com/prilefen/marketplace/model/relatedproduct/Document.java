/*
 * Holds the path of one image document as Gson reads it; path stays null when the key is missing.
 */
package com.prilefen.marketplace.model.relatedproduct;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Document implements Serializable {

    @SerializedName("path")
    public String path;

    public String getPath() {
        return path;
    }
}
