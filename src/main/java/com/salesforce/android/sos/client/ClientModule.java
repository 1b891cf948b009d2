/*
 * Supplies the client package's dependencies: one LiveAgentSosSession is handed out as both the
 * SessionClient and the SessionInfoSource, and a Gson is built with custom type adapters.
 */
package com.salesforce.android.sos.client;

import com.salesforce.android.sos.client.serializer.CollectionAdapter;
import com.salesforce.android.sos.liveagent.LiveAgentSosSession;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import e.l.a.a.a.b.k.c;
import e.l.a.a.a.b.n.d;

import java.util.Collection;

public class ClientModule {

    public SessionClient provideClient(LiveAgentSosSession client) {
        return client;
    }

    public SessionInfoSource provideSessionInfoSource(LiveAgentSosSession sessionInfoSource) {
        return sessionInfoSource;
    }

    public Gson provideGson() {
        final GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(d.class, new c());
        // Hierarchy registration applies the collection adapter to every Collection subtype, such
        // as List or Set, not only to Collection itself.
        builder.registerTypeHierarchyAdapter(Collection.class, new CollectionAdapter());
        return builder.create();
    }
}
