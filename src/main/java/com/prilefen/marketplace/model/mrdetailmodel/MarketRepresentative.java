/*
 * Models a market representative's profile as Gson parses it: contact details, activity,
 * application and verification flags, audit strings and a list of Document entries. The fields are
 * public and can also be reached through getters and setters. These read and write the same field
 * with no checks or copies, so a list passed to setDocument stays shared with the caller.
 */
package com.prilefen.marketplace.model.mrdetailmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MarketRepresentative {

    @SerializedName("mobile_no")
    public String mobileNo;
    @SerializedName("is_active")
    public Boolean isActive;
    /**
     * This starts as null rather than an empty list and stays null when the document key is
     * missing, so loops over getDocument() need a null check first. When the key is present, Gson
     * replaces it with a new list.
     */
    @SerializedName("document")
    public List<Document> document = null;
    @SerializedName("address")
    public String address;
    /**
     * isApply, isVerified and isActive are separate boxed flags, and each may be null on its own
     * when its key is absent.
     */
    @SerializedName("is_apply")
    public Boolean isApply;
    @SerializedName("is_verified")
    public Boolean isVerified;
    /**
     * verifiedAt and updatedAt are kept as raw strings, and no date parsing happens in this class.
     */
    @SerializedName("verified_at")
    public String verifiedAt;
    @SerializedName("updated_at")
    public String updatedAt;
    @SerializedName("verified_by")
    public String verifiedBy;
    @SerializedName("referal_code")
    public String referalCode;
    @SerializedName("message")
    public String message;

    public String getAddress() {
        return address;
    }

    public List<Document> getDocument() {
        return document;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public Boolean getIsApply() {
        return isApply;
    }

    public Boolean getIsVerified() {
        return isVerified;
    }

    public String getMessage() {
        return message;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getReferalCode() {
        return referalCode;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getVerifiedAt() {
        return verifiedAt;
    }

    public String getVerifiedBy() {
        return verifiedBy;
    }


    public void setAddress(String address) {
        this.address = address;
    }

    public void setDocument(List<Document> document) {
        this.document = document;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public void setIsApply(Boolean isApply) {
        this.isApply = isApply;
    }

    public void setIsVerified(Boolean isVerified) {
        this.isVerified = isVerified;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setReferalCode(String referalCode) {
        this.referalCode = referalCode;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setVerifiedAt(String verifiedAt) {
        this.verifiedAt = verifiedAt;
    }

    public void setVerifiedBy(String verifiedBy) {
        this.verifiedBy = verifiedBy;
    }
}
