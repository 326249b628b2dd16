/*
 * Top-level result of an order list request as Gson parses it: a success flag, a message, paging
 * fields and a list of Datum order lines.
 */
package com.prilefen.marketplace.model.orderlist;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OrderListModel implements Serializable
{

    @SerializedName("success")
    public Boolean success;
    /**
     * Starts as null and stays null when the JSON has no "data" key, so callers must check it
     * before iterating; an empty JSON array gives an empty list instead.
     */
    @SerializedName("data")
    public List<Datum> data = null;
    /**
     * page, size and totaldata are copied as received; nothing here computes a page count or
     * checks that data holds size entries.
     */
    @SerializedName("page")
    public Integer page;
    @SerializedName("size")
    public Integer size;
    @SerializedName("totaldata")
    public Integer totaldata;
    @SerializedName("sort")
    public Sort sort;
    @SerializedName("msg")
    public String msg;
    public final static long serialVersionUID = 8133818051379891267L;

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public List<Datum> getData() {
        return data;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getSize() {
        return size;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public Integer getTotaldata() {
        return totaldata;
    }

    public void setTotaldata(Integer totaldata) {
        this.totaldata = totaldata;
    }

    public Sort getSort() {
        return sort;
    }

    public void setSort(Sort sort) {
        this.sort = sort;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

}
