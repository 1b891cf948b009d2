/*
 * Gives Dagger the current ShareType. It hands the ShareTypeManager from shareTypeManagerProvider
 * to CaptureModule.provideShareType and throws a NullPointerException when the module returns
 * null.
 */
package com.salesforce.android.sos.capturer;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CaptureModule_ProvideShareTypeFactory implements Factory<ShareType> {
  public final CaptureModule module;
  public final Provider<ShareTypeManager> shareTypeManagerProvider;

  public CaptureModule_ProvideShareTypeFactory(CaptureModule module,
                                               Provider<ShareTypeManager> shareTypeManagerProvider) {
    this.module = module;
    this.shareTypeManagerProvider = shareTypeManagerProvider;
  }

  @Override
  public ShareType get() {
    // The value is computed again on every get() from whatever state the manager holds at that
    // moment, so two calls can return different ShareType values if that state changes between
    // them.
    ShareType result = module.provideShareType(shareTypeManagerProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<ShareType> create(CaptureModule module,
                                    Provider<ShareTypeManager> shareTypeManagerProvider) {
    return new CaptureModule_ProvideShareTypeFactory(module, shareTypeManagerProvider);
  }
}
