/*
 * Records one history entry with an id, message, status, time and user id, all kept as raw strings
 * with no parsing. CartItem_ keeps a list of these. The class is final, which lets CartItem_ treat
 * its wildcard list as a list of exactly this type.
 */
package com.prilefen.marketplace.model.checkoutconfirm;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class History implements Serializable {

  public static final long serialVersionUID = 8519052372595209374L;

  @SerializedName("_id") public String id;
  @SerializedName("message") public String message;
  @SerializedName("status") public String status;
  /**
   * time stays a raw string, so ordering entries by it works only when the strings themselves sort
   * in time order.
   */
  @SerializedName("time") public String time;
  @SerializedName("user_id") public String userId;

  public static final Companion Companion = new Companion();

  public static final class Companion {

  }

  public final String getId() {
    return id;
  }

  public final String getMessage() {
    return message;
  }

  public final String getStatus() {
    return status;
  }

  public final String getTime() {
    return time;
  }

  public final String getUserId() {
    return userId;
  }

  public final void setId(String id) {
    this.id = id;
  }

  public final void setMessage(String message) {
    this.message = message;
  }

  public final void setStatus(String status) {
    this.status = status;
  }

  public final void setTime(String time) {
    this.time = time;
  }

  public final void setUserId(String userId) {
    this.userId = userId;
  }
}
