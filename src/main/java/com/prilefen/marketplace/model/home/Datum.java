/*
 * Describes one product group in the home response, parsed by Gson: its name, id, link, display
 * order, an active flag and its Product list. The accessors expose the fields directly without
 * copies or checks, and the Companion holds no state.
 */
package com.prilefen.marketplace.model.home;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Datum implements Serializable {
    /**
     * Created once when the class is initialized; the delegating constructor ignores the null
     * marker.
     */
    public static final Companion Companion = new Companion(null);
    public static final long serialVersionUID = -6040675295803622144L;
    @SerializedName("is_active")
    public Boolean isActive;
    @SerializedName("group_name")
    public String groupName;
    @SerializedName("_id")
    public String id;
    /**
     * The count as received; nothing here keeps it equal to product.size(), so a loop over the
     * products should be bounded by the list.
     */
    @SerializedName("no_of_product")
    public Integer noOfProduct;
    /**
     * Stored as text, so String comparison puts "10" before "9"; parse it to a number before
     * sorting groups numerically.
     */
    @SerializedName("order")
    public String order;
    @SerializedName("product")
    public List<Product> product;
    @SerializedName("url")
    public String url;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final String getGroupName() {
        return this.groupName;
    }

    public final String getId() {
        return this.id;
    }

    public final Integer getNoOfProduct() {
        return this.noOfProduct;
    }

    public final String getOrder() {
        return this.order;
    }

    public final List<Product> getProduct() {
        return this.product;
    }

    public final String getUrl() {
        return this.url;
    }

    public final Boolean isActive() {
        return this.isActive;
    }

    public final void setActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public final void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setNoOfProduct(Integer noOfProduct) {
        this.noOfProduct = noOfProduct;
    }

    public final void setOrder(String order) {
        this.order = order;
    }

    public final void setProduct(List<Product> product) {
        this.product = product;
    }

    public final void setUrl(String url) {
        this.url = url;
    }
}
