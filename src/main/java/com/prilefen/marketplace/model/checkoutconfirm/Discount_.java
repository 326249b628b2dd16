/*
 * Holds admin and seller discount values as Integer, the form CartItem_ uses; a fractional JSON
 * value for either key fails to parse, and missing keys stay null.
 */
package com.prilefen.marketplace.model.checkoutconfirm;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Discount_ implements Serializable {

  public static final long serialVersionUID = -1379515732288527674L;

  @SerializedName("admin") public Integer admin;
  @SerializedName("seller") public Integer seller;

  public Integer getAdmin() {
    return admin;
  }

  public Integer getSeller() {
    return seller;
  }

  public void setAdmin(Integer admin) {
    this.admin = admin;
  }

  public void setSeller(Integer seller) {
    this.seller = seller;
  }
}
