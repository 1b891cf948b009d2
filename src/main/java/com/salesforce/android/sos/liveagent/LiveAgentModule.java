/*
 * Supplies the setup objects for the live agent connection: a b given two message keys, an
 * interceptor, a client builder wired to both, and session and queue builders that each carry a
 * Context. Each method builds a fresh object per call, and the module holds no fields of its own.
 */
package com.salesforce.android.sos.liveagent;

import android.content.Context;

import com.salesforce.android.sos.liveagent.deserializer.SosSessionInfoDeserializer;
import com.salesforce.android.sos.liveagent.response.message.SessionEndMessage;
import com.salesforce.android.sos.liveagent.response.message.SessionUpdateMessage;

import com.google.gson.GsonBuilder;
import e.l.a.a.a.b.b;
import e.l.a.a.a.b.d;
import e.l.a.a.a.b.j.a;

import okhttp3.Interceptor;

public class LiveAgentModule {

    public b provideMessageRegistry() {
        final b messageRegistry = new b();

        messageRegistry.a("SosClient/SessionEnd", SessionEndMessage.class);
        messageRegistry.a("SosClient/SessionUpdate", SessionUpdateMessage.class);

        return messageRegistry;
    }

    public a provideAffinityTokenInterceptor() {
        return new a();
    }

    public e.l.a.a.a.b.a.a_2 provideLiveAgentClientBuilder(b messageRegistry,
                                                           a affinityTokenInterceptor) {
        final e.l.a.a.a.b.a.a_2 clientBuilder = new e.l.a.a.a.b.a.a_2();
        clientBuilder.f = true;
        clientBuilder.e_4 = messageRegistry;
        // The interceptor is the array's only element, so this builder is given no other
        // interceptor here.
        clientBuilder.h = new Interceptor[]{affinityTokenInterceptor};
        final GsonBuilder gsonBuilder = new GsonBuilder();
        // Any Gson built from this GsonBuilder uses SosSessionInfoDeserializer whenever it reads a
        // SosSessionInfo.
        gsonBuilder.registerTypeAdapter(SosSessionInfo.class, new SosSessionInfoDeserializer());
        clientBuilder.g = gsonBuilder;
        return clientBuilder;
    }

    public d.a provideLiveAgentSession(Context context) {
        final d.a sessionBuilder = new d.a();
        sessionBuilder.a_5 = context;
        return sessionBuilder;
    }

    public e.l.a.a.a.b.i.b.c provideLiveAgentQueue(Context context) {
        final e.l.a.a.a.b.i.b.c queueBuilder = new e.l.a.a.a.b.i.b.c();
        queueBuilder.a_5 = context;
        return queueBuilder;
    }
}
