/*
 * Carries a user's market representative flags and contact number, bound by Gson from the object
 * under UserId's "market_representative" key. Accessors only read or replace the public fields.
 */
package com.prilefen.marketplace.model.productreview;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MarketRepresentative implements Serializable
{

    /**
     * All three flags are boxed and stay null when their keys are missing, so test for null before
     * unboxing.
     */
    @SerializedName("is_active")
    public Boolean isActive;
    @SerializedName("is_apply")
    public Boolean isApply;
    @SerializedName("is_verified")
    public Boolean isVerified;
    /**
     * Number and prefix arrive as separate strings and nothing here joins them.
     */
    @SerializedName("mobile_no")
    public String mobileNo;
    @SerializedName("mobile_prefix")
    public String mobilePrefix;
    /**
     * The annotation must match the server's key character for character, or Gson silently leaves
     * this field null.
     */
    @SerializedName("referal_code")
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
