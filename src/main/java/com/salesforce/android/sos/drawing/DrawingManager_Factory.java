/*
 * Builds a DrawingManager with its no-argument constructor, then has the members injector fill its
 * fields, so each get() returns a new, fully injected instance.
 */
package com.salesforce.android.sos.drawing;

import dagger.MembersInjector;

import dagger.internal.Factory;

public final class DrawingManager_Factory implements Factory<DrawingManager> {
  public final MembersInjector<DrawingManager> membersInjector;

  public DrawingManager_Factory(MembersInjector<DrawingManager> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public DrawingManager get() {
    DrawingManager manager = new DrawingManager();
    // Every field is null until this runs, and setup() relies on them.
    membersInjector.injectMembers(manager);
    return manager;
  }

  public static Factory<DrawingManager> create(MembersInjector<DrawingManager> membersInjector) {
    return new DrawingManager_Factory(membersInjector);
  }
}
