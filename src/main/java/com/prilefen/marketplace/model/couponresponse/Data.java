package com.prilefen.marketplace.model.couponresponse;

import d.m.c.c0.b;

import java.util.List;

public final class Data {
    @b("added_at")
    public String addedAt;
    @b("base_currency")
    public String baseCurrency;
    @b("cart_id")
    public Number cartId;
    @b("coupon_code")
    public String couponCode;
    @b("coupon_payment_gateways")
    public List<String> couponCodePaymentMethod;
    @b("customer_email")
    public String customerEmail;
    @b("customer_id")
    public String customerId;
    @b("customer_name")
    public String customerName;
    @b("deleted_at")
    public String deletedAt;
    @b("discount")
    public Number discount;
    @b("guest_token")
    public String guestToken;
    @b("history")
    public List<? extends History> history;
    @b("_id")
    public String id;
    @b("is_active")
    public Boolean isActive;
    @b("is_deleted")
    public Boolean isDeleted;
    @b("is_guest")
    public Boolean isGuest;
    @b("is_order")
    public Boolean isOrder;
    @b("item_count")
    public Integer itemCount;
    @b("item_qty")
    public Integer itemQty;
    @b("shipping_price")
    public Integer shippingPrice;
    @b("status")
    public String status;
    @b("sub_total")
    public Number subTotal = 0.0f;
    @b("sub_total_with_discount")
    public Number subTotalWithDiscount;
    @b("__v")
    public Number v;

    public final String getAddedAt() {
        return this.addedAt;
    }

    public final String getBaseCurrency() {
        return this.baseCurrency;
    }

    public final Number getCartId() {
        return this.cartId;
    }

    public final String getCouponCode() {
        return this.couponCode;
    }

    public final List<String> getCouponCodePaymentMethod() {
        return this.couponCodePaymentMethod;
    }

    public final String getCustomerEmail() {
        return this.customerEmail;
    }

    public final String getCustomerId() {
        return this.customerId;
    }

    public final String getCustomerName() {
        return this.customerName;
    }

    public final String getDeletedAt() {
        return this.deletedAt;
    }

    public final Number getDiscount() {
        return this.discount;
    }

    public final String getGuestToken() {
        return this.guestToken;
    }

    public final List<History> getHistory() {
        return (List<History>) this.history;
    }

    public final String getId() {
        return this.id;
    }

    public final Integer getItemCount() {
        return this.itemCount;
    }

    public final Integer getItemQty() {
        return this.itemQty;
    }

    public final Integer getShippingPrice() {
        return this.shippingPrice;
    }

    public final String getStatus() {
        return this.status;
    }

    public final Number getSubTotal() {
        return this.subTotal;
    }

    public final Number getSubTotalWithDiscount() {
        return this.subTotalWithDiscount;
    }

    public final Number getV() {
        return this.v;
    }

    public final Boolean isActive() {
        return this.isActive;
    }

    public final Boolean isDeleted() {
        return this.isDeleted;
    }

    public final Boolean isGuest() {
        return this.isGuest;
    }

    public final Boolean isOrder() {
        return this.isOrder;
    }

    public final void setActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public final void setAddedAt(String addedAt) {
        this.addedAt = addedAt;
    }

    public final void setBaseCurrency(String baseCurrency) {
        this.baseCurrency = baseCurrency;
    }

    public final void setCartId(Number cartId) {
        this.cartId = cartId;
    }

    public final void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public final void setCouponCodePaymentMethod(List<String> couponCodePaymentMethod) {
        this.couponCodePaymentMethod = couponCodePaymentMethod;
    }

    public final void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public final void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public final void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public final void setDeleted(Boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public final void setDeletedAt(String deletedAt) {
        this.deletedAt = deletedAt;
    }

    public final void setDiscount(Number discount) {
        this.discount = discount;
    }

    public final void setGuest(Boolean isGuest) {
        this.isGuest = isGuest;
    }

    public final void setGuestToken(String guestToken) {
        this.guestToken = guestToken;
    }

    public final void setHistory(List<? extends History> history) {
        this.history = history;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setItemCount(Integer itemCount) {
        this.itemCount = itemCount;
    }

    public final void setItemQty(Integer itemQty) {
        this.itemQty = itemQty;
    }

    public final void setOrder(Boolean isOrder) {
        this.isOrder = isOrder;
    }

    public final void setShippingPrice(Integer shippingPrice) {
        this.shippingPrice = shippingPrice;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final void setSubTotal(Number subTotal) {
        this.subTotal = subTotal;
    }

    public final void setSubTotalWithDiscount(Number subTotalWithDiscount) {
        this.subTotalWithDiscount = subTotalWithDiscount;
    }

    public final void setV(Number v) {
        this.v = v;
    }
}
