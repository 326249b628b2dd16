/*
 * Binds one page of product reviews as a whole response: a success flag and message, paging values
 * (page, size, totaldata, sort) and the review entries under "data". Nothing here computes or
 * checks paging; the values are stored exactly as Gson reads them.
 */
package com.prilefen.marketplace.model.productreview;

import com.prilefen.marketplace.model.orderlist.Sort;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProductReviewModel implements Serializable
{

    @SerializedName("msg")
    public String msg;
    @SerializedName("page")
    public Integer page;
    @SerializedName("size")
    public Integer size;
    /**
     * Reuses the Sort type from the orderlist model package, so changes to that class also change
     * how this response binds.
     */
    @SerializedName("sort")
    public Sort sort;
    /**
     * Boxed, so an absent key leaves null; check for null before treating it as true or false.
     */
    @SerializedName("success")
    public Boolean success;
    @SerializedName("totaldata")
    public Integer totaldata;
    /**
     * Starts null and stays null when the response has no "data" key, so check for null before
     * iterating; an empty JSON array gives an empty list instead.
     */
    @SerializedName("data")
    public List<Datum> data = null;
    public final static long serialVersionUID = 1614358058483539446L;

    public List<Datum> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public Integer getPage() {
        return page;
    }

    public Integer getSize() {
        return size;
    }

    public Sort getSort() {
        return sort;
    }

    public Boolean getSuccess() {
        return success;
    }

    public Integer getTotaldata() {
        return totaldata;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public void setSort(Sort sort) {
        this.sort = sort;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setTotaldata(Integer totaldata) {
        this.totaldata = totaldata;
    }
}
