package com.prilefen.marketplace.model.orderlist;

import d.m.c.c0.b;

import java.io.Serializable;

import z.r.c.f;

public final class Datum implements Serializable {
    public final static long serialVersionUID = 2158602489447199948L;
    public static final Companion Companion = new Companion(null);

    @b("_id")
    public String id;

    @b("customer_id")
    public String customerId;

    @b("store_id")
    public String storeId;

    @b("cart_id")
    public CartId cartId;

    @b("order_id")
    public Integer orderId;

    @b("seller_id")
    public String sellerId;

    @b("product_id")
    public ProductId productId;

    @b("variant_id")
    public String variantId;

    @b("product_name")
    public String productName;

    @b("store_name")
    public String storeName;

    @b("seller_name")
    public String sellerName;

    @b("sales_price")
    public Integer salesPrice;

    @b("commission")
    public Commission commission;

    @b("amount")
    public Integer amount;

    @b("price")
    public Integer price;

    @b("quantity")
    public Integer quantity;

    @b("discount")
    public Discount discount;

    @b("weight")
    public Integer weight;

    @b("volume")
    public Volume volume;

    @b("shipping")
    public Shipping shipping;

    @b("customer_pay")
    public Integer customerPay;

    @b("sales_amount")
    public Integer salesAmount;

    @b("is_order")
    public Boolean isOrder;

    @b("added_by")
    public String addedBy;

    @b("is_payed")
    public Boolean isPayed;

    @b("order_at")
    public String orderAt;

    @b("sku_from_system")
    public String skuFromSystem;

    @b("is_trackable_inventory")
    public Boolean isTrackableInventory;

    @b("is_variant")
    public Boolean isVariant;

    @b("status")
    public String status;

    @b("payment_method")
    public PaymentMethod paymentMethod;

    @b("added_at")
    public String addedAt;

    @b("is_active")
    public Boolean isActive;

    @b("url_key")
    public String urlKey;

    @b("review")
    public Review review;

    @b("message")
    public String message;

    @b("product_image")
    public ProductImage productImage;


    public static final class Companion {
        public Companion() {
        }

        // Kotlin synthetic constructor taking a default-constructor marker
        public Companion(f marker) {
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

    public final Boolean isOrder() {
        return this.isOrder;
    }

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
