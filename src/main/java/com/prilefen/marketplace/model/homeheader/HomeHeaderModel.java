/*
 * Top-level response that Gson fills from the home header reply. It carries status fields
 * (success, msg), paging fields (page, size, totaldata) and the list of Datum entries under
 * "data". The accessors only pass the fields through.
 */
package com.prilefen.marketplace.model.homeheader;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class HomeHeaderModel implements Serializable {

    @SerializedName("page")
    public Integer page;
    /**
     * Null when "success" is missing; unboxing getSuccess() straight into a boolean would then
     * throw NullPointerException.
     */
    @SerializedName("success")
    public Boolean success;
    @SerializedName("msg")
    public String msg;
    @SerializedName("totaldata")
    public Integer totaldata;
    @SerializedName("size")
    public Integer size;
    /**
     * Null, not an empty list, when the reply has no "data" key.
     */
    @SerializedName("data")
    public List<Datum> data;

    public final List<Datum> getData() {
        return data;
    }

    public final String getMsg() {
        return msg;
    }

    public final Integer getPage() {
        return page;
    }

    public final Integer getSize() {
        return size;
    }

    public final Boolean getSuccess() {
        return success;
    }

    public final Integer getTotaldata() {
        return totaldata;
    }

    public final void setData(List<Datum> data) {
        this.data = data;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final void setPage(Integer page) {
        this.page = page;
    }

    public final void setSize(Integer size) {
        this.size = size;
    }

    public final void setSuccess(Boolean success) {
        this.success = success;
    }

    public final void setTotaldata(Integer totaldata) {
        this.totaldata = totaldata;
    }


}
