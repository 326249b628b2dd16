/*
 * Gson-mapped billing address entry, one element of UserBillingModel.data. It holds the
 * recipient's name and phone (prefix and number apart), a free-text address, an address type,
 * default and active flags and audit fields. It also holds nested District, City and Area objects
 * that Gson builds from the same response. It is Serializable, so it can be put into a Bundle or
 * Intent extra.
 */
package com.prilefen.marketplace.model.billing;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Datum implements Serializable {

    @SerializedName("_id")
    public String id;
    @SerializedName("full_name")
    public String fullName;
    /**
     * Prefix and number are separate fields; joining them for display or dialling is left to
     * callers.
     */
    @SerializedName("mobile_prefix")
    public String mobilePrefix;
    @SerializedName("mobile_no")
    public String mobileNo;
    /**
     * These nested fields are parsed from JSON objects under their keys; if the response sends a
     * plain id string here instead, Gson fails rather than filling them.
     */
    @SerializedName("district")
    public District district;
    @SerializedName("city")
    public City city;
    @SerializedName("address")
    public String address;
    @SerializedName("area")
    public Area area;
    /**
     * type is an open string; this class enforces no set of allowed values.
     */
    @SerializedName("type")
    public String type;
    /**
     * Boxed Boolean: a missing is_default gives null, and unboxing it in an if would throw, so
     * Boolean.TRUE.equals(...) is the null-tolerant test.
     */
    @SerializedName("is_default")
    public Boolean isDefault;
    @SerializedName("is_active")
    public Boolean isActive;
    @SerializedName("added_by")
    public String addedBy;
    @SerializedName("added_at")
    public String addedAt;
    /**
     * Only this class carries updated_at; Area and City have just added_at.
     */
    @SerializedName("updated_at")
    public String updatedAt;

    public String getId() {
        return id;
    }

    public String getFullName() {
        return fullName;
    }

    public String getMobilePrefix() {
        return mobilePrefix;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public District getDistrict() {
        return district;
    }

    public City getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    public Area getArea() {
        return area;
    }

    public String getType() {
        return type;
    }

    public Boolean getIsDefault() {
        return isDefault;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public String getAddedBy() {
        return addedBy;
    }

    public String getAddedAt() {
        return addedAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setMobilePrefix(String mobilePrefix) {
        this.mobilePrefix = mobilePrefix;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setDistrict(District district) {
        this.district = district;
    }

    public void setCity(City city) {
        this.city = city;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea(Area area) {
        this.area = area;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setIsDefault(Boolean isDefault) {
        this.isDefault = isDefault;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public void setAddedBy(String addedBy) {
        this.addedBy = addedBy;
    }

    public void setAddedAt(String addedAt) {
        this.addedAt = addedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

}
