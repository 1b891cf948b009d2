/*
 * Builds the networking dependencies: a default OkHttpClient passed to c, a d backed by a new
 * cached thread pool, and a default Gson, each created anew on every call.
 */
package com.salesforce.android.sos.http;

import com.google.gson.Gson;
import e.l.a.a.a.a.a;
import e.l.a.a.a.a.j.c;
import e.l.a.a.a.e.h.d;

import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;

/**
 * Provides http client dependencies.
 */
public class HttpModule {

    public a provideHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        return new c(builder.build());
    }

    public d provideJobQueue() {
        return new d(Executors.newCachedThreadPool());
    }

    public Gson provideGson() {
        return new Gson();
    }
}
