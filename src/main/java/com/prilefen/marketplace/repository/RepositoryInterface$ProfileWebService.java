package com.prilefen.marketplace.repository;

import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

import io.reactivex.Observable;

    public interface RepositoryInterface$ProfileWebService {
        @GET("user/profile/mr/detail")
        Observable<JsonObject> getMrdetails(@Header("authorization") String authorization);

        @GET("user/profile")
        Observable<JsonObject> getUserDetail(@Header("authorization")String authorization);


        @GET("favourite/myfav")
        Observable<JsonObject> getUserWishList(@Header("authorization")String token);

        @GET
        Observable<JsonObject> getUserOrders(@Url String url, @Header("authorization")String token);

        @GET
        Observable<JsonObject> getOrderDetails(@Url String url,@Header("authorization")String token);


        @GET("user/logout")
        Observable<JsonObject> logoutUser(@Header("authorization") String authorization);

        @POST("user/resetpassword")
        Observable<JsonObject> changeForgotPassword(@Body JsonObject uniqueKey);

        @POST("user/changepassword")
        Observable<JsonObject> changePassword(@Header("authorization") String authorization,
                                               @Body JsonObject data);

        @POST("user/profile")
        Observable<JsonObject> updateUserDetail(@Header("authorization") String token,
                                                @Body JsonObject data);
        @Multipart
        @POST("user/profile")
        Observable<JsonObject> updateUserDetailwithImage(@Header("authorization") String token,
                                                        @PartMap Map<String, RequestBody> data,
                                                        @Part MultipartBody.Part image);

        @POST("contact")
        Observable<JsonObject> sendContactUs(@Header("authorization") String token,
                                                @Body JsonObject parameter);

        @POST("user/forgotpassword")
        Observable<JsonObject> sendPasswordResetRequest(@Body JsonObject emailBody);


        @POST("reviewProduct")
        Observable<JsonObject> reviewProduct(@Header("authorization") String authorization,
                                             @Body JsonObject parameter);


        @POST("user/mobile/verify")
        Observable<JsonObject> verifyOtp(@Header("authorization") String token,
                                         @Body JsonObject parameter);

        @POST("user/verifymail/resend")
        Observable<JsonObject> resendVerificationCode(@Header("authorization") String token,
                                                      @Body JsonObject parameter);

        @POST("user/verifymail")
        Observable<JsonObject> verifyProfile(@Header("authorization") String token,
                                             @Body JsonObject parameter);

        @POST("user/mobile")
        Observable<JsonObject> sendOtpCode(@Header("authorization") String token,
                                           @Body JsonObject parameter);


        @GET
        Observable<JsonObject> getRewardData(@Header("authorization") String authorization,
                                             @Url String url);


        @GET("reward/status")
        Observable<JsonObject> getRewardStatus(@Header("authorization") String authorization);


        @POST("cart/buyer/order/cancel")
        Observable<JsonObject> cancelOrder(@Header("authorization") String authToken, @Body JsonObject parameter);
    }
