/*
 * Describes one payment method as read from JSON: a method name, a logic code string, an ordering
 * value, a public-key string, an Image, active and deleted flags, and audit fields. Every accessor
 * reads or replaces the public fields unchanged, and Gson writes them directly.
 */
package com.prilefen.marketplace.model.checkoutconfirm;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentMethod implements Serializable {

  public static final long serialVersionUID = -6009484266313744672L;

  @SerializedName("is_active") public Boolean isActive;
  @SerializedName("added_by") public String addedBy;
  @SerializedName("added_at") public String addedAt;
  /**
   * order is a String here, unlike the Integer order in City, so sorting methods by it compares
   * text: "10" sorts before "9" unless the value is parsed first.
   */
  @SerializedName("order") public String order;
  @SerializedName("khalti_public_key") public String khaltiPublicKey;
  @SerializedName("image") public Image image;
  @SerializedName("_id") public String id;
  @SerializedName("is_deleted") public Boolean isDeleted;
  @SerializedName("method_name") public String methodName;
  /**
   * logicCode is kept exactly as received; nothing here checks it against a fixed set of values.
   */
  @SerializedName("logic_code") public String logicCode;
  @SerializedName("__v") public Integer v;

  public String getAddedAt() {
    return addedAt;
  }

  public String getAddedBy() {
    return addedBy;
  }

  public String getId() {
    return id;
  }

  public Image getImage() {
    return image;
  }

  /**
   * Both flags come back as Boolean wrappers that are null when the key was absent, so unboxing
   * without a check throws NullPointerException.
   */
  public Boolean getIsActive() {
    return isActive;
  }

  public Boolean getIsDeleted() {
    return isDeleted;
  }

  public String getKhaltiPublicKey() {
    return khaltiPublicKey;
  }

  public String getLogicCode() {
    return logicCode;
  }

  public String getMethodName() {
    return methodName;
  }

  public String getOrder() {
    return order;
  }

  public Integer getV() {
    return v;
  }

  public void setAddedAt(String addedAt) {
    this.addedAt = addedAt;
  }

  public void setAddedBy(String addedBy) {
    this.addedBy = addedBy;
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

  public void setIsDeleted(Boolean isDeleted) {
    this.isDeleted = isDeleted;
  }

  public void setKhaltiPublicKey(String khaltiPublicKey) {
    this.khaltiPublicKey = khaltiPublicKey;
  }

  public void setLogicCode(String logicCode) {
    this.logicCode = logicCode;
  }

  public void setMethodName(String methodName) {
    this.methodName = methodName;
  }

  public void setOrder(String order) {
    this.order = order;
  }

  public void setV(Integer v) {
    this.v = v;
  }
}
