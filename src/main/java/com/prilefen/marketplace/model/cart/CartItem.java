package com.prilefen.marketplace.model.cart;

import com.prilefen.marketplace.model.home.VariantType;

import d.m.c.c0.b;

import java.util.List;

import z.r.c.j;

public final class CartItem {
    @b("_id")
    public String id;
    @b("variant_id")
    public String variantId = "";
    @b("is_variant")
    public boolean isVariant;
    @b("product_image")
    public ProductImage productImage;
    @b("product_id")
    public ProductId productId;
    @b("product_name")
    public String productName;
    @b("store_name")
    public String storeName;
    @b("amount")
    public Number amount;
    @b("price")
    public Number price;
    @b("quantity")
    public Integer quantity;
    @b("sales_amount")
    public Number salesAmount;
    @b("sales_price")
    public Number salesPrice;
    @b("seller_id")
    public String sellerId;
    @b("seller_name")
    public String sellerName;
    @b("sku_from_system")
    public String skuFromSystem;
    @b("store_id")
    public String storeId;
    @b("variant_detail")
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
        j.e(variantId, "<set-?>");
        this.variantId = variantId;
    }
}
