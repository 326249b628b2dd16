/*
 * Describes one line of a cart as Gson reads it from JSON: product, seller and store identity,
 * image, amounts and prices, quantity and variant details. product_id arrives as a nested
 * ProductId object carrying its own variant limits, not as a plain string. Fields are public and
 * the accessors read or write them directly; only setVariantId adds a check.
 */
package com.prilefen.marketplace.model.cart;

import com.prilefen.marketplace.model.checkoutconfirm.ProductImage;
import com.prilefen.marketplace.model.home.VariantType;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CartItem {
    @SerializedName("_id")
    public String id;
    @SerializedName("variant_id")
    public String variantId = "";
    @SerializedName("is_variant")
    public boolean isVariant;
    @SerializedName("product_image")
    public ProductImage productImage;
    @SerializedName("product_id")
    public ProductId productId;
    @SerializedName("product_name")
    public String productName;
    @SerializedName("store_name")
    public String storeName;
    /**
     * amount, price, sales_amount and sales_price are separate keys; nothing here derives one from
     * another, and each stays null when absent.
     */
    @SerializedName("amount")
    public Number amount;
    @SerializedName("price")
    public Number price;
    /**
     * Boxed Integer that is null when quantity is absent, so unboxing it needs a null check first.
     */
    @SerializedName("quantity")
    public Integer quantity;
    @SerializedName("sales_amount")
    public Number salesAmount;
    @SerializedName("sales_price")
    public Number salesPrice;
    @SerializedName("seller_id")
    public String sellerId;
    @SerializedName("seller_name")
    public String sellerName;
    @SerializedName("sku_from_system")
    public String skuFromSystem;
    @SerializedName("store_id")
    public String storeId;
    @SerializedName("variant_detail")
    public List<? extends VariantType> variantDetails;
    
    public final Number getAmount() {
        return this.amount;
    }
    
    public final String getId() {
        return this.id;
    }
    
    public final Number getPrice() {
        return this.price;
    }
    
    public final ProductId getProductId() {
        return this.productId;
    }
    
    public final ProductImage getProductImage() {
        return this.productImage;
    }
    
    public final String getProductName() {
        return this.productName;
    }
    
    public final Integer getQuantity() {
        return this.quantity;
    }
    
    public final Number getSalesAmount() {
        return this.salesAmount;
    }
    
    public final Number getSalesPrice() {
        return this.salesPrice;
    }
    
    public final String getSellerId() {
        return this.sellerId;
    }
    
    public final String getSellerName() {
        return this.sellerName;
    }
    
    public final String getSkuFromSystem() {
        return this.skuFromSystem;
    }
    
    public final String getStoreId() {
        return this.storeId;
    }
    
    public final String getStoreName() {
        return this.storeName;
    }
    
    /**
     * Hands back the same list instance cast to List<VariantType>, without copying, so changes
     * made through it reach this item.
     */
    public final List<VariantType> getVariantDetails() {
        return (List<VariantType>) this.variantDetails;
    }
    
    public final String getVariantId() {
        return this.variantId;
    }
    
    public final boolean isVariant() {
        return this.isVariant;
    }
    
    public final void setAmount(Number amount) {
        this.amount = amount;
    }
    
    public final void setId(String id) {
        this.id = id;
    }
    
    public final void setPrice(Number price) {
        this.price = price;
    }
    
    public final void setProductId(ProductId productId) {
        this.productId = productId;
    }
    
    public final void setProductImage(ProductImage productImage) {
        this.productImage = productImage;
    }
    
    public final void setProductName(String productName) {
        this.productName = productName;
    }
    
    public final void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }
    
    public final void setSalesAmount(Number salesAmount) {
        this.salesAmount = salesAmount;
    }
    
    public final void setSalesPrice(Number salesPrice) {
        this.salesPrice = salesPrice;
    }
    
    public final void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }
    
    public final void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }
    
    public final void setSkuFromSystem(String skuFromSystem) {
        this.skuFromSystem = skuFromSystem;
    }
    
    public final void setStoreId(String storeId) {
        this.storeId = storeId;
    }
    
    public final void setStoreName(String storeName) {
        this.storeName = storeName;
    }
    
    public final void setVariant(boolean isVariant) {
        this.isVariant = isVariant;
    }
    
    public final void setVariantDetails(List<? extends VariantType> variantDetails) {
        this.variantDetails = variantDetails;
    }
    
    public final void setVariantId(String variantId) {
        // Kotlin's Intrinsics check throws NullPointerException for a null argument, so values set
        // through code stay non-null. Parsed values bypass this check because Gson writes the
        // field directly.
        Intrinsics.checkNotNullParameter(variantId, "<set-?>");
        this.variantId = variantId;
    }
}
