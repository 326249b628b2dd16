/*
 * Holds a currency entry that Gson reads from JSON, with a code, a title and an identifier, each
 * mapped from its snake_case or underscore-prefixed key.
 */
package com.prilefen.marketplace.model.cart;

import com.google.gson.annotations.SerializedName;

public final class BaseCurrency {
    @SerializedName("code")
    public String code;
    @SerializedName("currency_title")
    public String currencyTitle;
    /**
     * Every field starts null and stays null when its key is missing from the JSON.
     */
    @SerializedName("_id")
    public String _id;
    
    public final String getCode() {
        return this.code;
    }
    
    public final String getCurrencyTitle() {
        return this.currencyTitle;
    }
    
    public final String get_id() {
        return this._id;
    }
    
    public final void setCode(String code) {
        this.code = code;
    }
    
    public final void setCurrencyTitle(String currencyTitle) {
        this.currencyTitle = currencyTitle;
    }
    
    public final void set_id(String id) {
        this._id = id;
    }
}
