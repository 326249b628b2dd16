/*
 * Models one line of a cart within an order detail response: product, variant and image
 * references, pricing, seller and store, quantity, status and lifecycle flags. Gson maps each JSON
 * key to its public field, and the getters and setters read and write those fields directly with
 * no validation or computed values. The class is Serializable, so Java serialization of a whole
 * item succeeds only if a non-null productImage is itself serializable.
 */
package com.prilefen.marketplace.model.orderdetail;

import com.prilefen.marketplace.model.checkoutconfirm.ProductImage;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CartItem implements Serializable {
    @SerializedName("_id")
    public String id;
    /**
     * cartId here is a String, while Cart.cartId is an Integer read from the same key name. The
     * two cannot be compared directly without a conversion.
     */
    @SerializedName("cart_id")
    public String cartId;
    @SerializedName("product_id")
    public String productId;
    @SerializedName("product_name")
    public String productName;
    /**
     * orderId is an Integer, whereas productId, sellerId, storeId and the other ids in this class
     * are strings.
     */
    @SerializedName("order_id")
    public Integer orderId;
    /**
     * price, amount, salesPrice and salesAmount are four separate Integer keys. Nothing here
     * derives one from another, such as amount from price times quantity, so each holds only what
     * the JSON sent.
     */
    @SerializedName("price")
    public Integer price;
    @SerializedName("amount")
    public Integer amount;
    @SerializedName("sales_price")
    public Integer salesPrice;
    @SerializedName("sales_amount")
    public Integer salesAmount;
    @SerializedName("seller_id")
    public String sellerId;
    @SerializedName("seller_name")
    public String sellerName;
    @SerializedName("store_id")
    public String storeId;
    @SerializedName("store_name")
    public String storeName;
    /**
     * quantity is boxed and may be null. Arithmetic on it, such as price * quantity, unboxes both
     * values and throws a NullPointerException if either is null.
     */
    @SerializedName("quantity")
    public Integer quantity;
    @SerializedName("status")
    public String status;
    /**
     * isVariant and variantId are stored independently, and no check ties a non-null variantId to
     * isVariant being true.
     */
    @SerializedName("is_variant")
    public Boolean isVariant;
    /**
     * This flag has no default, so a missing key reads as null rather than false.
     */
    @SerializedName("is_trackable_inventory")
    public Boolean isTrackableInventory;
    @SerializedName("variant_id")
    public String variantId;
    /**
     * addedAt and addedBy are raw strings, stored without any parsing.
     */
    @SerializedName("added_at")
    public String addedAt;
    @SerializedName("added_by")
    public String addedBy;
    /**
     * isOrder, isDeleted and isActive are separate nullable flags, and deletedAt is a raw string.
     * This class enforces no combination among them.
     */
    @SerializedName("is_order")
    public Boolean isOrder;
    @SerializedName("is_deleted")
    public Boolean isDeleted;
    @SerializedName("is_active")
    public Boolean isActive;
    @SerializedName("deleted_at")
    public String deletedAt;
    /**
     * Gson builds the nested ProductImage from the product_image key and leaves this field null
     * when the key is absent.
     */
    @SerializedName("product_image")
    public ProductImage productImage;
    /**
     * This is read from the __v key and stored as a nullable Integer with no further use in this
     * class.
     */
    @SerializedName("__v")
    public Integer v;

    public String getAddedAt() {
        return addedAt;
    }

    public String getAddedBy() {
        return addedBy;
    }

    public Integer getAmount() {
        return amount;
    }

    public String getCartId() {
        return cartId;
    }

    public String getDeletedAt() {
        return deletedAt;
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

    public Boolean getIsOrder() {
        return isOrder;
    }

    public Boolean getIsTrackableInventory() {
        return isTrackableInventory;
    }

    public Boolean getIsVariant() {
        return isVariant;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public Integer getPrice() {
        return price;
    }

    public String getProductId() {
        return productId;
    }

    public ProductImage getProductImage() {
        return productImage;
    }

    public String getProductName() {
        return productName;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public Integer getSalesAmount() {
        return salesAmount;
    }

    public Integer getSalesPrice() {
        return salesPrice;
    }

    public String getSellerId() {
        return sellerId;
    }

    public String getSellerName() {
        return sellerName;
    }

    public String getStatus() {
        return status;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public Integer getV() {
        return v;
    }

    public String getVariantId() {
        return variantId;
    }

    public void setAddedAt(String addedAt) {
        this.addedAt = addedAt;
    }

    public void setAddedBy(String addedBy) {
        this.addedBy = addedBy;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public void setDeletedAt(String deletedAt) {
        this.deletedAt = deletedAt;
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

    public void setIsOrder(Boolean isOrder) {
        this.isOrder = isOrder;
    }

    public void setIsTrackableInventory(Boolean isTrackableInventory) {
        this.isTrackableInventory = isTrackableInventory;
    }

    public void setIsVariant(Boolean isVariant) {
        this.isVariant = isVariant;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductImage(ProductImage productImage) {
        this.productImage = productImage;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setSalesAmount(Integer salesAmount) {
        this.salesAmount = salesAmount;
    }

    public void setSalesPrice(Integer salesPrice) {
        this.salesPrice = salesPrice;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setV(Integer v) {
        this.v = v;
    }

    public void setVariantId(String variantId) {
        this.variantId = variantId;
    }

}
