/*
 * Dagger factory that supplies the EventBus from ServiceModule.provideBus. Each get asks the
 * module again, and a null result is turned into a NullPointerException so a null bus is never
 * injected.
 */
package com.salesforce.android.sos.service;

import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

public final class ServiceModule_ProvideBusFactory
        implements Factory<EventBus> {
    public final ServiceModule module;

    public ServiceModule_ProvideBusFactory(ServiceModule module) {
        this.module = module;
    }

    public static Factory<EventBus> create(ServiceModule module) {
        return new ServiceModule_ProvideBusFactory(module);
    }

    @Override
    public EventBus get() {
        EventBus bus = this.module.provideBus();
        if (bus == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return bus;
    }
}
