package com.prilefen.marketplace.repository;

import com.google.gson.JsonObject;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

import io.reactivex.Observable;

    public interface RepositoryInterface$RegistrationWebService {

        @POST("user/register")
        Observable<JsonObject> registerUser(@Body JsonObject parameters);

        @POST("user/login")
        Observable<JsonObject> login(@Body JsonObject parameters);

        @POST
        Observable<JsonObject> socialLogin(@Url String url,
                                           @Body JsonObject parameters);

        @GET("flash-deal-product/trending")
        Observable<JsonObject> getJackpotData();

        @GET("notification/count/new")
        Observable<JsonObject> countNewNotification(@Header("authorization") String authToken);

    }
