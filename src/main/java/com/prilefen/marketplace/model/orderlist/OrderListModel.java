package com.prilefen.marketplace.model.orderlist;

import d.m.c.c0.b;

import java.io.Serializable;
import java.util.List;

public class OrderListModel implements Serializable
{

    @b("success")
    public Boolean success;
    @b("data")
    public List<Datum> data = null;
    @b("page")
    public Integer page;
    @b("size")
    public Integer size;
    @b("totaldata")
    public Integer totaldata;
    @b("sort")
    public Sort sort;
    @b("msg")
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
