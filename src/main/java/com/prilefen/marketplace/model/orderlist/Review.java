/*
 * Holds the review attached to an order line, filled by Gson from the "review" object. It carries
 * the ids of the product, user, cart and cart item as plain strings, along with a numeric rating,
 * the review text, a status and two flags. Fields are public with final accessors, and Gson writes
 * the fields directly.
 */
package com.prilefen.marketplace.model.orderlist;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape; adding
 * or removing a member changes it and stops earlier serialized copies from loading.
 */
public final class Review implements Serializable {
    @SerializedName("_id")
    public String id;

    @SerializedName("added_at")
    public String addedAt;

    @SerializedName("is_active")
    public Boolean isActive;

    @SerializedName("is_deleted")
    public Boolean isDeleted;

    @SerializedName("added_by")
    public String addedBy;

    /**
     * productId, cartId and cartItemId are Strings here, whereas Datum maps "product_id" and
     * "cart_id" to objects, so the review JSON must carry plain ids at these keys.
     */
    @SerializedName("product_id")
    public String productId;

    @SerializedName("user_id")
    public String userId;

    @SerializedName("cart_id")
    public String cartId;

    @SerializedName("cart_item_id")
    public String cartItemId;

    /**
     * The rating has no range check here: any whole number received is stored, and it stays null
     * when the key is missing.
     */
    @SerializedName("rating")
    public Integer rating;

    /**
     * This field holds the text under the "review" key inside the review object, and getReview()
     * returns it.
     */
    @SerializedName("review")
    public String review;

    @SerializedName("status")
    public String status;

    /**
     * Maps the "__v" key, keeping the short name as it stands.
     */
    @SerializedName("__v")
    public Integer v;

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getAddedAt() {
        return this.addedAt;
    }

    public final void setAddedAt(String addedAt) {
        this.addedAt = addedAt;
    }

    /**
     * Returns the boxed flag, which can be null; isDeleted below behaves the same way.
     */
    public final Boolean isActive() {
        return this.isActive;
    }

    public final void setActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public final Boolean isDeleted() {
        return this.isDeleted;
    }

    public final void setDeleted(Boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public final String getAddedBy() {
        return this.addedBy;
    }

    public final void setAddedBy(String addedBy) {
        this.addedBy = addedBy;
    }

    public final String getProductId() {
        return this.productId;
    }

    public final void setProductId(String productId) {
        this.productId = productId;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final String getCartId() {
        return this.cartId;
    }

    public final void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public final String getCartItemId() {
        return this.cartItemId;
    }

    public final void setCartItemId(String cartItemId) {
        this.cartItemId = cartItemId;
    }

    public final Integer getRating() {
        return this.rating;
    }

    public final void setRating(Integer rating) {
        this.rating = rating;
    }

    public final String getReview() {
        return this.review;
    }

    public final void setReview(String review) {
        this.review = review;
    }

    public final String getStatus() {
        return this.status;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final Integer getV() {
        return this.v;
    }

    public final void setV(Integer v) {
        this.v = v;
    }
}
