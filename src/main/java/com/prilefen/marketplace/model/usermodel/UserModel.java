package com.prilefen.marketplace.model.usermodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The signed-in user as the server's user/profile answer gives it (also kept in the user_details preference). */
public class UserModel implements Serializable {

    @SerializedName("data")
    public Data data;
    @SerializedName("token")
    public String token;
    @SerializedName("welcome_message")
    public String welcomMessage;

    public Data getData() {
        return data;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getWelcomMessage() {
        return welcomMessage;
    }
}
