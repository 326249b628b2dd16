/*
 * Holds the user's image object, of which only the path string is read.
 */
package com.prilefen.marketplace.model.usermodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Image implements Serializable {

    @SerializedName("path")
    public String path;

    public String getPath() {
        return path;
    }
}
