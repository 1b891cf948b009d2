package com.ixmemex.data.api;

import e.a.k.a.k7;

import q.b.d0.b.p_2;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface UpdaterApi {
    /**
     * Both filters are sent as query keys; Retrofit leaves out any passed as null.
     */
    @GET("updates.json")
    p_2<k7> getUpdates(@Query("os") String os, @Query("package_name") String packageName);
}
