/*
 * Holds one billing address as Gson reads it from JSON. Each public field is tied to its
 * snake_case key by @SerializedName, and City, District and Area are nested objects for the
 * location parts. CartId carries it next to a ShippingAddress with the same keys.
 */
package com.prilefen.marketplace.model.orderlist;

import com.prilefen.marketplace.model.billing.District;
import com.prilefen.marketplace.model.billing.City;
import com.prilefen.marketplace.model.billing.Area;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BillingAddress implements Serializable
{

    /**
     * Gson writes these public fields directly by reflection, not through the setters below, so
     * the annotation value, not the Java name, must match the JSON key; a key missing from the
     * payload leaves its field null.
     */
    @SerializedName("address_id")
    public String addressId;
    @SerializedName("full_name")
    public String fullName;
    @SerializedName("mobile_prefix")
    public String mobilePrefix;
    /**
     * mobilePrefix and mobileNo are separate strings, so leading zeros in the number are kept and
     * nothing here joins the two.
     */
    @SerializedName("mobile_no")
    public String mobileNo;
    @SerializedName("city")
    public City city;
    @SerializedName("district")
    public District district;
    @SerializedName("area")
    public Area area;
    @SerializedName("address")
    public String address;
    /**
     * Java serialization compares this value when it reads back an instance, so changing it makes
     * earlier serialized copies fail to load; Gson skips it because it is static.
     */
    public final static long serialVersionUID = -3517568297940511753L;

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getMobilePrefix() {
        return mobilePrefix;
    }

    public void setMobilePrefix(String mobilePrefix) {
        this.mobilePrefix = mobilePrefix;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public City getCity() {
        return city;
    }

    public void setCity(City city) {
        this.city = city;
    }

    public District getDistrict() {
        return district;
    }

    public void setDistrict(District district) {
        this.district = district;
    }

    public Area getArea() {
        return area;
    }

    public void setArea(Area area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

}
