/*
 * Models the data block of a coupon response, filled by Gson from annotated fields: cart identity,
 * customer and guest details, the coupon code with its allowed payment gateways, totals, flags and
 * a History list. Each accessor returns or replaces the stored reference without copying or
 * checking it. A missing JSON key leaves its field null, except subTotal, whose initializer runs
 * because Gson uses the implicit no-argument constructor. The class isn't Serializable, so it
 * can't be written with ObjectOutputStream.
 */
package com.prilefen.marketplace.model.couponresponse;

import com.prilefen.marketplace.model.checkoutconfirm.History;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class Data {
    @SerializedName("added_at")
    public String addedAt;
    @SerializedName("base_currency")
    public String baseCurrency;
    @SerializedName("cart_id")
    public Number cartId;
    @SerializedName("coupon_code")
    public String couponCode;
    /**
     * The field name differs from the JSON key coupon_payment_gateways. Gson goes by the
     * annotation, so renaming the field is harmless, but changing the annotation string leaves the
     * field null without any error.
     */
    @SerializedName("coupon_payment_gateways")
    public List<String> couponCodePaymentMethod;
    @SerializedName("customer_email")
    public String customerEmail;
    @SerializedName("customer_id")
    public String customerId;
    @SerializedName("customer_name")
    public String customerName;
    @SerializedName("deleted_at")
    public String deletedAt;
    /**
     * Stored as received; nothing here subtracts it from subTotal or checks it against
     * subTotalWithDiscount.
     */
    @SerializedName("discount")
    public Number discount;
    @SerializedName("guest_token")
    public String guestToken;
    /**
     * The wildcard type lets setHistory accept a list of any History subtype; when parsing, Gson
     * fills the list with History instances.
     */
    @SerializedName("history")
    public List<? extends History> history;
    @SerializedName("_id")
    public String id;
    @SerializedName("is_active")
    public Boolean isActive;
    @SerializedName("is_deleted")
    public Boolean isDeleted;
    @SerializedName("is_guest")
    public Boolean isGuest;
    @SerializedName("is_order")
    public Boolean isOrder;
    @SerializedName("item_count")
    public Integer itemCount;
    @SerializedName("item_qty")
    public Integer itemQty;
    /**
     * Integer, so a fractional shipping_price such as 2.5 makes Gson fail on the whole response,
     * while the other amounts here are Number.
     */
    @SerializedName("shipping_price")
    public Integer shippingPrice;
    @SerializedName("status")
    public String status;
    /**
     * Defaults to a boxed Float 0.0 when sub_total is missing. A parsed value is whatever Number
     * Gson produces, so read it with doubleValue() rather than casting it to Float.
     */
    @SerializedName("sub_total")
    public Number subTotal = 0.0f;
    @SerializedName("sub_total_with_discount")
    public Number subTotalWithDiscount;
    @SerializedName("__v")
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

    /**
     * Unchecked cast that returns the stored list itself, not a copy, so changes made through it
     * alter this object's history; null stays null.
     */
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

    /**
     * Returns the boxed flag, which is null when is_active was absent; unboxing null throws
     * NullPointerException, so test it with Boolean.TRUE.equals(...).
     */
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

    /**
     * The setter drops the is prefix; Gson reads and writes the field directly, so accessor names
     * have no effect on the JSON keys.
     */
    public final void setActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public final void setAddedAt(String addedAt) {
        this.addedAt = addedAt;
    }

    public final void setBaseCurrency(String baseCurrency) {
        this.baseCurrency = baseCurrency;
    }

    /**
     * Compare cart ids by value, e.g. through longValue(), because equals on different Number
     * subclasses returns false, as with Integer 5 against Long 5.
     */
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
