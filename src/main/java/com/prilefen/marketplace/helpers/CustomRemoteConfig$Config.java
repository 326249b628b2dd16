/*
 * Retrofit service fetching a JSON config; its absolute URL overrides any base URL.
 */
package com.prilefen.marketplace.helpers;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;

public interface CustomRemoteConfig$Config {
        @GET("https://remote-config.example/config.json")
        Call<JsonObject> fetchConfig();
    }
