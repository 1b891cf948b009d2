/*
 * Retrofit endpoint: a GET of updates.json with os and package_name query parameters, whose parsed
 * response arrives once through a Single.
 */
package com.ixmemex.data.api;

import e.a.k.a.k7;

import io.reactivex.rxjava3.core.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface UpdaterApi {
    @GET("updates.json")
    Single<k7> getUpdates(@Query("os") String os, @Query("package_name") String packageName);
}
