/*
 * Pairs a product's id with its URL key, read by Gson from the object under "product_id" in an
 * order line; each field stays null when its key is absent.
 */
package com.prilefen.marketplace.model.orderlist;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductId implements Serializable
{

    @SerializedName("_id")
    public String id;
    @SerializedName("url_key")
    public String urlKey;
    public final static long serialVersionUID = -5478747580952870630L;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrlKey() {
        return urlKey;
    }

    public void setUrlKey(String urlKey) {
        this.urlKey = urlKey;
    }

}
