package com.prilefen.marketplace.repository;

import com.google.gson.JsonObject;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PUT;

import io.reactivex.Observable;

    public interface RepositoryInterface$NotificationService{
        @GET("notification/user")
        Observable<JsonObject> getNotificationUser(@Header("authorization") String authToken);


        @PUT("notification/seen")
        Observable<JsonObject> markReadNotificationUser(@Header("authorization") String authToken);
    }
