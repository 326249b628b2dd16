/*
 * Holds billing details as decoded from JSON by Gson: name, phone and street text as strings, plus
 * area, city and district objects that Gson builds from nested JSON objects. The accessors only
 * read or replace the public fields.
 */
package com.prilefen.marketplace.model.checkoutconfirm;

import com.prilefen.marketplace.model.billing.District;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Java serialization writes area, city and district as well, so each of their classes must be
 * Serializable, or writing throws NotSerializableException.
 */
public class BillingAddress implements Serializable
{
    @SerializedName("address")
    public String address;
    /**
     * Declared Object, so Gson picks the type from the JSON: text stays a String, a number becomes
     * a Double (5 reads back as 5.0), an object becomes a Map and null stays null; check with
     * instanceof before casting.
     */
    @SerializedName("address_id")
    public Object addressId;
    @SerializedName("area")
    public Area area;
    @SerializedName("city")
    public City city;
    @SerializedName("district")
    public District district;
    @SerializedName("full_name")
    public String fullName;
    @SerializedName("mobile_no")
    public String mobileNo;
    @SerializedName("mobile_prefix")
    public String mobilePrefix;
    public final static long serialVersionUID = 7862102645897793025L;

    public String getAddress() {
        return address;
    }

    public Object getAddressId() {
        return addressId;
    }

    public Area getArea() {
        return area;
    }

    public City getCity() {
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

    public void setAddressId(Object addressId) {
        this.addressId = addressId;
    }

    public void setArea(Area area) {
        this.area = area;
    }

    public void setCity(City city) {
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
