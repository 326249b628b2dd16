package com.prilefen.marketplace.helpers;

import d.m.c.r;

import retrofit2.Call;
import retrofit2.http.GET;

public interface CustomRemoteConfig$Config {
        @GET("https://remote-config.example/config.json")
        Call<r> fetchConfig();
    }
