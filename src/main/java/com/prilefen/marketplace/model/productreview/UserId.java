/*
 * Holds the full user record that a review embeds under "user_id", as Gson binds it: account and
 * contact strings, boxed flags, timestamps kept as strings, a roles list, and nested objects for
 * device details, profile image, market representative and seller state. Any nested object or the
 * roles list is null when its key is absent, so a chain such as getSeller().getIsVerified() needs
 * a null check at each step. Getters and setters only read or replace the public fields.
 */
package com.prilefen.marketplace.model.productreview;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserId implements Serializable
{

    @SerializedName("added_at")
    public String addedAt;
    /**
     * A plain string, separate from the structured image field; nothing here keeps the two in
     * step.
     */
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("bio")
    public String bio;
    @SerializedName("date_of_birth")
    public String dateOfBirth;
    @SerializedName("description")
    public String description;
    /**
     * Must arrive as a JSON object to bind; an absent key leaves null.
     */
    @SerializedName("device_info")
    public DeviceInfo deviceInfo;
    @SerializedName("email")
    public String email;
    @SerializedName("email_verified")
    public Boolean emailVerified;
    /**
     * Bound from the "_id" key, which is what Datum's user_id object carries as its identifier.
     */
    @SerializedName("_id")
    public String id;
    @SerializedName("image")
    public Image image;
    /**
     * Each boxed flag in this class stays null when its key is missing, so null must be handled
     * apart from false.
     */
    @SerializedName("is_active")
    public Boolean isActive;
    @SerializedName("is_added_by_admin")
    public Boolean isAddedByAdmin;
    @SerializedName("is_agree")
    public Boolean isAgree;
    @SerializedName("is_deleted")
    public Boolean isDeleted;
    @SerializedName("last_password_change_date")
    public String lastPasswordChangeDate;
    /**
     * Nested object; null when the user has no such key in the response.
     */
    @SerializedName("market_representative")
    public MarketRepresentative marketRepresentative;
    @SerializedName("mobile_no")
    public String mobileNo;
    @SerializedName("mobile_prefix")
    public String mobilePrefix;
    @SerializedName("name")
    public String name;
    /**
     * Integer, so a JSON string value here would fail to bind instead of being converted.
     */
    @SerializedName("otp")
    public Integer otp;
    @SerializedName("otp_generated_at")
    public String otpGeneratedAt;
    @SerializedName("otp_verified")
    public Boolean otpVerified;
    @SerializedName("otp_verified_at")
    public String otpVerifiedAt;
    @SerializedName("password")
    public String password;
    @SerializedName("password_reset_code")
    public String passwordResetCode;
    @SerializedName("password_reset_request_date")
    public String passwordResetRequestDate;
    @SerializedName("referred_by_code")
    public String referredByCode;
    @SerializedName("register_method")
    public String registerMethod;
    /**
     * Starts null and stays null without a "roles" key; an empty JSON array gives an empty list.
     */
    @SerializedName("roles")
    public List<String> roles = null;
    /**
     * Nested Seller object, null when the key is absent.
     */
    @SerializedName("seller")
    public Seller seller;
    @SerializedName("updated_at")
    public String updatedAt;
    /**
     * Bound from the "__v" key.
     */
    @SerializedName("__v")
    public Integer v;
    /**
     * Fixed so Java serialization keeps accepting stored UserId objects; nested types must also
     * stay serializable for that to work.
     */
    public final static long serialVersionUID = -7559887064090804200L;

    public String getAddedAt() {
        return addedAt;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBio() {
        return bio;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getDescription() {
        return description;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public String getEmail() {
        return email;
    }

    public Boolean getEmailVerified() {
        return emailVerified;
    }

    public String getId() {
        return id;
    }

    public Image getImage() {
        return image;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public Boolean getIsAddedByAdmin() {
        return isAddedByAdmin;
    }

    public Boolean getIsAgree() {
        return isAgree;
    }

    public Boolean getIsDeleted() {
        return isDeleted;
    }

    public String getLastPasswordChangeDate() {
        return lastPasswordChangeDate;
    }

    /**
     * Returns null when the response had no "market_representative" key.
     */
    public MarketRepresentative getMarketRepresentative() {
        return marketRepresentative;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getMobilePrefix() {
        return mobilePrefix;
    }

    public String getName() {
        return name;
    }

    public Integer getOtp() {
        return otp;
    }

    public String getOtpGeneratedAt() {
        return otpGeneratedAt;
    }

    public Boolean getOtpVerified() {
        return otpVerified;
    }

    public String getOtpVerifiedAt() {
        return otpVerifiedAt;
    }

    public String getPassword() {
        return password;
    }

    public String getPasswordResetCode() {
        return passwordResetCode;
    }

    public String getPasswordResetRequestDate() {
        return passwordResetRequestDate;
    }

    public String getReferredByCode() {
        return referredByCode;
    }

    public String getRegisterMethod() {
        return registerMethod;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this object.
     */
    public List<String> getRoles() {
        return roles;
    }

    /**
     * Returns null when the response had no "seller" key.
     */
    public Seller getSeller() {
        return seller;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public Integer getV() {
        return v;
    }

    public void setAddedAt(String addedAt) {
        this.addedAt = addedAt;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmailVerified(Boolean emailVerified) {
        this.emailVerified = emailVerified;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public void setIsAddedByAdmin(Boolean isAddedByAdmin) {
        this.isAddedByAdmin = isAddedByAdmin;
    }

    public void setIsAgree(Boolean isAgree) {
        this.isAgree = isAgree;
    }

    public void setIsDeleted(Boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setLastPasswordChangeDate(String lastPasswordChangeDate) {
        this.lastPasswordChangeDate = lastPasswordChangeDate;
    }

    public void setMarketRepresentative(MarketRepresentative marketRepresentative) {
        this.marketRepresentative = marketRepresentative;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setMobilePrefix(String mobilePrefix) {
        this.mobilePrefix = mobilePrefix;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOtp(Integer otp) {
        this.otp = otp;
    }

    public void setOtpGeneratedAt(String otpGeneratedAt) {
        this.otpGeneratedAt = otpGeneratedAt;
    }

    public void setOtpVerified(Boolean otpVerified) {
        this.otpVerified = otpVerified;
    }

    public void setOtpVerifiedAt(String otpVerifiedAt) {
        this.otpVerifiedAt = otpVerifiedAt;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPasswordResetCode(String passwordResetCode) {
        this.passwordResetCode = passwordResetCode;
    }

    public void setPasswordResetRequestDate(String passwordResetRequestDate) {
        this.passwordResetRequestDate = passwordResetRequestDate;
    }

    public void setReferredByCode(String referredByCode) {
        this.referredByCode = referredByCode;
    }

    public void setRegisterMethod(String registerMethod) {
        this.registerMethod = registerMethod;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through getRoles.
     */
    public void setRoles(List<String> roles) {
        this.roles = roles;
    }

    public void setSeller(Seller seller) {
        this.seller = seller;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Sets the value that maps to the "__v" key when Gson writes this object back out.
     */
    public void setV(Integer v) {
        this.v = v;
    }
}
