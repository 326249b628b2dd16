/*
 * Holds a commission breakdown with amount, actual, admin and seller amounts, a value, and two
 * type strings. Every numeric field is declared as Number, so Gson accepts both whole and
 * fractional JSON values. The accessors pass the fields through unchanged, and no total is
 * computed or checked here.
 */
package com.prilefen.marketplace.model.checkoutconfirm;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Commission implements Serializable {

  public static final long serialVersionUID = 2728592314852604419L;

  /**
   * A Number must be converted with intValue() or doubleValue() before arithmetic; intValue()
   * truncates, so 12.75 becomes 12.
   */
  @SerializedName("amount") public Number amount;
  @SerializedName("actual_amount") public Number actualAmount;
  @SerializedName("admin_amount") public Number adminAmount;
  @SerializedName("commission_type") public String commissionType;
  @SerializedName("value_type") public String valueType;
  @SerializedName("seller_amount") public Number sellerAmount;
  @SerializedName("value") public Number value;

  public static final Companion Companion = new Companion();

  public static final class Companion {

  }

  public final Number getActualAmount() {
    return actualAmount;
  }

  public final Number getAdminAmount() {
    return adminAmount;
  }

  public final Number getAmount() {
    return amount;
  }

  public final String getCommissionType() {
    return commissionType;
  }

  public final Number getSellerAmount() {
    return sellerAmount;
  }

  public final Number getValue() {
    return value;
  }

  public final String getValueType() {
    return valueType;
  }

  public final void setActualAmount(Number actualAmount) {
    this.actualAmount = actualAmount;
  }

  public final void setAdminAmount(Number adminAmount) {
    this.adminAmount = adminAmount;
  }

  public final void setAmount(Number amount) {
    this.amount = amount;
  }

  public final void setCommissionType(String commissionType) {
    this.commissionType = commissionType;
  }

  public final void setSellerAmount(Number sellerAmount) {
    this.sellerAmount = sellerAmount;
  }

  public final void setValue(Number value) {
    this.value = value;
  }

  public final void setValueType(String valueType) {
    this.valueType = valueType;
  }
}
