package com.salesforce.android.sos.client;

import com.salesforce.android.sos.client.serializer.CollectionAdapter;
import com.salesforce.android.sos.liveagent.LiveAgentSosSession;

import e.f.e.k_2;
import e.f.e.l_2;
import e.l.a.a.a.b.k.c;
import e.l.a.a.a.b.n.d;

import java.util.Collection;

public class ClientModule {

    /**
     * The given session is returned as is, under the SessionClient interface.
     */
    public SessionClient provideClient(LiveAgentSosSession client) {
        return client;
    }

    /**
     * The same kind of session object is returned here as the SessionInfoSource.
     */
    public SessionInfoSource provideSessionInfoSource(LiveAgentSosSession sessionInfoSource) {
        return sessionInfoSource;
    }

    public k_2 provideGson() {
        final l_2 builder = new l_2();
        builder.b(d.class, new c());
        builder.c(Collection.class, new CollectionAdapter());
        return builder.a();
    }
}
