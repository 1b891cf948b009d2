/*
 * Dagger factory for OrientationReceiver: each get() builds a new receiver with the no-argument
 * constructor, then injects its Context and EventBus through the members injector.
 */
package com.salesforce.android.sos.screen;

import dagger.MembersInjector;

import dagger.internal.Factory;

public final class OrientationReceiver_Factory implements Factory<OrientationReceiver> {
  public final MembersInjector<OrientationReceiver> membersInjector;

  public OrientationReceiver_Factory(MembersInjector<OrientationReceiver> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public OrientationReceiver get() {
    OrientationReceiver instance = new OrientationReceiver();
    // Without this step mContext and mBus stay null and setup would throw NullPointerException.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<OrientationReceiver> create(
      MembersInjector<OrientationReceiver> membersInjector) {
    return new OrientationReceiver_Factory(membersInjector);
  }
}
