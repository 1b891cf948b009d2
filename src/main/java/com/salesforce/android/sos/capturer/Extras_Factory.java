/*
 * Builds a new Extras on every get() and injects its Handler before returning it, so no instance
 * is shared between calls.
 */
package com.salesforce.android.sos.capturer;

import dagger.MembersInjector;

import dagger.internal.Factory;

public final class Extras_Factory implements Factory<Extras> {
  public final MembersInjector<Extras> membersInjector;

  public Extras_Factory(MembersInjector<Extras> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public Extras get() {
    Extras extras = new Extras();
    membersInjector.injectMembers(extras);
    return extras;
  }

  public static Factory<Extras> create(MembersInjector<Extras> membersInjector) {
    return new Extras_Factory(membersInjector);
  }
}
