/*
 * Gson model pairing a cart with its items, read from the "cart" and "cartItems" keys; each field
 * is null when its key is missing.
 */
package com.prilefen.marketplace.model.cart;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Data implements Serializable {

    @SerializedName("cart")
    public Cart cart;
    @SerializedName("cartItems")
    public List<CartItem> cartItems;

    public Cart getCart() {
        return cart;
    }

    public List<CartItem> getCartItems() {
        return cartItems;
    }
}
