/*
 * Holds the list of product entries found under the data key. The list is null, not empty, when
 * the answer has no data key.
 */
package com.prilefen.marketplace.model.relatedproduct;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/** Answer of product/seller/{id} and product/product/relatedproduct/{id}. */
public class RelatedProductModel implements Serializable {

    @SerializedName("data")
    public List<Datum> data;

    public List<Datum> getData() {
        return data;
    }
}
