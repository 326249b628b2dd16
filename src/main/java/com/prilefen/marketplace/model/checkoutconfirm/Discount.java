/*
 * Holds admin and seller discount values as Number through public fields only, with no accessors,
 * so callers read the fields directly.
 */
package com.prilefen.marketplace.model.checkoutconfirm;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Discount implements Serializable {

  public static final long serialVersionUID = -8039887989045709739L;

  @SerializedName("admin") public Number admin;
  @SerializedName("seller") public Number seller;
}
