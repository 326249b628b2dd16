/*
 * Holds one menu link as read by Gson: title, target, url, an internal flag and an Image_, with
 * plain accessors over the public fields.
 */
package com.prilefen.marketplace.model.homeheader;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Menu implements Serializable {

    /**
     * Single shared instance of the nested Companion class, which declares no fields or methods,
     * so it carries no state.
     */
    public static final Companion Companion = new Companion();

    /**
     * A fixed serialVersionUID keeps Java serialization of stored Menu objects compatible as long
     * as this value is unchanged, even if fields are added.
     */
    public static final long serialVersionUID = -5407386823476361159L;
    @SerializedName("title")
    public String title;
    @SerializedName("target")
    public String target;
    @SerializedName("url")
    public String url;
    @SerializedName("is_internal")
    public Boolean isInternal;
    @SerializedName("image")
    public Image_ image;
    @SerializedName("_id")
    public String id;

    public static final class Companion {
        public Companion() {
        }
    }

    public final String getId() {
        return this.id;
    }

    public final Image_ getImage() {
        return this.image;
    }

    public final String getTarget() {
        return this.target;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getUrl() {
        return this.url;
    }

    /**
     * Returns the boxed flag from "is_internal", which is null when the key is absent.
     */
    public final Boolean isInternal() {
        return this.isInternal;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setImage(Image_ image) {
        this.image = image;
    }

    public final void setInternal(Boolean isInternal) {
        this.isInternal = isInternal;
    }

    public final void setTarget(String target) {
        this.target = target;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setUrl(String url) {
        this.url = url;
    }


}
