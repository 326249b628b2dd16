/*
 * Carries an image file's stored metadata, which UserId keeps under its "image" key. Gson binds
 * every attribute as a String from the key in its annotation, and the getters and setters only
 * read or replace the public fields.
 */
package com.prilefen.marketplace.model.productreview;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Image implements Serializable
{

    @SerializedName("destination")
    public String destination;
    @SerializedName("encoding")
    public String encoding;
    @SerializedName("fieldname")
    public String fieldname;
    @SerializedName("filename")
    public String filename;
    @SerializedName("mimetype")
    public String mimetype;
    @SerializedName("originalname")
    public String originalname;
    /**
     * Path and destination are stored separately; nothing here derives one from the other or
     * checks that they agree.
     */
    @SerializedName("path")
    public String path;
    /**
     * Held as text rather than a number, so callers must parse it themselves and handle a null or
     * non-numeric value at that point.
     */
    @SerializedName("size")
    public String size;
    /**
     * Fixed so Java serialization keeps accepting previously stored Image objects; change it only
     * when the field layout changes incompatibly.
     */
    public final static long serialVersionUID = -7134123007403727029L;

    public String getDestination() {
        return destination;
    }

    public String getEncoding() {
        return encoding;
    }

    public String getFieldname() {
        return fieldname;
    }

    public String getFilename() {
        return filename;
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

    public String getSize() {
        return size;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    public void setFieldname(String fieldname) {
        this.fieldname = fieldname;
    }

    public void setFilename(String filename) {
        this.filename = filename;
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

    public void setSize(String size) {
        this.size = size;
    }
}
