/*
 * Gson target holding only the "card_type" string; unlike the other classes here it does not
 * implement Serializable.
 */
package com.prilefen.marketplace.model.homeheader;

import com.google.gson.annotations.SerializedName;

public class OptionItem {

    @SerializedName("card_type")
    public String cardType;

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }


}
