/*
 * Holds one record parsed by Gson, where the @SerializedName keys map the JSON fields, including
 * the nested market_representative object, onto public fields. The plain getters and setters read
 * and write those same fields. Any key absent from the JSON leaves its field null.
 */
package com.prilefen.marketplace.model.mrdetailmodel;

import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("_id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("email")
    public String email;
    @SerializedName("is_agree")
    public Boolean isAgree;
    /**
     * Gson builds this nested object from the market_representative key, so callers must
     * null-check it before reading its fields.
     */
    @SerializedName("market_representative")
    public MarketRepresentative marketRepresentative;

    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }

    public Boolean getIsAgree() {
        return isAgree;
    }

    public MarketRepresentative getMarketRepresentative() {
        return marketRepresentative;
    }

    public String getName() {
        return name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsAgree(Boolean isAgree) {
        this.isAgree = isAgree;
    }

    public void setMarketRepresentative(MarketRepresentative marketRepresentative) {
        this.marketRepresentative = marketRepresentative;
    }

    public void setName(String name) {
        this.name = name;
    }

}
