/*
 * Models a shopping cart record from an order detail response: identifiers, customer details,
 * currency and totals, item counts, guest data, and lifecycle flags with timestamps. Gson fills
 * each public field from the JSON key named in its annotation, and the getters and setters simply
 * read and write those fields. The class is Serializable, so a Cart can be stored or passed as a
 * whole. Every field is a String or a boxed type, and Java serialization handles all of these.
 */
package com.prilefen.marketplace.model.orderdetail;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Cart implements Serializable{
    /**
     * id comes from the _id key as a string, while cartId comes from cart_id as an Integer. These
     * are distinct keys and the two values must not be swapped.
     */
    @SerializedName("_id")
    public String id;
    @SerializedName("cart_id")
    public Integer cartId;
    @SerializedName("customer_email")
    public String customerEmail;
    @SerializedName("customer_name")
    public String customerName;
    @SerializedName("customer_id")
    public String customerId;
    @SerializedName("status")
    public String status;
    @SerializedName("base_currency")
    public String baseCurrency;
    /**
     * Totals are Integer, so Gson fails on a JSON number with a fractional part, such as 12.5, for
     * these keys. No currency conversion happens here.
     */
    @SerializedName("sub_total")
    public Integer subTotal;
    @SerializedName("sub_total_with_discount")
    public Integer subTotalWithDiscount;
    /**
     * itemCount and itemQty are read from separate keys and stored independently. Nothing here
     * checks them against each other or against any item list.
     */
    @SerializedName("item_count")
    public Integer itemCount;
    @SerializedName("item_qty")
    public Integer itemQty;
    /**
     * guestToken and isGuest are separate fields, and the class does not require a token to exist
     * when isGuest is true.
     */
    @SerializedName("guest_token")
    public String guestToken;
    @SerializedName("is_active")
    public Boolean isActive;
    @SerializedName("is_guest")
    public Boolean isGuest;
    @SerializedName("is_order")
    public Boolean isOrder;
    @SerializedName("added_at")
    public String addedAt;
    /**
     * isDeleted and deletedAt are also independent of each other. deletedAt is a raw string that
     * stays null when its key is absent.
     */
    @SerializedName("is_deleted")
    public Boolean isDeleted;
    @SerializedName("deleted_at")
    public String deletedAt;
    /**
     * This is read from the __v key as an Integer that may be null, and is otherwise only stored
     * and returned.
     */
    @SerializedName("__v")
    public Integer v;

    public String getAddedAt() {
        return addedAt;
    }

    public String getBaseCurrency() {
        return baseCurrency;
    }

    public Integer getCartId() {
        return cartId;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getDeletedAt() {
        return deletedAt;
    }

    public String getGuestToken() {
        return guestToken;
    }

    public String getId() {
        return id;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public Boolean getIsDeleted() {
        return isDeleted;
    }

    public Boolean getIsGuest() {
        return isGuest;
    }

    public Boolean getIsOrder() {
        return isOrder;
    }

    public Integer getItemCount() {
        return itemCount;
    }

    public Integer getItemQty() {
        return itemQty;
    }

    public String getStatus() {
        return status;
    }

    public Integer getSubTotal() {
        return subTotal;
    }

    public Integer getSubTotalWithDiscount() {
        return subTotalWithDiscount;
    }

    public Integer getV() {
        return v;
    }

    public void setAddedAt(String addedAt) {
        this.addedAt = addedAt;
    }

    public void setBaseCurrency(String baseCurrency) {
        this.baseCurrency = baseCurrency;
    }

    public void setCartId(Integer cartId) {
        this.cartId = cartId;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDeletedAt(String deletedAt) {
        this.deletedAt = deletedAt;
    }

    public void setGuestToken(String guestToken) {
        this.guestToken = guestToken;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public void setIsDeleted(Boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setIsGuest(Boolean isGuest) {
        this.isGuest = isGuest;
    }

    public void setIsOrder(Boolean isOrder) {
        this.isOrder = isOrder;
    }

    public void setItemCount(Integer itemCount) {
        this.itemCount = itemCount;
    }

    public void setItemQty(Integer itemQty) {
        this.itemQty = itemQty;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubTotal(Integer subTotal) {
        this.subTotal = subTotal;
    }

    public void setSubTotalWithDiscount(Integer subTotalWithDiscount) {
        this.subTotalWithDiscount = subTotalWithDiscount;
    }

    public void setV(Integer v) {
        this.v = v;
    }

}
