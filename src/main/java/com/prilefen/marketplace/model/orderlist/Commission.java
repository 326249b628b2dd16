/*
 * Holds the commission breakdown of one order line as boxed fields that Gson fills; nothing here
 * computes one amount from another or checks that they agree.
 */
package com.prilefen.marketplace.model.orderlist;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Commission implements Serializable
{

    /**
     * commissionType and valueType are free strings with no checked set of values, so any text the
     * server sends is stored as it is.
     */
    @SerializedName("commission_type")
    public String commissionType;
    /**
     * Boxed Integer lets a missing key stay null rather than zero; a fractional JSON number such
     * as 12.5 cannot be parsed into these fields and makes the whole fromJson call throw.
     */
    @SerializedName("value")
    public Integer value;
    @SerializedName("value_type")
    public String valueType;
    /**
     * actualAmount, amount, adminAmount and sellerAmount are stored exactly as received; no method
     * here derives one from the others.
     */
    @SerializedName("actual_amount")
    public Integer actualAmount;
    @SerializedName("amount")
    public Integer amount;
    @SerializedName("admin_amount")
    public Integer adminAmount;
    @SerializedName("seller_amount")
    public Integer sellerAmount;
    public final static long serialVersionUID = -1846677461381988611L;

    public String getCommissionType() {
        return commissionType;
    }

    public void setCommissionType(String commissionType) {
        this.commissionType = commissionType;
    }

    public Integer getValue() {
        return value;
    }

    public void setValue(Integer value) {
        this.value = value;
    }

    public String getValueType() {
        return valueType;
    }

    public void setValueType(String valueType) {
        this.valueType = valueType;
    }

    public Integer getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(Integer actualAmount) {
        this.actualAmount = actualAmount;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public Integer getAdminAmount() {
        return adminAmount;
    }

    public void setAdminAmount(Integer adminAmount) {
        this.adminAmount = adminAmount;
    }

    public Integer getSellerAmount() {
        return sellerAmount;
    }

    public void setSellerAmount(Integer sellerAmount) {
        this.sellerAmount = sellerAmount;
    }

}
