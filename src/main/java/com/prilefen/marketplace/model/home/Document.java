/*
 * Describes a stored file record, filled by Gson from annotated fields: where the file lives, its
 * name, type and size, who added it, its folder and seller links, and deletion and seller flags.
 * The accessors read and write the fields directly, and an Image refers to one of these through
 * its document field.
 */
package com.prilefen.marketplace.model.home;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Document implements Serializable {
    /**
     * Serialization version id; changing it breaks reading instances serialized with the current
     * value.
     */
    public final static long serialVersionUID = 7934946548808845133L;
    @SerializedName("added_at")
    public String addedAt;
    @SerializedName("added_by")
    public String addedBy;
    @SerializedName("destination")
    public String destination;
    @SerializedName("encoding")
    public String encoding;
    @SerializedName("filename")
    public String filename;
    @SerializedName("folder_id")
    public String folderId;
    @SerializedName("_id")
    public String id;
    /**
     * Boxed flag that is null when is_deleted is absent; Boolean.TRUE.equals(getIsDeleted())
     * avoids the NullPointerException that unboxing null throws.
     */
    @SerializedName("is_deleted")
    public Boolean isDeleted;
    @SerializedName("is_seller")
    public Boolean isSeller;
    @SerializedName("mimetype")
    public String mimetype;
    /**
     * path, destination and filename are separate strings; nothing here joins them into one
     * location.
     */
    @SerializedName("path")
    public String path;
    @SerializedName("seller_id")
    public String sellerId;
    /**
     * Integer, so a size above 2147483647 or a fractional size makes Gson throw
     * JsonSyntaxException for the whole response.
     */
    @SerializedName("size")
    public Integer size;
    @SerializedName("__v")
    public Integer v;

    public String getAddedAt() {
        return addedAt;
    }

    public String getAddedBy() {
        return addedBy;
    }

    public String getDestination() {
        return destination;
    }

    public String getEncoding() {
        return encoding;
    }

    public String getFilename() {
        return filename;
    }

    public String getFolderId() {
        return folderId;
    }

    public String getId() {
        return id;
    }

    /**
     * This getter uses the get prefix with the field's is name, unlike the isActive() style of the
     * other models; Gson ignores accessors, so the naming doesn't affect parsing.
     */
    public Boolean getIsDeleted() {
        return isDeleted;
    }

    public Boolean getIsSeller() {
        return isSeller;
    }

    public String getMimetype() {
        return mimetype;
    }

    public String getPath() {
        return path;
    }

    public String getSellerId() {
        return sellerId;
    }

    public Integer getSize() {
        return size;
    }

    public Integer getV() {
        return v;
    }

    public void setAddedAt(String addedAt) {
        this.addedAt = addedAt;
    }

    public void setAddedBy(String addedBy) {
        this.addedBy = addedBy;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setFolderId(String folderId) {
        this.folderId = folderId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsDeleted(Boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setIsSeller(Boolean isSeller) {
        this.isSeller = isSeller;
    }

    public void setMimetype(String mimetype) {
        this.mimetype = mimetype;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public void setV(Integer v) {
        this.v = v;
    }

}
