/*
 * Supplies KitKatCamera instances for Dagger: get builds a new camera with the no-argument
 * constructor, then lets the members injector fill its injected fields, so each call yields a
 * fresh, injected object.
 */
package com.salesforce.android.sos.camera;

import dagger.MembersInjector;

import dagger.internal.Factory;

public final class KitKatCamera_Factory implements Factory<KitKatCamera> {
  public final MembersInjector<KitKatCamera> membersInjector;

  public KitKatCamera_Factory(MembersInjector<KitKatCamera> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public KitKatCamera get() {
    KitKatCamera instance = new KitKatCamera();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<KitKatCamera> create(MembersInjector<KitKatCamera> membersInjector) {
    return new KitKatCamera_Factory(membersInjector);
  }
}
