/*
 * Carries a recipient's name, phone parts and a place split into area, city and district, mapped
 * from JSON by Gson field annotations. The accessors only read and write the public fields;
 * nothing here checks the values or joins them.
 */
package com.prilefen.marketplace.model.checkoutconfirm;

import com.prilefen.marketplace.model.billing.District;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShippingAddress implements Serializable {
    /**
     * Serialization version id; if the reading side has a different value, it rejects the stream
     * with InvalidClassException.
     */
    public final static long serialVersionUID = 2151643502520988950L;
    @SerializedName("address")
    public String address;
    @SerializedName("address_id")
    public String addressId;
    /**
     * Serializing this object also writes the area, city and district objects, so it fails with
     * NotSerializableException if any referenced object's class isn't Serializable.
     */
    @SerializedName("area")
    public Area_ area;
    @SerializedName("city")
    public City_ city;
    @SerializedName("district")
    public District district;
    @SerializedName("full_name")
    public String fullName;
    /**
     * The number is kept as text and the prefix is kept separately; nothing here joins them, so a
     * caller joins prefix then number.
     */
    @SerializedName("mobile_no")
    public String mobileNo;
    @SerializedName("mobile_prefix")
    public String mobilePrefix;

    public String getAddress() {
        return address;
    }

    public String getAddressId() {
        return addressId;
    }

    public Area_ getArea() {
        return area;
    }

    public City_ getCity() {
        return city;
    }

    public District getDistrict() {
        return district;
    }

    public String getFullName() {
        return fullName;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getMobilePrefix() {
        return mobilePrefix;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setArea(Area_ area) {
        this.area = area;
    }

    public void setCity(City_ city) {
        this.city = city;
    }

    public void setDistrict(District district) {
        this.district = district;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setMobilePrefix(String mobilePrefix) {
        this.mobilePrefix = mobilePrefix;
    }

}
