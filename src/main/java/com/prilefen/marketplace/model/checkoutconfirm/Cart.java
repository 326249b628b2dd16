/*
 * Holds a whole cart as decoded from JSON by Gson: totals and counts, customer and guest details,
 * flags, billing and shipping addresses, payment method, the list of CartItem lines and a history
 * list. Gson writes the public fields straight from their @SerializedName keys, so renaming a Java
 * field is harmless, while changing an annotation string changes the key that is read. The
 * accessors only read or replace fields. The getters hand back the stored objects themselves, so
 * changes made through a returned list or address show up in this cart.
 */
package com.prilefen.marketplace.model.checkoutconfirm;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Cart implements Serializable {
    /**
     * Static, so neither Gson, which skips static fields by default, nor Java serialization writes
     * it.
     */
    public static final Companion Companion = new Companion(null);
    @SerializedName("is_active")
    public Boolean isActive;
    @SerializedName("added_at")
    public String addedAt;
    @SerializedName("base_currency")
    public String baseCurrency;
    @SerializedName("billing_address")
    public BillingAddress billingAddress;
    /**
     * Typed Number here but String in CartItem.cartId, so code comparing the two must convert one
     * side; a Number holding 12 never equals the String "12".
     */
    @SerializedName("cart_id")
    public Number cartId;
    @SerializedName("cart_items")
    public List<CartItem> cartItems;
    @SerializedName("coupon_code")
    public String couponCode;
    @SerializedName("customer_email")
    public String customerEmail;
    @SerializedName("customer_id")
    public String customerId;
    @SerializedName("customer_name")
    public String customerName;
    @SerializedName("customer_note")
    public String customerNote;
    @SerializedName("is_deleted")
    public Boolean isDeleted;
    @SerializedName("deleted_at")
    public String deletedAt;
    /**
     * A plain number here, unlike CartItem.discount, which is a Discount object. Under Gson's
     * default settings every Number field in this class holds a lazily parsed number, not an
     * Integer or Double, so casting to Integer throws ClassCastException; use intValue() or
     * doubleValue(), where a JSON 149.5 gives 149 and 149.5.
     */
    @SerializedName("discount")
    public Number discount;
    @SerializedName("is_guest")
    public Boolean isGuest;
    @SerializedName("guest_token")
    public String guestToken;
    @SerializedName("_id")
    public String id;
    @SerializedName("item_count")
    public Number itemCount;
    @SerializedName("item_qty")
    public Number itemQty;
    @SerializedName("is_loyality_discount")
    public Boolean isLoyalityDiscount;
    @SerializedName("is_order")
    public Boolean isOrder;
    @SerializedName("order_at")
    public String orderAt;
    @SerializedName("is_payed")
    public Boolean isPayed;
    /**
     * A nested object here, whereas CartItem.paymentMethod is a plain String, so the two cannot be
     * compared directly.
     */
    @SerializedName("payment_method")
    public PaymentMethod paymentMethod;
    /**
     * Starts at Integer 0 whenever the constructor runs. Gson uses the implicit no-argument
     * constructor for this class, so a missing reward_points key leaves 0, while the other Number
     * fields stay null.
     */
    @SerializedName("reward_points")
    public Number rewardPoints = 0;
    @SerializedName("shipping_address")
    public ShippingAddress shippingAddress;
    @SerializedName("shipping_price")
    public Number shippingPrice;
    @SerializedName("status")
    public String status;
    @SerializedName("sub_total")
    public Number subTotal;
    @SerializedName("sub_total_with_discount")
    public Number subTotalWithDiscount;
    @SerializedName("__v")
    public Number v;

    /**
     * Parsed as an int, unlike the Number fields: a JSON 150 reads fine, but 150.5 or a value past
     * Integer.MAX_VALUE fails the whole parse with JsonSyntaxException.
     */
    @SerializedName("loyality_discount_amount")
    public Integer loyalityDiscountAmount;
    @SerializedName("purchase_count")
    public Integer purchaseCount;
    /**
     * Gson resolves the wildcard to its bound, so each element is built as History itself; the
     * wildcard lets setHistory take a list of any History subtype.
     */
    @SerializedName("history")
    public List<? extends History> history;

    public final String getAddedAt() {
        return this.addedAt;
    }

    public final String getBaseCurrency() {
        return this.baseCurrency;
    }

    public final BillingAddress getBillingAddress() {
        return this.billingAddress;
    }

    public final Number getCartId() {
        return this.cartId;
    }

    /**
     * Returns the stored list, or null when cart_items was absent, so loops over it need a null
     * check first.
     */
    public final List<CartItem> getCartItems() {
        return this.cartItems;
    }

    public final String getCouponCode() {
        return this.couponCode;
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

    public final String getCustomerNote() {
        return this.customerNote;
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

    public final String getId() {
        return this.id;
    }

    public final Number getItemCount() {
        return this.itemCount;
    }

    public final Number getItemQty() {
        return this.itemQty;
    }

    public final String getOrderAt() {
        return this.orderAt;
    }

    public final PaymentMethod getPaymentMethod() {
        return this.paymentMethod;
    }

    public final Number getRewardPoints() {
        return this.rewardPoints;
    }

    public final ShippingAddress getShippingAddress() {
        return this.shippingAddress;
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

    public final Number getV() {
        return this.v;
    }

    /**
     * The setters for the is_ flags drop the is prefix, so isActive() pairs with setActive(); Gson
     * binds fields, not these methods, so the names do not affect JSON.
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

    public final Boolean isLoyalityDiscount() {
        return this.isLoyalityDiscount;
    }

    public final Boolean isOrder() {
        return this.isOrder;
    }

    public final Boolean isPayed() {
        return this.isPayed;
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

    public final void setBillingAddress(BillingAddress billingAddress) {
        this.billingAddress = billingAddress;
    }

    public final void setCartId(Number cartId) {
        this.cartId = cartId;
    }

    public final void setCartItems(List<CartItem> cartItems) {
        this.cartItems = cartItems;
    }

    public final void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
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

    public final void setCustomerNote(String customerNote) {
        this.customerNote = customerNote;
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

    public final void setId(String id) {
        this.id = id;
    }

    public final void setItemCount(Number itemCount) {
        this.itemCount = itemCount;
    }

    public final void setItemQty(Number itemQty) {
        this.itemQty = itemQty;
    }

    public final void setLoyalityDiscount(Boolean isLoyalityDiscount) {
        this.isLoyalityDiscount = isLoyalityDiscount;
    }

    public final void setOrder(Boolean isOrder) {
        this.isOrder = isOrder;
    }

    public final void setOrderAt(String orderAt) {
        this.orderAt = orderAt;
    }

    public final void setPayed(Boolean isPayed) {
        this.isPayed = isPayed;
    }

    public final void setPaymentMethod(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public final void setRewardPoints(Number rewardPoints) {
        this.rewardPoints = rewardPoints;
    }

    public final void setShippingAddress(ShippingAddress shippingAddress) {
        this.shippingAddress = shippingAddress;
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

    public final void setV(Number v) {
        this.v = v;
    }

    public final Integer getLoyalityDiscountAmount() {
        return loyalityDiscountAmount;
    }

    public final Integer getPurchaseCount() {
        return purchaseCount;
    }

    public final void setLoyalityDiscountAmount(Integer loyalityDiscountAmount) {
        this.loyalityDiscountAmount = loyalityDiscountAmount;
    }

    public final void setPurchaseCount(Integer purchaseCount) {
        this.purchaseCount = purchaseCount;
    }

    /**
     * Returns the stored list cast to List<History>; erasure makes the cast unchecked, so no
     * conversion or copy happens and it never throws here.
     */
    public final List<History> getHistory() {
        return (List<History>) history;
    }

    public final void setHistory(List<? extends History> history) {
        this.history = history;
    }

    /**
     * Fixed so Java serialization accepts streams written before fields were added; changing a
     * field's type instead makes those streams fail with InvalidClassException.
     */
    public final static long serialVersionUID = 5738654381354129449L;

    /**
     * Holds no fields or methods, only constructors, so its single instance carries no state.
     */
    public static final class Companion {
        public Companion() {
        }

        /**
         * Ignores the marker and delegates to the no-argument constructor; the static Companion
         * field calls it with null.
         */
        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
