package com.prilefen.marketplace.model.mrdetailmodel;

import d.m.c.c0.b;

public class Document {
    @b("file_type")
    public String fileType;
    @b("document")
    public Document_ document;
    @b("_id")
    public String id;
    @b("is_verified")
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
