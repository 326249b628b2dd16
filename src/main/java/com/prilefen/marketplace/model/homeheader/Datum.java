/*
 * Holds one entry of the home header's data list as Gson reads it. Plain keys go to String,
 * Boolean and Integer fields. Nested JSON objects go to Title, Product, Option, Banner and
 * StaticContent, and "menu" becomes a list of Menu. No logic runs here: every getter returns its
 * field as stored and every setter replaces it. Any key missing from the JSON leaves its field
 * null, including the boxed flags and numbers.
 */
package com.prilefen.marketplace.model.homeheader;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Datum implements Serializable {

    @SerializedName("_id")
    public String id;
    @SerializedName("start_from")
    public String startFrom;
    @SerializedName("type")
    public String type;
    @SerializedName("title")
    public Title title;
    @SerializedName("info")
    public String info;
    /**
     * Boxed Boolean that is null when "is_test" is absent, so unboxing it into a boolean needs a
     * null check first.
     */
    @SerializedName("is_test")
    public Boolean isTest;
    @SerializedName("product")
    public Product product;
    @SerializedName("menu")
    public List<Menu> menu;
    /**
     * Kept as a String as it comes from the JSON, so any comparison of it as text puts "10" before
     * "9".
     */
    @SerializedName("order")
    public String order;
    @SerializedName("is_active")
    public Boolean isActive;
    @SerializedName("option")
    public Option option;
    @SerializedName("banner")
    public Banner banner;
    @SerializedName("static_content")
    public StaticContent staticContent;
    /**
     * Read from this object's own "top_padding" key. Option has a separate field filled from the
     * same key name inside "option", and nothing here links the two.
     */
    @SerializedName("top_padding")
    public Integer topPadding;

    public final Banner getBanner() {
        return banner;
    }

    public final String getId() {
        return id;
    }

    public final String getInfo() {
        return info;
    }

    public final List<Menu> getMenu() {
        return menu;
    }

    public final Option getOption() {
        return option;
    }

    public final String getOrder() {
        return order;
    }

    public final Product getProduct() {
        return product;
    }

    public final String getStartFrom() {
        return startFrom;
    }

    public final StaticContent getStaticContent() {
        return staticContent;
    }

    public final Title getTitle() {
        return title;
    }

    public final Integer getTopPadding() {
        return topPadding;
    }

    public final String getType() {
        return type;
    }

    /**
     * Returns the wrapper as stored, so it can be null as well as true or false.
     */
    public final Boolean isActive() {
        return isActive;
    }

    public final Boolean isTest() {
        return isTest;
    }

    public final void setActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public final void setBanner(Banner banner) {
        this.banner = banner;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setInfo(String info) {
        this.info = info;
    }

    public final void setMenu(List<Menu> menu) {
        this.menu = menu;
    }

    public final void setOption(Option option) {
        this.option = option;
    }

    public final void setOrder(String order) {
        this.order = order;
    }

    public final void setProduct(Product product) {
        this.product = product;
    }

    public final void setStartFrom(String startFrom) {
        this.startFrom = startFrom;
    }

    public final void setStaticContent(StaticContent staticContent) {
        this.staticContent = staticContent;
    }

    public final void setTest(Boolean isTest) {
        this.isTest = isTest;
    }

    public final void setTitle(Title title) {
        this.title = title;
    }

    public final void setTopPadding(Integer topPadding) {
        this.topPadding = topPadding;
    }

    public final void setType(String type) {
        this.type = type;
    }


}
