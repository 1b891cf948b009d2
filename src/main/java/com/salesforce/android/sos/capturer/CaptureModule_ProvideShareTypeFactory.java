package com.salesforce.android.sos.capturer;

import m.b.a;

public final class CaptureModule_ProvideShareTypeFactory implements a<ShareType> {
  public final CaptureModule module;
  public final r.a.a<ShareTypeManager> shareTypeManagerProvider;

  public CaptureModule_ProvideShareTypeFactory(CaptureModule module,
                                               r.a.a<ShareTypeManager> shareTypeManagerProvider) {
    this.module = module;
    this.shareTypeManagerProvider = shareTypeManagerProvider;
  }

  @Override
  public ShareType get() {
    ShareType result = module.provideShareType(shareTypeManagerProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static a<ShareType> create(CaptureModule module,
                                    r.a.a<ShareTypeManager> shareTypeManagerProvider) {
    return new CaptureModule_ProvideShareTypeFactory(module, shareTypeManagerProvider);
  }
}
