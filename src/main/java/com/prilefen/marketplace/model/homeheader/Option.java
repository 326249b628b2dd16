/*
 * Gson target for the "option" object of a Datum: a view type string, plus height and top padding
 * as boxed Integers that are null when their keys are absent. The getters and setters only read
 * and write the fields.
 */
package com.prilefen.marketplace.model.homeheader;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Option implements Serializable {

    @SerializedName("view_type")
    public String viewType;
    /**
     * No unit or range is applied here.
     */
    @SerializedName("height")
    public Integer height;
    @SerializedName("top_padding")
    public Integer topPadding;

    public final Integer getHeight() {
        return height;
    }

    public final Integer getTopPadding() {
        return topPadding;
    }

    public final String getViewType() {
        return viewType;
    }

    public final void setHeight(Integer height) {
        this.height = height;
    }

    public final void setTopPadding(Integer topPadding) {
        this.topPadding = topPadding;
    }

    public final void setViewType(String viewType) {
        this.viewType = viewType;
    }


}
