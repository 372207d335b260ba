package com.sylario.data.remote;

import io.reactivex.rxjava3.core.Single;

import retrofit2.http.GET;
import retrofit2.http.Header;

import settings.Settings;

/**
 * The app's server API.
 */
public interface ApiService {

    @GET("api/settings")
    Single<Settings> fetchSettings(@Header("Authorization") String token);
}
