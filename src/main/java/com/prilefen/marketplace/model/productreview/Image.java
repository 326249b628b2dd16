package com.prilefen.marketplace.model.productreview;

import d.m.c.c0.b;

import java.io.Serializable;

public class Image implements Serializable
{

    @b("destination")
    public String destination;
    @b("encoding")
    public String encoding;
    @b("fieldname")
    public String fieldname;
    @b("filename")
    public String filename;
    @b("mimetype")
    public String mimetype;
    @b("originalname")
    public String originalname;
    @b("path")
    public String path;
    @b("size")
    public String size;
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
