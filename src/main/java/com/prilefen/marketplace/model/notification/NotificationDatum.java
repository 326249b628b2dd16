/*
 * Represents one notification entry from a JSON list: ids, link data, read and seen flags, display
 * texts, a promo code and an image URL, all filled by Gson via @SerializedName. The class is final
 * and Serializable, so whole entries can go through Java serialization, for example inside a
 * NotificationModel list. Its accessors read and write the fields directly. The Boolean accessors
 * are named isX()/setX() but return boxed values that may be null.
 */
package com.prilefen.marketplace.model.notification;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class NotificationDatum implements Serializable {

    @SerializedName("_id")
    public String id;
    @SerializedName("link")
    public String link;
    @SerializedName("added_at")
    public String addedAt;
    @SerializedName("user_id")
    public String userId;
    /**
     * The is_external_link, is_seen and is_read flags are boxed, so a missing key leaves null.
     * Compare them with Boolean.TRUE.equals(...) rather than unboxing them.
     */
    @SerializedName("is_external_link")
    public Boolean isExternalLink;
    @SerializedName("is_seen")
    public Boolean isSeen;
    @SerializedName("is_read")
    public Boolean isRead;
    /**
     * click_action, promo_code and image_url keep snake_case Java names, and their accessors such
     * as getClick_action use the same spelling. Any code calling them must match it exactly.
     */
    @SerializedName("click_action")
    public String click_action;
    @SerializedName("notification")
    public String notification;
    @SerializedName("promo_code")
    public String promo_code;
    @SerializedName("image_url")
    public String image_url;
    /**
     * url is read from a key separate from link, and both are stored exactly as given with no
     * validation.
     */
    @SerializedName("url")
    public String url;
    @SerializedName("description")
    public String description;
    @SerializedName("title")
    public String title;

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getLink() {
        return this.link;
    }

    public final void setLink(String link) {
        this.link = link;
    }


    public final String getAddedAt() {
        return this.addedAt;
    }

    public final void setAddedAt(String addedAt) {
        this.addedAt = addedAt;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }


    /**
     * Returns the boxed field as is. Using the result in an if without a null check throws a
     * NullPointerException when the key was absent.
     */
    public final Boolean isExternalLink() {
        return this.isExternalLink;
    }

    public final void setExternalLink(Boolean isExternalLink) {
        this.isExternalLink = isExternalLink;
    }

    public final Boolean isSeen() {
        return this.isSeen;
    }

    public final void setSeen(Boolean isSeen) {
        this.isSeen = isSeen;
    }

    public final Boolean isRead() {
        return this.isRead;
    }

    public final void setRead(Boolean isRead) {
        this.isRead = isRead;
    }

    public final String getClick_action() {
        return this.click_action;
    }

    public final void setClick_action(String click_action) {
        this.click_action = click_action;
    }

    public final String getNotification() {
        return this.notification;
    }

    public final void setNotification(String notification) {
        this.notification = notification;
    }

    public final String getPromo_code() {
        return this.promo_code;
    }

    public final void setPromo_code(String promo_code) {
        this.promo_code = promo_code;
    }

    public final String getImage_url() {
        return this.image_url;
    }

    public final void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

}
