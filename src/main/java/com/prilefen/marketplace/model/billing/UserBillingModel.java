/*
 * Gson-mapped envelope for a billing address response: the list of Datum entries plus msg,
 * success, and the page, size and totaldata paging values as returned.
 */
package com.prilefen.marketplace.model.billing;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserBillingModel implements Serializable {

    /**
     * The explicit null is also the default. When the data key is missing or null the list stays
     * null rather than empty, so callers must check before iterating.
     */
    @SerializedName("data")
    public List<Datum> data = null;
    @SerializedName("msg")
    public String msg;
    @SerializedName("success")
    public Boolean success;
    /**
     * Paging values are kept as sent; this class does not check that they agree with the list
     * length.
     */
    @SerializedName("page")
    public Integer page;
    @SerializedName("totaldata")
    public Integer totaldata;
    @SerializedName("size")
    public Integer size;

    public List<Datum> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public Boolean getSuccess() {
        return success;
    }

    public Integer getPage() {
        return page;
    }

    public Integer getTotaldata() {
        return totaldata;
    }

    public Integer getSize() {
        return size;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setTotaldata(Integer totaldata) {
        this.totaldata = totaldata;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

}
