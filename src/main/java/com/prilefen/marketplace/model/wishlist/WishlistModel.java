/*
 * Holds the wish-list entries under the data key. A missing key gives a null list, not an empty
 * one.
 */
package com.prilefen.marketplace.model.wishlist;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/** Answer of favourite/myfav: the wish list. */
public class WishlistModel implements Serializable {

    @SerializedName("data")
    public List<Datum> data;

    public List<Datum> getData() {
        return data;
    }
}
