/*
 * Represents one order line of an order list response, read from JSON by Gson. It has scalar
 * fields for ids, names, prices, flags and timestamps, plus nested CartId, ProductId, Commission,
 * Discount, Shipping and Review objects and three types from the checkoutconfirm package.
 * OrderListModel holds a list of these in its data field. Fields are public and also have final
 * accessors; Gson fills the fields directly, so the accessors serve only calling code. No method
 * validates or derives a value, so any field may be null when its key is missing.
 */
package com.prilefen.marketplace.model.orderlist;

import com.prilefen.marketplace.model.checkoutconfirm.Volume;
import com.prilefen.marketplace.model.checkoutconfirm.PaymentMethod;
import com.prilefen.marketplace.model.checkoutconfirm.ProductImage;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Datum implements Serializable {
    /**
     * Gson skips static members such as this and Companion by default, so they are not part of the
     * parsed data; changing this value stops instances serialized earlier from loading.
     */
    public final static long serialVersionUID = 2158602489447199948L;
    /**
     * Companion has no fields and no methods besides its constructors, so this instance carries no
     * data.
     */
    public static final Companion Companion = new Companion(null);

    @SerializedName("_id")
    public String id;

    @SerializedName("customer_id")
    public String customerId;

    @SerializedName("store_id")
    public String storeId;

    /**
     * Here "cart_id" maps to a CartId object, while Review maps the same key to a String; the JSON
     * must send an object at this key or Gson fails the parse with a type mismatch.
     */
    @SerializedName("cart_id")
    public CartId cartId;

    /**
     * orderId is numeric, unlike the string ids around it, so a fractional value or a quoted
     * non-numeric value fails to parse.
     */
    @SerializedName("order_id")
    public Integer orderId;

    @SerializedName("seller_id")
    public String sellerId;

    /**
     * Like cart_id, "product_id" is an object here, with an id and a URL key, but a plain String
     * in Review.
     */
    @SerializedName("product_id")
    public ProductId productId;

    @SerializedName("variant_id")
    public String variantId;

    @SerializedName("product_name")
    public String productName;

    @SerializedName("store_name")
    public String storeName;

    @SerializedName("seller_name")
    public String sellerName;

    /**
     * salesPrice, amount, price, customerPay and salesAmount are stored as received; no method
     * here multiplies price by quantity or checks that the amounts agree.
     */
    @SerializedName("sales_price")
    public Integer salesPrice;

    @SerializedName("commission")
    public Commission commission;

    @SerializedName("amount")
    public Integer amount;

    @SerializedName("price")
    public Integer price;

    @SerializedName("quantity")
    public Integer quantity;

    @SerializedName("discount")
    public Discount discount;

    @SerializedName("weight")
    public Integer weight;

    /**
     * Volume, PaymentMethod and ProductImage come from the checkoutconfirm package, so a change to
     * those types also changes how this order line parses.
     */
    @SerializedName("volume")
    public Volume volume;

    @SerializedName("shipping")
    public Shipping shipping;

    @SerializedName("customer_pay")
    public Integer customerPay;

    @SerializedName("sales_amount")
    public Integer salesAmount;

    /**
     * The Boolean flags are boxed, so a missing key yields null, and unboxing one in a condition
     * then throws NullPointerException.
     */
    @SerializedName("is_order")
    public Boolean isOrder;

    @SerializedName("added_by")
    public String addedBy;

    @SerializedName("is_payed")
    public Boolean isPayed;

    /**
     * Timestamps stay as raw strings; nothing here parses or orders them.
     */
    @SerializedName("order_at")
    public String orderAt;

    @SerializedName("sku_from_system")
    public String skuFromSystem;

    @SerializedName("is_trackable_inventory")
    public Boolean isTrackableInventory;

    @SerializedName("is_variant")
    public Boolean isVariant;

    @SerializedName("status")
    public String status;

    @SerializedName("payment_method")
    public PaymentMethod paymentMethod;

    @SerializedName("added_at")
    public String addedAt;

    @SerializedName("is_active")
    public Boolean isActive;

    /**
     * This urlKey is a top-level key of the order line, separate from the urlKey inside productId,
     * and no code here keeps the two in step.
     */
    @SerializedName("url_key")
    public String urlKey;

    @SerializedName("review")
    public Review review;

    @SerializedName("message")
    public String message;

    @SerializedName("product_image")
    public ProductImage productImage;


    /**
     * The constructor that takes a DefaultConstructorMarker ignores its argument and delegates to
     * the no-argument constructor, so both build the same empty object.
     */
    public static final class Companion {
        public Companion() {
        }

        // Kotlin synthetic constructor taking a default-constructor marker
        public Companion(DefaultConstructorMarker marker) {
            // The marker, passed as null by the static field above, is never read.
            this();
        }
    }

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getCustomerId() {
        return this.customerId;
    }

    public final void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public final CartId getCartId() {
        return this.cartId;
    }

    public final void setCartId(CartId cartId) {
        this.cartId = cartId;
    }

    public final Integer getOrderId() {
        return this.orderId;
    }

    public final void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public final String getSellerId() {
        return this.sellerId;
    }

    public final void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public final ProductId getProductId() {
        return this.productId;
    }

    public final void setProductId(ProductId productId) {
        this.productId = productId;
    }

    public final String getVariantId() {
        return this.variantId;
    }

    public final void setVariantId(String variantId) {
        this.variantId = variantId;
    }

    public final String getProductName() {
        return this.productName;
    }

    public final void setProductName(String productName) {
        this.productName = productName;
    }

    public final String getSellerName() {
        return this.sellerName;
    }

    public final void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public final Integer getSalesPrice() {
        return this.salesPrice;
    }

    public final void setSalesPrice(Integer salesPrice) {
        this.salesPrice = salesPrice;
    }

    public final Commission getCommission() {
        return this.commission;
    }

    public final void setCommission(Commission commission) {
        this.commission = commission;
    }

    public final Integer getAmount() {
        return this.amount;
    }

    public final void setAmount(Integer amount) {
        this.amount = amount;
    }

    public final Integer getPrice() {
        return this.price;
    }

    public final void setPrice(Integer price) {
        this.price = price;
    }

    public final Integer getQuantity() {
        return this.quantity;
    }

    public final void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public final Discount getDiscount() {
        return this.discount;
    }

    public final void setDiscount(Discount discount) {
        this.discount = discount;
    }

    public final Integer getWeight() {
        return this.weight;
    }

    public final void setWeight(Integer weight) {
        this.weight = weight;
    }

    public final Volume getVolume() {
        return this.volume;
    }

    public final void setVolume(Volume volume) {
        this.volume = volume;
    }

    public final Shipping getShipping() {
        return this.shipping;
    }

    public final void setShipping(Shipping shipping) {
        this.shipping = shipping;
    }

    public final Integer getCustomerPay() {
        return this.customerPay;
    }

    public final void setCustomerPay(Integer customerPay) {
        this.customerPay = customerPay;
    }

    public final Integer getSalesAmount() {
        return this.salesAmount;
    }

    public final void setSalesAmount(Integer salesAmount) {
        this.salesAmount = salesAmount;
    }

    /**
     * Returns the boxed field as it is and can return null; isPayed, isTrackableInventory,
     * isVariant and isActive below behave the same way.
     */
    public final Boolean isOrder() {
        return this.isOrder;
    }

    /**
     * The setter drops the "is" prefix, so the pair is isOrder() and setOrder(Boolean); the JSON
     * key stays "is_order" because Gson goes by the field annotation.
     */
    public final void setOrder(Boolean isOrder) {
        this.isOrder = isOrder;
    }

    public final String getAddedBy() {
        return this.addedBy;
    }

    public final void setAddedBy(String addedBy) {
        this.addedBy = addedBy;
    }

    public final Boolean isPayed() {
        return this.isPayed;
    }

    public final void setPayed(Boolean isPayed) {
        this.isPayed = isPayed;
    }

    public final String getOrderAt() {
        return this.orderAt;
    }

    public final void setOrderAt(String orderAt) {
        this.orderAt = orderAt;
    }

    public final String getSkuFromSystem() {
        return this.skuFromSystem;
    }

    public final void setSkuFromSystem(String skuFromSystem) {
        this.skuFromSystem = skuFromSystem;
    }

    public final Boolean isTrackableInventory() {
        return this.isTrackableInventory;
    }

    public final void setTrackableInventory(Boolean isTrackableInventory) {
        this.isTrackableInventory = isTrackableInventory;
    }

    public final Boolean isVariant() {
        return this.isVariant;
    }

    public final void setVariant(Boolean isVariant) {
        this.isVariant = isVariant;
    }

    public final String getStatus() {
        return this.status;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final PaymentMethod getPaymentMethod() {
        return this.paymentMethod;
    }

    public final void setPaymentMethod(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public final String getAddedAt() {
        return this.addedAt;
    }

    public final void setAddedAt(String addedAt) {
        this.addedAt = addedAt;
    }

    public final Boolean isActive() {
        return this.isActive;
    }

    public final void setActive(Boolean isActive) {
        this.isActive = isActive;
    }

    /**
     * The storeId and storeName accessors sit here, away from their fields, but they read and
     * write the same public fields.
     */
    public final String getStoreId() {
        return this.storeId;
    }

    public final void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public final String getStoreName() {
        return this.storeName;
    }

    public final void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public final String getUrlKey() {
        return this.urlKey;
    }

    public final void setUrlKey(String urlKey) {
        this.urlKey = urlKey;
    }

    /**
     * Returns the nested review object, null when the order line has no "review" key.
     */
    public final Review getReview() {
        return this.review;
    }

    public final void setReview(Review review) {
        this.review = review;
    }

    public final String getMessage() {
        return this.message;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final ProductImage getProductImage() {
        return this.productImage;
    }

    public final void setProductImage(ProductImage productImage) {
        this.productImage = productImage;
    }
}
