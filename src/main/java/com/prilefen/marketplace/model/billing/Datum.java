package com.prilefen.marketplace.model.billing;

import d.m.c.c0.b;

import java.io.Serializable;

public class Datum implements Serializable {

    @b("_id")
    public String id;
    @b("full_name")
    public String fullName;
    @b("mobile_prefix")
    public String mobilePrefix;
    @b("mobile_no")
    public String mobileNo;
    @b("district")
    public District district;
    @b("city")
    public City city;
    @b("address")
    public String address;
    @b("area")
    public Area area;
    @b("type")
    public String type;
    @b("is_default")
    public Boolean isDefault;
    @b("is_active")
    public Boolean isActive;
    @b("added_by")
    public String addedBy;
    @b("added_at")
    public String addedAt;
    @b("updated_at")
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
