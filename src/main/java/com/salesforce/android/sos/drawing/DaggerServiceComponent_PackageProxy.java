package com.salesforce.android.sos.drawing;

import javax.inject.Provider;

/**
 * A proxy for handling implementation detail from generated sources.
 */
public final class DaggerServiceComponent_PackageProxy {
  /**
   * Set and read directly by generated component code; nothing here assigns it.
   */
  public Provider<SosDrawView> sosDrawViewProvider;
}
