/*
 * Gson-mapped city record nested in a billing address (Datum), with name, slug, display order,
 * flags, creation fields and string ids for its district and state. It mirrors Area except that it
 * has no vdcmunicipality id. Like Area it is Serializable, so it can go into Bundles and Intent
 * extras.
 */
package com.prilefen.marketplace.model.billing;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class City implements Serializable {

    /**
     * Filled from "_id"; the underscore key is why the annotation is needed.
     */
    @SerializedName("_id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("slug")
    public String slug;
    /**
     * Stored as ids only; the District object is held on Datum, not here.
     */
    @SerializedName("district_id")
    public String districtId;
    @SerializedName("state_id")
    public String stateId;
    /**
     * Boxed Integer: a missing order stays null, so any sorting by it must handle null.
     */
    @SerializedName("order")
    public Integer order;
    @SerializedName("is_active")
    public Boolean isActive;
    @SerializedName("is_deleted")
    public Boolean isDeleted;
    @SerializedName("added_by")
    public String addedBy;
    /**
     * Dates arrive and stay as raw strings; this class does no parsing or time zone handling.
     */
    @SerializedName("added_at")
    public String addedAt;
    @SerializedName("__v")
    public Integer v;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSlug() {
        return slug;
    }

    public String getDistrictId() {
        return districtId;
    }

    public String getStateId() {
        return stateId;
    }

    public Integer getOrder() {
        return order;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public Boolean getIsDeleted() {
        return isDeleted;
    }

    public String getAddedBy() {
        return addedBy;
    }

    public String getAddedAt() {
        return addedAt;
    }

    public Integer getV() {
        return v;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public void setIsDeleted(Boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setAddedBy(String addedBy) {
        this.addedBy = addedBy;
    }

    public void setAddedAt(String addedAt) {
        this.addedAt = addedAt;
    }

    public void setV(Integer v) {
        this.v = v;
    }

}
