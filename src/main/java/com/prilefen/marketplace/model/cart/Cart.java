/*
 * Carries the cart summary that Gson builds from JSON: counts, guest data, money totals, coupon
 * state and allowed payment gateways. Fields are public and the accessors only read or write them,
 * so Gson and callers can each touch either. The no-arg constructor runs before Gson fills fields,
 * so its zero defaults survive for any key the JSON leaves out.
 */
package com.prilefen.marketplace.model.cart;

import com.prilefen.marketplace.model.couponresponse.CouponResponseModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class Cart {
    
    @SerializedName("_id")
    public String id;
    @SerializedName("status")
    public String status;
    /**
     * itemCount and itemQty come from separate keys and nothing here keeps them in step; either
     * may be null.
     */
    @SerializedName("item_count")
    public Integer itemCount;
    @SerializedName("item_qty")
    public Integer itemQty;
    @SerializedName("cart_id")
    public Integer cartId;
    @SerializedName("guest_token")
    public String guestToken;
    @SerializedName("is_guest")
    public Boolean isGuest;
    /**
     * Monetary fields are typed Number, so callers choose the conversion, such as doubleValue().
     * subTotal and subTotalWithDiscount have no default and need a null check.
     */
    @SerializedName("sub_total")
    public Number subTotal;
    @SerializedName("reward_points")
    public Number rewardPoints;
    @SerializedName("shipping_price")
    public Number shippingPrice;
    /**
     * Typed Object, so the value takes whatever shape the JSON gives it (text, number, map or
     * null), and callers must check its runtime type before use.
     */
    @SerializedName("customer_id")
    public Object customerId;
    @SerializedName("coupon_code")
    public String couponCode;
    @SerializedName("discount")
    public Number discount;
    @SerializedName("sub_total_with_discount")
    public Number subTotalWithDiscount;
    /**
     * Has no SerializedName, so under default naming Gson matches it by the Java field name rather
     * than by a snake_case key.
     */
    public CouponResponseModel couponDetails;
    
    @SerializedName("coupon_payment_gateways")
    public List<String> couponPaymentGateway;
    
    public final Integer getCartId() {
        return this.cartId;
    }
    
    public final String getCouponCode() {
        return this.couponCode;
    }
    
    public final CouponResponseModel getCouponDetails() {
        return this.couponDetails;
    }
    
    public final List<String> getCouponPaymentGateway() {
        return this.couponPaymentGateway;
    }
    
    public final Object getCustomerId() {
        return this.customerId;
    }
    
    public final Number getDiscount() {
        return this.discount;
    }
    
    public final String getGuestToken() {
        return this.guestToken;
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
    
    public final Number getRewardPoints() {
        return this.rewardPoints;
    }
    
    public final Number getShippingPrice() {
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
    
    /**
     * Returns a boxed Boolean that is null when is_guest was absent; unboxing it directly in a
     * condition throws NullPointerException.
     */
    public final Boolean isGuest() {
        return this.isGuest;
    }
    
    public final void setCartId(Integer cartId) {
        this.cartId = cartId;
    }
    
    public final void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }
    
    public final void setCouponDetails(CouponResponseModel couponDetails) {
        this.couponDetails = couponDetails;
    }
    
    public final void setCouponPaymentGateway(List<String> couponPaymentGateway) {
        this.couponPaymentGateway = couponPaymentGateway;
    }
    
    public final void setCustomerId(Object customerId) {
        this.customerId = customerId;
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
    
    public final void setId(String id) {
        this.id = id;
    }
    
    public final void setItemCount(Integer itemCount) {
        this.itemCount = itemCount;
    }
    
    public final void setItemQty(Integer itemQty) {
        this.itemQty = itemQty;
    }
    
    public final void setRewardPoints(Number rewardPoints) {
        this.rewardPoints = rewardPoints;
    }
    
    public final void setShippingPrice(Number shippingPrice) {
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
    
    /**
     * One boxed zero is shared by three fields, so a missing reward_points, shipping_price or
     * discount reads as 0 instead of null. For example, a JSON cart with only sub_total gives
     * getDiscount().intValue() == 0 while getSubTotalWithDiscount() stays null.
     */
    public Cart() {
        Integer zero = 0;
        this.rewardPoints = zero;
        this.shippingPrice = zero;
        this.discount = zero;
    }
}
