/*
 * Holds one cart line of the checkout-confirmation payload as a plain data object that Gson fills
 * from JSON and that Java serialization can also write out. Each public field carries a
 * @SerializedName key, so Gson reads and writes the fields directly. The getters and setters read
 * or replace those same fields with no checks, returning the stored references themselves. Nested
 * blocks are held as references to their own model classes: commission as Commission_, discount as
 * Discount_, product image as ProductImage, and history as a list of History.
 */
package com.prilefen.marketplace.model.checkoutconfirm;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class CartItem_ implements Serializable {

  /**
   * Java serialization compares this value with the one recorded in a serialized stream, so
   * changing it makes previously serialized instances fail to read back with
   * InvalidClassException.
   */
  public static final long serialVersionUID = -1454740463165628111L;

  /**
   * Every field is a wrapper or reference type, so a key missing from the JSON, or sent as null,
   * leaves the field null rather than 0 or false; callers must null-check before unboxing.
   */
  @SerializedName("volume") public Volume volume;
  @SerializedName("is_deleted") public Boolean isDeleted;
  @SerializedName("commission") public Commission_ commission;
  /**
   * Integer fields such as this one take only whole JSON numbers; a value like 2.5 makes Gson
   * throw JsonSyntaxException, failing the parse of the whole payload.
   */
  @SerializedName("quantity") public Integer quantity;
  @SerializedName("sku_from_system") public String skuFromSystem;
  @SerializedName("discount") public Discount_ discount;
  @SerializedName("is_variant") public Boolean isVariant;
  @SerializedName("cart_id") public String cartId;
  @SerializedName("added_at") public String addedAt;
  @SerializedName("product_id") public String productId;
  /**
   * Money values use mixed types: customerPay, salesAmount and salesPrice are Double and keep
   * fractions, while price and amount are Integer. Combining them widens the Integer, so a price
   * of 500 against a salesPrice of 450.5 compares as 500.0 with 450.5.
   */
  @SerializedName("customer_pay") public Double customerPay;
  @SerializedName("is_payed") public Boolean isPayed;
  @SerializedName("sales_amount") public Double salesAmount;
  @SerializedName("store_id") public String storeId;
  /**
   * Typed as Object, so any JSON shape is accepted; Gson's default handling gives a String,
   * Double, Boolean, list, map or null depending on the value, and callers must check the runtime
   * type before use.
   */
  @SerializedName("added_by") public Object addedBy;
  @SerializedName("deleted_at") public String deletedAt;
  @SerializedName("product_name") public String productName;
  @SerializedName("weight") public Integer weight;
  @SerializedName("payment_method") public String paymentMethod;
  @SerializedName("_id") public String id;
  @SerializedName("shipping") public Shipping_ shipping;
  @SerializedName("sales_price") public Double salesPrice;
  @SerializedName("store_name") public String storeName;
  @SerializedName("customer_id") public String customerId;
  @SerializedName("price") public Integer price;
  @SerializedName("status") public String status;
  @SerializedName("is_active") public Boolean isActive;
  @SerializedName("amount") public Integer amount;
  @SerializedName("variant_id") public String variantId;
  @SerializedName("order_id") public Integer orderId;
  @SerializedName("product_image") public ProductImage productImage;
  @SerializedName("seller_id") public String sellerId;
  @SerializedName("is_trackable_inventory") public Boolean isTrackableInventory;
  @SerializedName("seller_name") public String sellerName;
  @SerializedName("is_order") public Boolean isOrder;
  @SerializedName("__v") public Integer v;
  @SerializedName("url_key") public String urlKey;
  /**
   * History is final, so this wildcard list can hold only History objects or nulls.
   */
  @SerializedName("history") public List<? extends History> history;

  /**
   * The nested Companion class declares no members, so this static instance holds no state and
   * offers nothing to call.
   */
  public static final Companion Companion = new Companion();

  public static final class Companion {

  }

  public final String getAddedAt() {
    return addedAt;
  }

  public final Object getAddedBy() {
    return addedBy;
  }

  public final Integer getAmount() {
    return amount;
  }

  public final String getCartId() {
    return cartId;
  }

  public final Commission_ getCommission() {
    return commission;
  }

  public final String getCustomerId() {
    return customerId;
  }

  public final Double getCustomerPay() {
    return customerPay;
  }

  public final String getDeletedAt() {
    return deletedAt;
  }

  public final Discount_ getDiscount() {
    return discount;
  }

  /**
   * The cast changes only the static type and returns the same list instance, so edits made
   * through the result change this item's history.
   */
  @SuppressWarnings("unchecked")
  public final List<History> getHistory() {
    return (List<History>) history;
  }

  public final String getId() {
    return id;
  }

  public final Integer getOrderId() {
    return orderId;
  }

  public final String getPaymentMethod() {
    return paymentMethod;
  }

  public final Integer getPrice() {
    return price;
  }

  public final String getProductId() {
    return productId;
  }

  public final ProductImage getProductImage() {
    return productImage;
  }

  public final String getProductName() {
    return productName;
  }

  public final Integer getQuantity() {
    return quantity;
  }

  public final Double getSalesAmount() {
    return salesAmount;
  }

  public final Double getSalesPrice() {
    return salesPrice;
  }

  public final String getSellerId() {
    return sellerId;
  }

  public final String getSellerName() {
    return sellerName;
  }

  public final Shipping_ getShipping() {
    return shipping;
  }

  public final String getSkuFromSystem() {
    return skuFromSystem;
  }

  public final String getStatus() {
    return status;
  }

  public final String getStoreId() {
    return storeId;
  }

  public final String getStoreName() {
    return storeName;
  }

  public final String getUrlKey() {
    return urlKey;
  }

  public final Integer getV() {
    return v;
  }

  public final String getVariantId() {
    return variantId;
  }

  public final Volume getVolume() {
    return volume;
  }

  public final Integer getWeight() {
    return weight;
  }

  /**
   * The is-prefixed getters return Boolean, not boolean; using one directly in a condition unboxes
   * it and throws NullPointerException when the key was absent.
   */
  public final Boolean isActive() {
    return isActive;
  }

  public final Boolean isDeleted() {
    return isDeleted;
  }

  public final Boolean isOrder() {
    return isOrder;
  }

  public final Boolean isPayed() {
    return isPayed;
  }

  public final Boolean isTrackableInventory() {
    return isTrackableInventory;
  }

  public final Boolean isVariant() {
    return isVariant;
  }

  /**
   * These setters drop the is prefix (setActive, setDeleted, setOrder, setPayed,
   * setTrackableInventory, setVariant) but write the is-prefixed fields, storing null as given.
   */
  public final void setActive(Boolean isActive) {
    this.isActive = isActive;
  }

  public final void setAddedAt(String addedAt) {
    this.addedAt = addedAt;
  }

  public final void setAddedBy(Object addedBy) {
    this.addedBy = addedBy;
  }

  public final void setAmount(Integer amount) {
    this.amount = amount;
  }

  public final void setCartId(String cartId) {
    this.cartId = cartId;
  }

  public final void setCommission(Commission_ commission) {
    this.commission = commission;
  }

  public final void setCustomerId(String customerId) {
    this.customerId = customerId;
  }

  public final void setCustomerPay(Double customerPay) {
    this.customerPay = customerPay;
  }

  public final void setDeleted(Boolean isDeleted) {
    this.isDeleted = isDeleted;
  }

  public final void setDeletedAt(String deletedAt) {
    this.deletedAt = deletedAt;
  }

  public final void setDiscount(Discount_ discount) {
    this.discount = discount;
  }

  /**
   * Keeps the caller's list reference, so later changes to that list show through getHistory.
   */
  public final void setHistory(List<? extends History> history) {
    this.history = history;
  }

  public final void setId(String id) {
    this.id = id;
  }

  public final void setOrder(Boolean isOrder) {
    this.isOrder = isOrder;
  }

  public final void setOrderId(Integer orderId) {
    this.orderId = orderId;
  }

  public final void setPayed(Boolean isPayed) {
    this.isPayed = isPayed;
  }

  public final void setPaymentMethod(String paymentMethod) {
    this.paymentMethod = paymentMethod;
  }

  public final void setPrice(Integer price) {
    this.price = price;
  }

  public final void setProductId(String productId) {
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

  public final void setSalesAmount(Double salesAmount) {
    this.salesAmount = salesAmount;
  }

  public final void setSalesPrice(Double salesPrice) {
    this.salesPrice = salesPrice;
  }

  public final void setSellerId(String sellerId) {
    this.sellerId = sellerId;
  }

  public final void setSellerName(String sellerName) {
    this.sellerName = sellerName;
  }

  public final void setShipping(Shipping_ shipping) {
    this.shipping = shipping;
  }

  public final void setSkuFromSystem(String skuFromSystem) {
    this.skuFromSystem = skuFromSystem;
  }

  public final void setStatus(String status) {
    this.status = status;
  }

  public final void setStoreId(String storeId) {
    this.storeId = storeId;
  }

  public final void setStoreName(String storeName) {
    this.storeName = storeName;
  }

  public final void setTrackableInventory(Boolean isTrackableInventory) {
    this.isTrackableInventory = isTrackableInventory;
  }

  public final void setUrlKey(String urlKey) {
    this.urlKey = urlKey;
  }

  public final void setV(Integer v) {
    this.v = v;
  }

  public final void setVariant(Boolean isVariant) {
    this.isVariant = isVariant;
  }

  public final void setVariantId(String variantId) {
    this.variantId = variantId;
  }

  public final void setVolume(Volume volume) {
    this.volume = volume;
  }

  /**
   * Weight is an Integer like price, so a fractional weight cannot be stored here.
   */
  public final void setWeight(Integer weight) {
    this.weight = weight;
  }
}
