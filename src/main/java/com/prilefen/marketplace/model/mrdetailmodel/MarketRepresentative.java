package com.prilefen.marketplace.model.mrdetailmodel;

import d.m.c.c0.b;

import java.util.List;

public class MarketRepresentative {

    @b("mobile_no")
    public String mobileNo;
    @b("is_active")
    public Boolean isActive;
    @b("document")
    public List<Document> document = null;
    @b("address")
    public String address;
    @b("is_apply")
    public Boolean isApply;
    @b("is_verified")
    public Boolean isVerified;
    @b("verified_at")
    public String verifiedAt;
    @b("updated_at")
    public String updatedAt;
    @b("verified_by")
    public String verifiedBy;
    @b("referal_code")
    public String referalCode;
    @b("message")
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
