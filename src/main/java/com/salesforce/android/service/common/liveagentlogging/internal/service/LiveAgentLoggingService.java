/*
 * Builds a logging client and a logger when a caller binds, and releases them when the service is
 * destroyed. onBind reads the configuration from the intent's serializable extra and fills any
 * unset dependencies on the component's client builder before building the client. It then does
 * the same on the logger builder, passing it that client. Both objects are added to the
 * component's lists, and the returned binder wraps the logger. onDestroy walks those lists,
 * unregistering each client's broadcast receiver and then flushing each logger.
 */
package com.salesforce.android.service.common.liveagentlogging.internal.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.google.gson.GsonBuilder;
import e.l.a.a.a.b.d;
import e.l.a.a.a.c.c;
import e.l.a.a.a.c.f.g.e_2;
import e.l.a.a.a.e.f.b;
import e.l.a.a.a.e.h.f;
import e.l.a.a.a.e.i.a;

/**
 * Service responsible for managing the live agent logging.
 */
public class LiveAgentLoggingService extends Service {

    /**
     * Created with this service; it holds the builders and the client and logger lists that onBind
     * fills and onDestroy drains.
     */
    public e_2 component = new e_2(this);

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        e_2 component = this.component;
        if (component == null) {
            // throw null raises a NullPointerException.
            throw null;
        }
        ((b) e_2.g).a(2, "LiveAgentLoggingService is starting");
        // getSerializableExtra returns null when the intent has no extra under this key.
        c configuration = (c) intent.getSerializableExtra("com.salesforce.android.service.common.liveagentlogging.LiveAgentLoggingConfiguration");
        a.a(configuration);
        e.l.a.a.a.c.f.b.a clientBuilder = component.c_3;
        // The component's service reference is copied into the builder and cast back, so it must
        // be this service type.
        LiveAgentLoggingService service = (LiveAgentLoggingService) (clientBuilder.a = component.a);
        clientBuilder.b = configuration;
        a.a(service);
        a.a(clientBuilder.b);
        // Each of these blocks supplies a default only when the field is still null. Because the
        // builder lives on the component, a second onBind reuses the instances made by the first.
        if (clientBuilder.c == null) {
            e.l.a.a.a.c.f.c.a builder = new e.l.a.a.a.c.f.c.a();
            a.a(builder.a = clientBuilder.b.a);
            clientBuilder.c = new e.l.a.a.a.c.f.c(builder);
        }
        if (clientBuilder.d == null) {
            clientBuilder.d = new e.l.a.a.a.b.a.a_2();
        }
        if (clientBuilder.e == null) {
            d.a builder = new d.a();
            builder.a_5 = clientBuilder.a;
            clientBuilder.e = builder;
        }
        if (clientBuilder.f == null) {
            clientBuilder.f = new e.l.a.a.a.e.d.b.c.b();
        }
        if (clientBuilder.g == null) {
            e.l.a.a.a.c.f.d.a eventAdapter = new e.l.a.a.a.c.f.d.a();
            GsonBuilder serializerBuilder = new GsonBuilder();
            serializerBuilder.registerTypeAdapter(e.l.a.a.a.c.e.b.class, eventAdapter);
            serializerBuilder.registerTypeAdapter(e.l.a.a.a.c.f.e.a.class, new e.l.a.a.a.c.f.d.b());
            // Dates are written with milliseconds and a numeric zone offset, so a value ends in a
            // form such as .123+0000.
            serializerBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
            clientBuilder.g = serializerBuilder;
        }
        e.l.a.a.a.c.f.b client = new e.l.a.a.a.c.f.b(clientBuilder);
        e.l.a.a.a.c.f.a.b loggerBuilder = component.d;
        LiveAgentLoggingService loggerService = (LiveAgentLoggingService) (loggerBuilder.a = component.a);
        loggerBuilder.b = configuration;
        loggerBuilder.c = client;
        a.a(loggerService);
        a.a(loggerBuilder.b);
        a.a(loggerBuilder.c);
        if (loggerBuilder.d == null) {
            loggerBuilder.d = new e.l.a.a.a.c.f.e.b();
        }
        if (loggerBuilder.e == null) {
            loggerBuilder.e = new f.b();
        }
        if (loggerBuilder.f == null) {
            e.l.a.a.a.b.i.b.c builder = new e.l.a.a.a.b.i.b.c();
            builder.a_5 = loggerBuilder.a;
            loggerBuilder.f = builder;
        }
        // This runs after the null check, so the configuration value is applied whether the
        // instance was just created or set earlier.
        loggerBuilder.e.b = loggerBuilder.b.d;
        e.l.a.a.a.c.f.a logger = new e.l.a.a.a.c.f.a(loggerBuilder);
        // Each bind appends one client and one logger, so repeated binds leave several entries for
        // onDestroy to release.
        component.e_4.add(client);
        component.f.add(logger);
        e.l.a.a.a.c.f.g.a.a_2 binderBuilder = component.b;
        binderBuilder.a = logger;
        a.a(logger);
        return new e.l.a.a.a.c.f.g.a(binderBuilder);
    }

    @Override
    public void onDestroy() {
        e_2 component = this.component;
        // All receivers are unregistered before any logger is flushed.
        for (e.l.a.a.a.c.f.b client : component.e_4) {
            e.l.a.a.a.e.d.b.c receiver = client.d;
            if (receiver == null) {
                throw null;
            }
            ((b) e.l.a.a.a.e.d.b.c.f).a(2, "Removing network connectivity broadcast receiver");
            receiver.a_5.unregisterReceiver(receiver);
        }
        for (e.l.a.a.a.c.f.a logger : component.f) {
            // Each logger is flushed, and two callback objects built from the component and that
            // logger are chained onto the result.
            logger.flush().c(new e.l.a.a.a.c.f.g.d(component, logger)).b(new e.l.a.a.a.c.f.g.c(component, logger));
        }
        ((b) e_2.g).a(2, "LiveAgentLoggingService has been destroyed");
    }
}
