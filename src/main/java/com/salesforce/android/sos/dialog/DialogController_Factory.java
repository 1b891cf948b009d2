/*
 * Creates DialogController for Dagger: the no-argument constructor runs the field initializer, and
 * then the members injector fills in the four dependencies.
 */
package com.salesforce.android.sos.dialog;

import dagger.MembersInjector;

import dagger.internal.Factory;

public final class DialogController_Factory implements Factory<DialogController> {
  public final MembersInjector<DialogController> membersInjector;

  public DialogController_Factory(MembersInjector<DialogController> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public DialogController get() {
    DialogController instance = new DialogController();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<DialogController> create(
      MembersInjector<DialogController> membersInjector) {
    return new DialogController_Factory(membersInjector);
  }
}
