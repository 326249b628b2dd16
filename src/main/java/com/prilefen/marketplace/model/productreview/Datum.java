/*
 * Holds one product review entry as Gson fills it from the JSON keys named in the @SerializedName
 * annotations, with the reviewing user nested as a full UserId object rather than a plain id.
 * ProductReviewModel gathers these entries in its data list, and each getter or setter only reads
 * or replaces one public field, with no checks or copies.
 */
package com.prilefen.marketplace.model.productreview;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Datum implements Serializable
{

    /**
     * Kept as the raw JSON string; nothing in this class parses it into a date.
     */
    @SerializedName("added_at")
    public String addedAt;
    @SerializedName("added_by")
    public String addedBy;
    @SerializedName("cart_id")
    public String cartId;
    @SerializedName("cart_item_id")
    public String cartItemId;
    @SerializedName("_id")
    public String id;
    /**
     * Boxed, so a missing key stays null, and unboxing it directly, as in if (getIsActive()),
     * would throw NullPointerException.
     */
    @SerializedName("is_active")
    public Boolean isActive;
    @SerializedName("product_id")
    public String productId;
    /**
     * Null when the key is absent, and no range is enforced here.
     */
    @SerializedName("rating")
    public Integer rating;
    @SerializedName("review")
    public String review;
    @SerializedName("status")
    public String status;
    /**
     * The "user_id" value must be a JSON object shaped like UserId; a bare id string will not bind
     * to this field.
     */
    @SerializedName("user_id")
    public UserId userId;
    public final static long serialVersionUID = -4735652366122749426L;

    public String getAddedAt() {
        return addedAt;
    }

    public String getAddedBy() {
        return addedBy;
    }

    public String getCartId() {
        return cartId;
    }

    public String getCartItemId() {
        return cartItemId;
    }

    public String getId() {
        return id;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public String getProductId() {
        return productId;
    }

    public Integer getRating() {
        return rating;
    }

    public String getReview() {
        return review;
    }

    public String getStatus() {
        return status;
    }

    public UserId getUserId() {
        return userId;
    }

    public void setAddedAt(String addedAt) {
        this.addedAt = addedAt;
    }

    public void setAddedBy(String addedBy) {
        this.addedBy = addedBy;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public void setCartItemId(String cartItemId) {
        this.cartItemId = cartItemId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setRating(Integer rating) {
        this.rating = rating;
    }

    public void setReview(String review) {
        this.review = review;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Replaces the whole nested user object by reference.
     */
    public void setUserId(UserId userId) {
        this.userId = userId;
    }
}
