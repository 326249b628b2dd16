/*
 * Describes one uploaded file entry as Gson reads it: a type label, a verification flag and the
 * file metadata held in a nested Document_ object.
 */
package com.prilefen.marketplace.model.mrdetailmodel;

import com.google.gson.annotations.SerializedName;

public class Document {
    @SerializedName("file_type")
    public String fileType;
    @SerializedName("document")
    public Document_ document;
    @SerializedName("_id")
    public String id;
    /**
     * This is a boxed Boolean that stays null when the key is absent, so unboxing it directly in a
     * condition would throw a NullPointerException.
     */
    @SerializedName("is_verified")
    public Boolean isVerified;

    public Document_ getDocument() {
        return document;
    }

    public String getFileType() {
        return fileType;
    }

    public String getId() {
        return id;
    }

    public Boolean getIsVerified() {
        return isVerified;
    }

    public void setDocument(Document_ document) {
        this.document = document;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsVerified(Boolean isVerified) {
        this.isVerified = isVerified;
    }

}
