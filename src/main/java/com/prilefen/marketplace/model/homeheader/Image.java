/*
 * Wraps a single Image_ found under the JSON key "image", matching the nested shape of Banner's
 * images list.
 */
package com.prilefen.marketplace.model.homeheader;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Image implements Serializable {

    @SerializedName("image")
    public Image_ image;

    public Image_ getImage() {
        return image;
    }

    public void setImage(Image_ image) {
        this.image = image;
    }

}
