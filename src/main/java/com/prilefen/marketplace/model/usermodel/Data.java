/*
 * Holds the profile fields of the signed-in user as Gson reads them from the data object. Dates
 * and the mobile number arrive as strings, and each field is null when its key is missing.
 */
package com.prilefen.marketplace.model.usermodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Data implements Serializable {

    @SerializedName("name")
    public String name;
    @SerializedName("email")
    public String email;
    /**
     * Avatar is a plain string, while image is an object with a path, so the two keys are read
     * separately.
     */
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("image")
    public Image image;
    @SerializedName("mobile_no")
    public String mobileNumber;
    @SerializedName("date_of_birth")
    public String dateOfBirth;
    /**
     * Both flags are Boolean, not boolean, so a missing flag reads as null rather than false;
     * unboxing it directly would throw.
     */
    @SerializedName("email_verified")
    public Boolean emailVerified;
    @SerializedName("otp_verified")
    public Boolean otpVerified;

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getAvatar() {
        return avatar;
    }

    public Image getImage() {
        return image;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public Boolean getEmailVerified() {
        return emailVerified;
    }

    public Boolean getOtpVerified() {
        return otpVerified;
    }
}
