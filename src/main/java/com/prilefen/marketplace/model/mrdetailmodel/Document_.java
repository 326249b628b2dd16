/*
 * Carries the stored-file metadata nested under a document key: encoding, stored and original
 * names, path, MIME type and id. Each is a plain string field mapped by Gson and exposed through a
 * getter and setter pair.
 */
package com.prilefen.marketplace.model.mrdetailmodel;

import com.google.gson.annotations.SerializedName;

public class Document_ {
    @SerializedName("encoding")
    public String encoding;
    @SerializedName("filename")
    public String filename;
    @SerializedName("path")
    public String path;
    /**
     * The JSON key is all lowercase, so the field keeps that spelling and its getter and setter
     * follow it. Gson matches on the annotation's key text, not on the Java field name.
     */
    @SerializedName("originalname")
    public String originalname;
    @SerializedName("mimetype")
    public String mimetype;
    @SerializedName("_id")
    public String id;

    public String getEncoding() {
        return encoding;
    }

    public String getFilename() {
        return filename;
    }

    public String getId() {
        return id;
    }

    public String getMimetype() {
        return mimetype;
    }

    public String getOriginalname() {
        return originalname;
    }

    public String getPath() {
        return path;
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMimetype(String mimetype) {
        this.mimetype = mimetype;
    }

    public void setOriginalname(String originalname) {
        this.originalname = originalname;
    }

    public void setPath(String path) {
        this.path = path;
    }

}
