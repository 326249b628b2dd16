package com.prilefen.marketplace.repository;

import com.google.gson.JsonObject;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

import io.reactivex.Observable;

    public interface RepositoryInterface$ProductDetailWebService {

        @GET
        Observable<JsonObject> getProductDetails(@Url String apiDetail);


        @GET
        Observable<JsonObject> getProductFavourite(@Header("authorization") String token,
                                                   @Url String apiDetail);

        @POST("favourite")
        Observable<JsonObject> setProductfavourite(@Header("authorization") String token,
                                                   @Body JsonObject parameters);


        @GET
        Observable<JsonObject> getRatingDetails(@Url String url);


        @GET
        Observable<JsonObject> getReviewDetails(@Url String url);


        @GET
        Observable<JsonObject> getProductByCategory(@Url String apiDetail);
    }
