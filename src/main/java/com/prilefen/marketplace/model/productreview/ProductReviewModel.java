package com.prilefen.marketplace.model.productreview;

import d.m.c.c0.b;

import java.io.Serializable;
import java.util.List;

public class ProductReviewModel implements Serializable
{

    @b("msg")
    public String msg;
    @b("page")
    public Integer page;
    @b("size")
    public Integer size;
    @b("sort")
    public Sort sort;
    @b("success")
    public Boolean success;
    @b("totaldata")
    public Integer totaldata;
    @b("data")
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
