/*
 * Holds an area record decoded from JSON by Gson, with the same keys and field types as Area. The
 * two classes share no supertype, so one cannot stand in for the other, and moving data between
 * them means copying field by field. Gson fills the public fields through @SerializedName, and the
 * accessors just read or write a field. Any key absent from the JSON leaves its field null.
 */
package com.prilefen.marketplace.model.checkoutconfirm;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Area_ implements Serializable
{

    /**
     * Kept as the raw JSON string; nothing here parses it into a date, so the caller must parse it
     * before ordering or comparing values.
     */
    @SerializedName("added_at")
    public String addedAt;
    @SerializedName("added_by")
    public String addedBy;
    @SerializedName("district_id")
    public String districtId;
    @SerializedName("_id")
    public String id;
    @SerializedName("is_active")
    public Boolean isActive;
    /**
     * Null when is_deleted is missing, so Boolean.TRUE.equals(getIsDeleted()) counts a missing
     * flag as not deleted, while plain unboxing throws NullPointerException.
     */
    @SerializedName("is_deleted")
    public Boolean isDeleted;
    @SerializedName("name")
    public String name;
    @SerializedName("order")
    public Integer order;
    @SerializedName("slug")
    public String slug;
    @SerializedName("state_id")
    public String stateId;
    @SerializedName("__v")
    public Integer v;
    @SerializedName("vdcmunicipality_id")
    public String vdcmunicipalityId;
    /**
     * Java serialization checks this fixed value on read; a stream written with a different value
     * fails with InvalidClassException.
     */
    public final static long serialVersionUID = 3729587186692005270L;

    public String getAddedAt() {
        return addedAt;
    }

    public String getAddedBy() {
        return addedBy;
    }

    public String getDistrictId() {
        return districtId;
    }

    public String getId() {
        return id;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public Boolean getIsDeleted() {
        return isDeleted;
    }

    public String getName() {
        return name;
    }

    public Integer getOrder() {
        return order;
    }

    public String getSlug() {
        return slug;
    }

    public String getStateId() {
        return stateId;
    }

    public Integer getV() {
        return v;
    }

    public String getVdcmunicipalityId() {
        return vdcmunicipalityId;
    }

    public void setAddedAt(String addedAt) {
        this.addedAt = addedAt;
    }

    public void setAddedBy(String addedBy) {
        this.addedBy = addedBy;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public void setIsDeleted(Boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public void setV(Integer v) {
        this.v = v;
    }

    public void setVdcmunicipalityId(String vdcmunicipalityId) {
        this.vdcmunicipalityId = vdcmunicipalityId;
    }

}
