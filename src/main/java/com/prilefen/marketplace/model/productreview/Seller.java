/*
 * Holds a user's seller application and verification state, bound by Gson from the object under
 * UserId's "seller" key. The getters and setters only read or replace the public fields and apply
 * no rules between them, so for example isVerified can be true while verifiedAt is null.
 */
package com.prilefen.marketplace.model.productreview;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Seller implements Serializable
{

    @SerializedName("is_active")
    public Boolean isActive;
    @SerializedName("is_apply")
    public Boolean isApply;
    /**
     * Boxed flags stay null when their keys are absent, which differs from false.
     */
    @SerializedName("is_verified")
    public Boolean isVerified;
    @SerializedName("message")
    public String message;
    /**
     * A plain string under a "seller" key nested inside the seller object; it is stored without
     * interpretation.
     */
    @SerializedName("seller")
    public String seller;
    /**
     * Timestamps here stay raw strings; any parsing or comparison happens elsewhere.
     */
    @SerializedName("updated_at")
    public String updatedAt;
    @SerializedName("verified_at")
    public String verifiedAt;
    /**
     * Kept as a string value, not resolved to a user object.
     */
    @SerializedName("verified_by")
    public String verifiedBy;
    /**
     * Fixed so Java serialization keeps accepting stored Seller objects while the fields stay
     * compatible.
     */
    public final static long serialVersionUID = 8438669727996955765L;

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

    public String getSeller() {
        return seller;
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

    public void setSeller(String seller) {
        this.seller = seller;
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
