/*
 * Retrofit service that declares four POST endpoints under the EPayment path. Each endpoint sends
 * a Gson JsonObject as the request body and returns an RxJava Observable that emits the JSON
 * response.
 */
package com.eltelor.prabhupay_sdk.apicore;

import com.google.gson.JsonObject;

import retrofit2.http.Body;
import retrofit2.http.POST;

import io.reactivex.Observable;

public interface ApiServices {
    @POST("EPayment/EpaymentTrxnLogin")
    Observable<JsonObject> trxnLogin(@Body JsonObject jsObj);

    @POST("EPayment/EpaymentTrxnDetail")
    Observable<JsonObject> trxnDetail(@Body JsonObject jsObj);

    @POST("EPayment/Initiate")
    Observable<JsonObject> initiate(@Body JsonObject jsObj);

    @POST("EPayment/EpaymentTrxnConfirm")
    Observable<JsonObject> trxnConfirm(@Body JsonObject jsObj);
}
