package com.prilefen.marketplace.repository;

import com.google.gson.JsonObject;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

import io.reactivex.Observable;

    public interface RepositoryInterface$BillingInfoWebService{

        @GET
        Observable<JsonObject> getBillingAddressInfo(@Header("authorization") String authToken,
                                                     @Url String url);

        @POST("billingshipping")
        Observable<JsonObject> createAddress(@Header("authorization") String authToken,
                                             @Body JsonObject parameter);

        @DELETE
        Observable<JsonObject> deleteBillingAddressInfo(@Header("authorization") String authToken,
                                                        @Url String url);

    }
