/*
 * Wraps the checkout-confirmation response: a success flag, a message and a Data payload, each
 * read by Gson from its named JSON key and exposed through plain accessors.
 */
package com.prilefen.marketplace.model.checkoutconfirm;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class CheckoutConfirmModel implements Serializable {

  public static final long serialVersionUID = 7286969519320217821L;

  @SerializedName("msg") public String msg;
  @SerializedName("data") public Data data;
  @SerializedName("success") public Boolean success;

  public static final Companion Companion = new Companion();

  public static final class Companion {

  }

  public final Data getData() {
    return data;
  }

  public final String getMsg() {
    return msg;
  }

  /**
   * Returns the Boolean wrapper, which is null when the key is absent, so unboxing it without a
   * check throws NullPointerException.
   */
  public final Boolean getSuccess() {
    return success;
  }

  public final void setData(Data data) {
    this.data = data;
  }

  public final void setMsg(String msg) {
    this.msg = msg;
  }

  public final void setSuccess(Boolean success) {
    this.success = success;
  }
}
