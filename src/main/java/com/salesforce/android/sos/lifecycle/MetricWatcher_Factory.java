/*
 * Dagger factory that builds a MetricWatcher through its no-argument constructor and then fills
 * its injected fields, returning a new instance on each get call.
 */
package com.salesforce.android.sos.lifecycle;

import dagger.internal.Factory;

import dagger.MembersInjector;

public final class MetricWatcher_Factory implements Factory<MetricWatcher> {
  public final MembersInjector<MetricWatcher> membersInjector;

  public MetricWatcher_Factory(MembersInjector<MetricWatcher> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public MetricWatcher get() {
    MetricWatcher instance = new MetricWatcher();
    // Runs after the constructor, so the injected fields are still unset while the constructor
    // executes.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MetricWatcher> create(MembersInjector<MetricWatcher> membersInjector) {
    return new MetricWatcher_Factory(membersInjector);
  }
}
