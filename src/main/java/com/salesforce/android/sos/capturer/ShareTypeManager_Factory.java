/*
 * Creates a new ShareTypeManager on each get call and fills its bus, configuration and camera
 * validator through the stored members injector before returning it.
 */
package com.salesforce.android.sos.capturer;

import dagger.MembersInjector;

import dagger.internal.Factory;

public final class ShareTypeManager_Factory implements Factory<ShareTypeManager> {
  public final MembersInjector<ShareTypeManager> membersInjector;

  public ShareTypeManager_Factory(
      MembersInjector<ShareTypeManager> shareTypeManagerMembersInjector) {
    this.membersInjector = shareTypeManagerMembersInjector;
  }

  @Override
  public ShareTypeManager get() {
    // setup is not called here, so the returned manager has no current share type yet.
    ShareTypeManager manager = new ShareTypeManager();
    membersInjector.injectMembers(manager);
    return manager;
  }

  public static Factory<ShareTypeManager> create(
      MembersInjector<ShareTypeManager> shareTypeManagerMembersInjector) {
    return new ShareTypeManager_Factory(shareTypeManagerMembersInjector);
  }
}
