/*
 * Top-level product record bound from JSON. It holds scalar text and numbers, boxed flags, nested
 * objects such as brand, category, seller, store and product type, and lists of attributes,
 * images, inventory types and variants. The lists are declared with wildcard element types, and
 * their getters cast them back to concrete element types while handing out the stored list itself.
 * Every field starts null except average_rating, which starts at 0.0f, and the final isFavourite,
 * which starts false, so most getters return null for keys missing from the payload.
 */
package com.prilefen.marketplace.model.productdetail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class Data {
    @SerializedName("added_at")
    public String addedAt;
    @SerializedName("added_by")
    public String addedBy;
    /**
     * Reading one attribute value follows the path Data to Attribute to AttributeValue, and from
     * there to AttributeInfo for its definition.
     */
    @SerializedName("attribute")
    public List<? extends Attribute> attribute;
    @SerializedName("brand")
    public Brand brand;
    @SerializedName("category")
    public Category category;
    @SerializedName("category_hierarchy")
    public List<? extends CategoryHierarchy> categoryHierarchy;
    /**
     * customAttribute, metaTags and productGroup have Object elements, so the shape of each entry
     * depends on the deserializer; type-check an entry before using it.
     */
    @SerializedName("custom_attribute")
    public List<? extends Object> customAttribute;
    @SerializedName("description")
    public String description;
    /**
     * Boxed, so this is null when the key is absent; unboxing it into an int then throws
     * NullPointerException.
     */
    @SerializedName("favourite_count")
    public Integer favouriteCount;
    @SerializedName("festive_offer")
    public Boolean festiveOffer;
    /**
     * id is a string from the _id key and is separate from the integer productId further down.
     */
    @SerializedName("_id")
    public String id;
    @SerializedName("image")
    public List<? extends Image> image;
    @SerializedName("inventory_type")
    public List<? extends InventoryType> inventoryType;
    /**
     * The Boolean flags from here through isTrackableInventory are boxed and are null when their
     * key is missing. Using one directly as an if condition unboxes it and throws
     * NullPointerException in that case, whereas Boolean.TRUE.equals(flag) treats null as false.
     */
    @SerializedName("is_active")
    public Boolean isActive;
    @SerializedName("is_active_seller")
    public Boolean isActiveSeller;
    @SerializedName("is_deleted")
    public Boolean isDeleted;
    @SerializedName("is_multiple_variation")
    public Boolean isMultipleVariation;
    @SerializedName("is_published")
    public Boolean isPublished;
    @SerializedName("is_trackable_inventory")
    public Boolean isTrackableInventory;
    @SerializedName("manufacturer")
    public Manufacturer manufacturer;
    @SerializedName("meta_description")
    public String metaDescription;
    @SerializedName("meta_keywords")
    public String metaKeywords;
    @SerializedName("meta_tags")
    public List<? extends Object> metaTags;
    @SerializedName("name")
    public String name;
    @SerializedName("product_group")
    public List<? extends Object> productGroup;
    @SerializedName("product_id")
    public Integer productId;
    @SerializedName("product_type")
    public ProductType productType;
    @SerializedName("seller_id")
    public SellerId sellerId;
    /**
     * skuFromSystem and skuOfSeller come from separate keys; each Variant also carries its own
     * pair under the same key names.
     */
    @SerializedName("sku_from_system")
    public String skuFromSystem;
    @SerializedName("sku_of_seller")
    public String skuOfSeller;
    @SerializedName("store_id")
    public StoreId storeId;
    @SerializedName("tags")
    public List<String> tags;
    @SerializedName("url_key")
    public String urlKey;
    /**
     * v is the Java name for the JSON key __v.
     */
    @SerializedName("__v")
    public Integer v;
    /**
     * Each element carries its own prices, stock fields and variant_type entries, independent of
     * the product-level fields here.
     */
    @SerializedName("variant")
    public List<? extends Variant> variant;
    /**
     * isFavourite is final and has neither a getter nor a setter. The constructor sets it to
     * false, so it reads false on objects built in code. A reflective deserializer such as Gson
     * can still write it from the is_favourite key.
     */
    @SerializedName("is_favourite")
    public final boolean isFavourite;
    /**
     * Starts at 0.0f, so a payload without average_rating reads 0.0f instead of null.
     * setAverage_rating(null) or a JSON null still leaves it null.
     */
    @SerializedName("average_rating")
    public Float average_rating =0.0f;

    /**
     * A no-arg constructor sets the final flag. It also lets the field initializers run, such as
     * average_rating's 0.0f default, before any fields are filled.
     */
    public Data() {
        isFavourite = false;
    }

    public final String getAddedAt() {
        return this.addedAt;
    }

    public final String getAddedBy() {
        return this.addedBy;
    }

    /**
     * Returns the stored list itself, cast to List<Attribute> with an unchecked cast and no copy.
     * Changes made through the result alter this object's list, and null comes back when no list
     * was set.
     */
    public final List<Attribute> getAttribute() {
        return (List<Attribute>) this.attribute;
    }

    /**
     * Returns 0.0f for a record built without the key, unless a setter or the payload replaced
     * that value.
     */
    public final Float getAverage_rating() {
        return average_rating;
    }

    public final Brand getBrand() {
        return this.brand;
    }

    public final Category getCategory() {
        return this.category;
    }

    /**
     * Same uncopied, unchecked view as getAttribute, here for the category hierarchy list.
     */
    public final List<CategoryHierarchy> getCategoryHierarchy() {
        return (List<CategoryHierarchy>) this.categoryHierarchy;
    }

    /**
     * Same uncopied view; elements keep whatever type the deserializer produced.
     */
    public final List<Object> getCustomAttribute() {
        return (List<Object>) this.customAttribute;
    }

    public final String getDescription() {
        return this.description;
    }

    public final Integer getFavouriteCount() {
        return this.favouriteCount;
    }

    public final Boolean getFestiveOffer() {
        return this.festiveOffer;
    }

    public final String getId() {
        return this.id;
    }

    /**
     * Same uncopied cast view, over the stored image list.
     */
    public final List<Image> getImage() {
        return (List<Image>) this.image;
    }

    /**
     * Same uncopied cast view, over the stored inventory type list.
     */
    public final List<InventoryType> getInventoryType() {
        return (List<InventoryType>) this.inventoryType;
    }

    public final Manufacturer getManufacturer() {
        return this.manufacturer;
    }

    public final String getMetaDescription() {
        return this.metaDescription;
    }

    public final String getMetaKeywords() {
        return this.metaKeywords;
    }

    public final List<Object> getMetaTags() {
        return (List<Object>) this.metaTags;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Same uncopied view, over the stored product group list.
     */
    public final List<Object> getProductGroup() {
        return (List<Object>) this.productGroup;
    }

    /**
     * Boxed and null when absent; this integer identifier differs from the string id.
     */
    public final Integer getProductId() {
        return this.productId;
    }

    public final ProductType getProductType() {
        return this.productType;
    }

    public final SellerId getSellerId() {
        return this.sellerId;
    }

    public final String getSkuFromSystem() {
        return this.skuFromSystem;
    }

    public final String getSkuOfSeller() {
        return this.skuOfSeller;
    }

    public final StoreId getStoreId() {
        return this.storeId;
    }

    public final List<String> getTags() {
        return this.tags;
    }

    public final String getUrlKey() {
        return this.urlKey;
    }

    public final Integer getV() {
        return this.v;
    }

    /**
     * Same uncopied cast view, over the stored variant list; null when no variants were read.
     */
    public final List<Variant> getVariant() {
        return (List<Variant>) this.variant;
    }

    /**
     * Flag getters keep the is prefix and return the boxed value, so null means the key was
     * missing.
     */
    public final Boolean isActive() {
        return this.isActive;
    }

    public final Boolean isActiveSeller() {
        return this.isActiveSeller;
    }

    public final Boolean isDeleted() {
        return this.isDeleted;
    }

    public final Boolean isMultipleVariation() {
        return this.isMultipleVariation;
    }

    public final Boolean isPublished() {
        return this.isPublished;
    }

    public final Boolean isTrackableInventory() {
        return this.isTrackableInventory;
    }

    /**
     * Flag setters drop the prefix: setActive writes isActive, and setDeleted writes isDeleted.
     */
    public final void setActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public final void setActiveSeller(Boolean isActiveSeller) {
        this.isActiveSeller = isActiveSeller;
    }

    public final void setAddedAt(String addedAt) {
        this.addedAt = addedAt;
    }

    public final void setAddedBy(String addedBy) {
        this.addedBy = addedBy;
    }

    /**
     * Accepts a list of any Attribute subtype and keeps the reference, so the caller's later edits
     * show through getAttribute.
     */
    public final void setAttribute(List<? extends Attribute> attribute) {
        this.attribute = attribute;
    }

    /**
     * Passing null here makes getAverage_rating return null instead of the 0.0f default.
     */
    public final void setAverage_rating(Float average_rating) {
        this.average_rating = average_rating;
    }

    public final void setBrand(Brand brand) {
        this.brand = brand;
    }

    public final void setCategory(Category category) {
        this.category = category;
    }

    public final void setCategoryHierarchy(List<? extends CategoryHierarchy> categoryHierarchy) {
        this.categoryHierarchy = categoryHierarchy;
    }

    public final void setCustomAttribute(List<? extends Object> customAttribute) {
        this.customAttribute = customAttribute;
    }

    public final void setDeleted(Boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setFavouriteCount(Integer favouriteCount) {
        this.favouriteCount = favouriteCount;
    }

    public final void setFestiveOffer(Boolean festiveOffer) {
        this.festiveOffer = festiveOffer;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setImage(List<? extends Image> image) {
        this.image = image;
    }

    public final void setInventoryType(List<? extends InventoryType> inventoryType) {
        this.inventoryType = inventoryType;
    }

    public final void setManufacturer(Manufacturer manufacturer) {
        this.manufacturer = manufacturer;
    }

    public final void setMetaDescription(String metaDescription) {
        this.metaDescription = metaDescription;
    }

    public final void setMetaKeywords(String metaKeywords) {
        this.metaKeywords = metaKeywords;
    }

    public final void setMetaTags(List<? extends Object> metaTags) {
        this.metaTags = metaTags;
    }

    public final void setMultipleVariation(Boolean isMultipleVariation) {
        this.isMultipleVariation = isMultipleVariation;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setProductGroup(List<? extends Object> productGroup) {
        this.productGroup = productGroup;
    }

    public final void setProductId(Integer productId) {
        this.productId = productId;
    }

    public final void setProductType(ProductType productType) {
        this.productType = productType;
    }

    public final void setPublished(Boolean isPublished) {
        this.isPublished = isPublished;
    }

    public final void setSellerId(SellerId sellerId) {
        this.sellerId = sellerId;
    }

    public final void setSkuFromSystem(String skuFromSystem) {
        this.skuFromSystem = skuFromSystem;
    }

    public final void setSkuOfSeller(String skuOfSeller) {
        this.skuOfSeller = skuOfSeller;
    }

    public final void setStoreId(StoreId storeId) {
        this.storeId = storeId;
    }

    public final void setTags(List<String> tags) {
        this.tags = tags;
    }

    public final void setTrackableInventory(Boolean isTrackableInventory) {
        this.isTrackableInventory = isTrackableInventory;
    }

    public final void setUrlKey(String urlKey) {
        this.urlKey = urlKey;
    }

    /**
     * Writes the value that maps to the __v key.
     */
    public final void setV(Integer v) {
        this.v = v;
    }

    public final void setVariant(List<? extends Variant> variant) {
        this.variant = variant;
    }
}
