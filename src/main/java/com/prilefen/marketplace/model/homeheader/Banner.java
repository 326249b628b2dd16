/*
 * Gson target for one slider entry: JSON keys are mapped onto public fields by @SerializedName,
 * and the getters and setters only read and write those fields. Each element of images wraps one
 * Image_ under an "image" key.
 */
package com.prilefen.marketplace.model.homeheader;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Banner implements Serializable {

    @SerializedName("_id")
    public String id;
    @SerializedName("slider_key")
    public String sliderKey;
    @SerializedName("slider_name")
    public String sliderName;
    /**
     * Stays null when the JSON has no "images" key, so callers must check before iterating.
     */
    @SerializedName("images")
    public List<Image> images = null;

    public String getId() {
        return id;
    }

    public List<Image> getImages() {
        return images;
    }

    public String getSliderKey() {
        return sliderKey;
    }

    public String getSliderName() {
        return sliderName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImages(List<Image> images) {
        this.images = images;
    }

    public void setSliderKey(String sliderKey) {
        this.sliderKey = sliderKey;
    }

    public void setSliderName(String sliderName) {
        this.sliderName = sliderName;
    }


}
