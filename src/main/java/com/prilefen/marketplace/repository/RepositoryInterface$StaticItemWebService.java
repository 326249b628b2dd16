package com.prilefen.marketplace.repository;

import com.google.gson.JsonObject;

import retrofit2.http.GET;

import io.reactivex.Observable;

    public interface RepositoryInterface$StaticItemWebService{
        @GET("static/nepal/all")
        Observable<JsonObject> fetchStaticItems();
    }
