package com.prilefen.marketplace.model.productreview;

import d.m.c.c0.b;

import java.io.Serializable;

public class MarketRepresentative implements Serializable
{

    @b("is_active")
    public Boolean isActive;
    @b("is_apply")
    public Boolean isApply;
    @b("is_verified")
    public Boolean isVerified;
    @b("mobile_no")
    public String mobileNo;
    @b("mobile_prefix")
    public String mobilePrefix;
    @b("referal_code")
    public String referalCode;
    public final static long serialVersionUID = -8181251266837444175L;

    public Boolean getIsActive() {
        return isActive;
    }

    public Boolean getIsApply() {
        return isApply;
    }

    public Boolean getIsVerified() {
        return isVerified;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getMobilePrefix() {
        return mobilePrefix;
    }

    public String getReferalCode() {
        return referalCode;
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

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setMobilePrefix(String mobilePrefix) {
        this.mobilePrefix = mobilePrefix;
    }

    public void setReferalCode(String referalCode) {
        this.referalCode = referalCode;
    }
}
