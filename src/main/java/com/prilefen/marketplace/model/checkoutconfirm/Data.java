/*
 * Carries the payload of the confirmation response: one cart and the list of its items, read by
 * Gson from the cart and cartItems keys.
 */
package com.prilefen.marketplace.model.checkoutconfirm;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Data implements Serializable {

  public static final long serialVersionUID = -4295199407496688375L;

  @SerializedName("cart") public Cart cart;
  /**
   * Gson builds an ArrayList for this field; an empty JSON array gives an empty list, and a
   * missing key leaves null.
   */
  @SerializedName("cartItems") public List<CartItem> cartItems;

  public static final Companion Companion = new Companion();

  public static final class Companion {

  }

  public final Cart getCart() {
    return cart;
  }

  public final List<CartItem> getCartItems() {
    return cartItems;
  }

  public final void setCart(Cart cart) {
    this.cart = cart;
  }

  public final void setCartItems(List<CartItem> cartItems) {
    this.cartItems = cartItems;
  }
}
