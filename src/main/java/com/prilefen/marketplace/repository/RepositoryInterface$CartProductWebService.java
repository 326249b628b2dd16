package com.prilefen.marketplace.repository;

import com.google.gson.JsonObject;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

import io.reactivex.Observable;

    public interface RepositoryInterface$CartProductWebService {

        @GET
        Observable<JsonObject> fetchCartDetails(@HeaderMap Map<String, String> headerMap,
                                                @Url String url);

        @POST
        Observable<JsonObject> shippingPrice(@HeaderMap Map<String, String> headerMap,
                                             @Url String url,
                                             @Body JsonObject parameter);

        @POST
        Observable<JsonObject> sendRewardPoints(@HeaderMap Map<String, String> headerMap,
                                                @Url String url,
                                                @Body JsonObject parameter);

        @POST
        Observable<JsonObject> checkUserBlackFriday(@HeaderMap Map<String, String> headerMap,
                                                    @Url String url,
                                                    @Body JsonObject parameter);


        @POST("cart/item")
        Observable<JsonObject> addItemToCart(@HeaderMap Map<String, String> headerMap,
                                             @Body JsonObject parameter);


        @POST("cart/item/coupon")
        Observable<JsonObject> applyCouponCodeWithLogin(@HeaderMap Map<String, String> headerMap,
                                                        @Body JsonObject parameter);

        @POST("cart/item/coupon")
        Observable<JsonObject> applyCouponCode(@Body JsonObject parameter);

        @GET
        Observable<JsonObject> fetchGcashBalance(@Header("authorization") String authToken,
                                                 @Url String url);

        @GET
        Observable<JsonObject> fetchLuckDrawData(@Url String url);

        @GET
        Observable<JsonObject> fetchCurrentFestival(@Url String url);
    }
