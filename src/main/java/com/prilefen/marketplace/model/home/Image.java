/*
 * Pairs a caption and an id with the Document that describes the stored file. Gson fills all
 * three, and the nested Document is null when the document key is absent.
 */
package com.prilefen.marketplace.model.home;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Image implements Serializable {
    public final static long serialVersionUID = -5504674550487790747L;
    @SerializedName("caption")
    public String caption;
    /**
     * Serializing an Image also writes this Document, which is Serializable.
     */
    @SerializedName("document")
    public Document document;
    @SerializedName("_id")
    public String id;

    public String getCaption() {
        return caption;
    }

    public Document getDocument() {
        return document;
    }

    public String getId() {
        return id;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setDocument(Document document) {
        this.document = document;
    }

    public void setId(String id) {
        this.id = id;
    }

}
