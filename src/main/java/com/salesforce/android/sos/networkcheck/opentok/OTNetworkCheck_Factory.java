/*
 * Creates an OTNetworkCheck with its empty constructor and injects its handler and connection
 * strength fields before returning it.
 */
package com.salesforce.android.sos.networkcheck.opentok;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class OTNetworkCheck_Factory implements Factory<OTNetworkCheck> {
  public final MembersInjector<OTNetworkCheck> membersInjector;

  public OTNetworkCheck_Factory(MembersInjector<OTNetworkCheck> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public OTNetworkCheck get() {
    OTNetworkCheck check = new OTNetworkCheck();
    // Without this step the handler and connection strength fields stay null, and start or run
    // would fail when they use them.
    membersInjector.injectMembers(check);
    return check;
  }

  public static Factory<OTNetworkCheck> create(MembersInjector<OTNetworkCheck> membersInjector) {
    return new OTNetworkCheck_Factory(membersInjector);
  }
}
