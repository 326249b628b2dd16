package com.prilefen.marketplace.model.orderdetail;

import d.m.c.c0.b;

import java.io.Serializable;

public class Cart implements Serializable{
    @b("_id")
    public String id;
    @b("cart_id")
    public Integer cartId;
    @b("customer_email")
    public String customerEmail;
    @b("customer_name")
    public String customerName;
    @b("customer_id")
    public String customerId;
    @b("status")
    public String status;
    @b("base_currency")
    public String baseCurrency;
    @b("sub_total")
    public Integer subTotal;
    @b("sub_total_with_discount")
    public Integer subTotalWithDiscount;
    @b("item_count")
    public Integer itemCount;
    @b("item_qty")
    public Integer itemQty;
    @b("guest_token")
    public String guestToken;
    @b("is_active")
    public Boolean isActive;
    @b("is_guest")
    public Boolean isGuest;
    @b("is_order")
    public Boolean isOrder;
    @b("added_at")
    public String addedAt;
    @b("is_deleted")
    public Boolean isDeleted;
    @b("deleted_at")
    public String deletedAt;
    @b("__v")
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
