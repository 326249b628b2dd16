package com.eltelor.prabhupay_sdk.apicore;

import d.m.c.r;

import retrofit2.http.Body;
import retrofit2.http.POST;

import x.a.l;

public interface ApiServices {
    @POST("EPayment/EpaymentTrxnLogin")
    l<r> trxnLogin(@Body r jsObj);

    @POST("EPayment/EpaymentTrxnDetail")
    l<r> trxnDetail(@Body r jsObj);

    @POST("EPayment/Initiate")
    l<r> initiate(@Body r jsObj);

    @POST("EPayment/EpaymentTrxnConfirm")
    l<r> trxnConfirm(@Body r jsObj);
}
