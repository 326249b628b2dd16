/*
 * Holds the same commission keys as Commission, but with fixed types: amount, seller amount and
 * value are Integer, while the actual and admin amounts are Double. CartItem_ keeps its commission
 * block in this class.
 */
package com.prilefen.marketplace.model.checkoutconfirm;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Commission_ implements Serializable {

  public static final long serialVersionUID = -7849056994622092725L;

  /**
   * Because amount, sellerAmount and value are Integer, a fractional JSON value such as 10.5 in
   * any of them makes Gson reject the whole payload, whereas actualAmount and adminAmount keep
   * fractions.
   */
  @SerializedName("amount") public Integer amount;
  @SerializedName("actual_amount") public Double actualAmount;
  @SerializedName("admin_amount") public Double adminAmount;
  @SerializedName("commission_type") public String commissionType;
  @SerializedName("value_type") public String valueType;
  @SerializedName("seller_amount") public Integer sellerAmount;
  @SerializedName("value") public Integer value;

  public Double getActualAmount() {
    return actualAmount;
  }

  public Double getAdminAmount() {
    return adminAmount;
  }

  public Integer getAmount() {
    return amount;
  }

  public String getCommissionType() {
    return commissionType;
  }

  public Integer getSellerAmount() {
    return sellerAmount;
  }

  public Integer getValue() {
    return value;
  }

  public String getValueType() {
    return valueType;
  }

  public void setActualAmount(Double actualAmount) {
    this.actualAmount = actualAmount;
  }

  public void setAdminAmount(Double adminAmount) {
    this.adminAmount = adminAmount;
  }

  public void setAmount(Integer amount) {
    this.amount = amount;
  }

  public void setCommissionType(String commissionType) {
    this.commissionType = commissionType;
  }

  public void setSellerAmount(Integer sellerAmount) {
    this.sellerAmount = sellerAmount;
  }

  public void setValue(Integer value) {
    this.value = value;
  }

  public void setValueType(String valueType) {
    this.valueType = valueType;
  }
}
