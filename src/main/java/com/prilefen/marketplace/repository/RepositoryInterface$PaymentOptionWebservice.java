package com.prilefen.marketplace.repository;

import com.google.gson.JsonObject;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

import io.reactivex.Observable;

    public interface RepositoryInterface$PaymentOptionWebservice {

        @GET("cart/payment?is_mobile=true")
        Observable<JsonObject> getPaymentOptions();

        @POST("cart/payment?is_mobile=true")
        Observable<JsonObject> postPaymentOptions(@HeaderMap Map<String, String> headerMap,
                                                  @Body JsonObject parametr);

        @GET("template/other-content/name/select_pg_notice")
        Observable<JsonObject> getPGNotice();


        @POST("cart/duplicate-cart")
        Observable<JsonObject> createDublicateCart(@HeaderMap Map<String, String> headerMap,
                                                   @Body JsonObject parameter);
    }
