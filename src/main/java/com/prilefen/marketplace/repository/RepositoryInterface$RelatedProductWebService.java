package com.prilefen.marketplace.repository;

import com.google.gson.JsonObject;

import retrofit2.http.GET;
import retrofit2.http.Url;

import io.reactivex.Observable;

    public interface RepositoryInterface$RelatedProductWebService {
        @GET
        Observable<JsonObject> getRelatedProducts(@Url String url);
    }
