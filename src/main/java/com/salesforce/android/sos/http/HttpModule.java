package com.salesforce.android.sos.http;

import e.f.e.k_2;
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

    public k_2 provideGson() {
        return new k_2();
    }
}
