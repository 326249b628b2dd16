package com.prilefen.marketplace.repository;

import com.google.gson.JsonObject;

import retrofit2.http.GET;

import io.reactivex.Observable;

    public interface RepositoryInterface$HomeRepoService{
        @GET("home")
        Observable<JsonObject> getHomeheaderDetails();

        @GET("productgroup/userproductgroup")
        Observable<JsonObject> getHomeDetails();

        @GET("slider/key/mobile-button-banner")
        Observable<JsonObject> getHomeFooterSlider();
    }
