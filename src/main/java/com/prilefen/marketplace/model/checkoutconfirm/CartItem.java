/*
 * Holds one line of a cart, as stored in Cart.cartItems after Gson decodes the JSON: product,
 * seller and store identifiers, prices, quantity and weight, and nested commission, discount,
 * shipping, image and volume objects. It also carries a history list and variant details. Gson
 * fills the public fields straight from their @SerializedName keys, and the accessors only read or
 * replace a field, with getters returning the stored objects themselves. Every field is a
 * reference type, so any key absent from the JSON leaves its field null.
 */
package com.prilefen.marketplace.model.checkoutconfirm;

import com.google.gson.annotations.SerializedName;
import com.prilefen.marketplace.model.home.VariantType;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CartItem implements Serializable {
    /**
     * Static, so Gson, which skips static fields by default, and Java serialization both leave it
     * out.
     */
    public static final Companion Companion = new Companion(null);
    @SerializedName("is_active")
    public Boolean isActive;
    @SerializedName("added_at")
    public String addedAt;
    /**
     * Declared Object, so Gson chooses the type from the JSON: a string stays a String, a number
     * becomes a Double, an object becomes a Map and null stays null; test with instanceof before
     * casting.
     */
    @SerializedName("added_by")
    public Object addedBy;
    @SerializedName("amount")
    public Number amount;
    /**
     * A String here but a Number in Cart.cartId, so code comparing the two must convert one side;
     * the String "12" never equals a Number holding 12.
     */
    @SerializedName("cart_id")
    public String cartId;
    /**
     * Nested objects such as this one and shipping stay null when their key is absent; Java
     * serialization writes them along with the item, so their classes must be Serializable.
     */
    @SerializedName("commission")
    public Commission commission;
    @SerializedName("customer_id")
    public String customerId;
    @SerializedName("customer_pay")
    public Number customerPay;
    @SerializedName("is_deleted")
    public Boolean isDeleted;
    @SerializedName("deleted_at")
    public String deletedAt;
    /**
     * A nested Discount object, whereas Cart.discount is a bare Number.
     */
    @SerializedName("discount")
    public Discount discount;
    @SerializedName("history")
    public List<History> history;
    @SerializedName("_id")
    public String id;
    @SerializedName("is_order")
    public Boolean isOrder;
    /**
     * Under Gson's default settings every Number field here holds a lazily parsed number, not an
     * Integer or Double, so a cast to Integer throws ClassCastException; read it with intValue(),
     * longValue() or doubleValue().
     */
    @SerializedName("order_id")
    public Number orderId;
    @SerializedName("is_payed")
    public Boolean isPayed;
    /**
     * A plain String here, whereas Cart.paymentMethod is a PaymentMethod object.
     */
    @SerializedName("payment_method")
    public String paymentMethod;
    /**
     * Nothing in this class ties price, salesPrice, amount, salesAmount and customerPay to each
     * other or to quantity; each holds whatever the JSON sent, and none is recomputed when another
     * changes.
     */
    @SerializedName("price")
    public Number price;
    @SerializedName("product_id")
    public String productId;
    @SerializedName("product_image")
    public ProductImage productImage;
    @SerializedName("product_name")
    public String productName;
    /**
     * Can hold a fractional value if the JSON sends one, since it is a Number; intValue()
     * truncates, so 2.5 gives 2.
     */
    @SerializedName("quantity")
    public Number quantity;
    @SerializedName("sales_amount")
    public Number salesAmount;
    @SerializedName("sales_price")
    public Number salesPrice;
    @SerializedName("seller_id")
    public String sellerId;
    @SerializedName("seller_name")
    public String sellerName;
    @SerializedName("shipping")
    public Shipping shipping;
    @SerializedName("sku_from_system")
    public String skuFromSystem;
    @SerializedName("status")
    public String status;
    @SerializedName("store_id")
    public String storeId;
    @SerializedName("store_name")
    public String storeName;
    @SerializedName("url_key")
    public String urlKey;
    @SerializedName("__v")
    public Number v;

    /**
     * Boxed flag, null when is_variant is absent; unboxing it in a condition then throws
     * NullPointerException, so compare with Boolean.TRUE.equals.
     */
    @SerializedName("is_variant")
    public Boolean isVariant;
    @SerializedName("is_trackable_inventory")
    public Boolean isTrackableInventory;
    /**
     * Stored independently of isVariant and variantDetail; no setter updates the others, so
     * keeping them consistent is up to the caller.
     */
    @SerializedName("variant_id")
    public String variantId;
    @SerializedName("volume")
    public Volume volume;
    @SerializedName("weight")
    public Number weight;
    /**
     * Gson resolves the wildcard to its bound, so elements are built as VariantType itself; the
     * wildcard lets setVariantDetail take a list of any VariantType subtype.
     */
    @SerializedName("variant_detail")
    public List<? extends VariantType> variantDetail;

    public final String getAddedAt() {
        return this.addedAt;
    }

    public final Object getAddedBy() {
        return this.addedBy;
    }

    public final Number getAmount() {
        return this.amount;
    }

    public final String getCartId() {
        return this.cartId;
    }

    public final Commission getCommission() {
        return this.commission;
    }

    public final String getCustomerId() {
        return this.customerId;
    }

    public final Number getCustomerPay() {
        return this.customerPay;
    }

    public final String getDeletedAt() {
        return this.deletedAt;
    }

    public final Discount getDiscount() {
        return this.discount;
    }

    /**
     * Returns the stored list, not a copy, so edits made through it change this item; it is null
     * when history was absent.
     */
    public final List<History> getHistory() {
        return this.history;
    }

    public final String getId() {
        return this.id;
    }

    public final Number getOrderId() {
        return this.orderId;
    }

    public final String getPaymentMethod() {
        return this.paymentMethod;
    }

    public final Number getPrice() {
        return this.price;
    }

    public final String getProductId() {
        return this.productId;
    }

    public final ProductImage getProductImage() {
        return this.productImage;
    }

    public final String getProductName() {
        return this.productName;
    }

    public final Number getQuantity() {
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

    public final Shipping getShipping() {
        return this.shipping;
    }

    public final String getSkuFromSystem() {
        return this.skuFromSystem;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getStoreId() {
        return this.storeId;
    }

    public final String getStoreName() {
        return this.storeName;
    }

    public final String getUrlKey() {
        return this.urlKey;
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

    public final Boolean isOrder() {
        return this.isOrder;
    }

    public final Boolean isPayed() {
        return this.isPayed;
    }

    /**
     * Getters for the is_ flags keep the flag name while their setters drop the is, as with
     * isTrackableInventory() and setTrackableInventory(); Gson binds the fields, so these names do
     * not affect JSON.
     */
    public final Boolean isTrackableInventory() {
        return this.isTrackableInventory;
    }

    public final Boolean isVariant() {
        return this.isVariant;
    }

    public final void setActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public final void setAddedAt(String addedAt) {
        this.addedAt = addedAt;
    }

    public final void setAddedBy(Object addedBy) {
        this.addedBy = addedBy;
    }

    public final void setAmount(Number amount) {
        this.amount = amount;
    }

    public final void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public final void setCommission(Commission commission) {
        this.commission = commission;
    }

    public final void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public final void setCustomerPay(Number customerPay) {
        this.customerPay = customerPay;
    }

    public final void setDeleted(Boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public final void setDeletedAt(String deletedAt) {
        this.deletedAt = deletedAt;
    }

    public final void setDiscount(Discount discount) {
        this.discount = discount;
    }

    public final void setHistory(List<History> history) {
        this.history = history;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setOrder(Boolean isOrder) {
        this.isOrder = isOrder;
    }

    public final void setOrderId(Number orderId) {
        this.orderId = orderId;
    }

    public final void setPayed(Boolean isPayed) {
        this.isPayed = isPayed;
    }

    public final void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public final void setPrice(Number price) {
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

    public final void setQuantity(Number quantity) {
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

    public final void setShipping(Shipping shipping) {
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

    public final void setV(Number v) {
        this.v = v;
    }

    /**
     * Casts the stored list to List<VariantType> without checking; erasure means no copy or
     * conversion happens and the cast never throws here.
     */
    public final List<VariantType> getVariantDetail() {
        return (List<VariantType>) variantDetail;
    }

    public final String getVariantId() {
        return variantId;
    }

    public final void setVariantDetail(List<? extends VariantType> variantDetail) {
        this.variantDetail = variantDetail;
    }

    public final void setVariantId(String variantId) {
        this.variantId = variantId;
    }

    /**
     * Setter for the is_variant flag that isVariant() reads; it sits apart from the other setters
     * but only assigns the field.
     */
    public final void setVariant(Boolean isVariant) {
        this.isVariant = isVariant;
    }

    public final Volume getVolume() {
        return volume;
    }

    public final void setVolume(Volume volume) {
        this.volume = volume;
    }

    /**
     * A Number, so under Gson's defaults read it with doubleValue() rather than casting; a JSON
     * 0.75 would give intValue() 0.
     */
    public final  Number getWeight() {
        return weight;
    }

    public final void setWeight(Number weight) {
        this.weight = weight;
    }
    /**
     * Fixed so Java serialization still reads streams written before fields were added; retyping a
     * field makes those streams fail with InvalidClassException.
     */
    public final static long serialVersionUID = -7206824254730677643L;

    /**
     * Has only constructors and no fields, so its single instance holds no state.
     */
    public static final class Companion {
        public Companion() {
        }

        /**
         * Ignores the marker and delegates to the no-argument constructor; the static field above
         * passes null.
         */
        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
