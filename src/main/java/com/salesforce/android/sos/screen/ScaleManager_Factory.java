package com.salesforce.android.sos.screen;

import m.b.a;

public final class ScaleManager_Factory implements a<ScaleManager> {
  public final m.a<ScaleManager> membersInjector;

  public final r.a.a<DisplaySizeSource> displaySizeSourceProvider;

  public final r.a.a<WindowSizeSource> windowSizeSourceProvider;

  public final r.a.a<OrientationSource> orientationSourceProvider;

  public ScaleManager_Factory(
      m.a<ScaleManager> membersInjector,
      r.a.a<DisplaySizeSource> displaySizeSourceProvider,
      r.a.a<WindowSizeSource> windowSizeSourceProvider,
      r.a.a<OrientationSource> orientationSourceProvider) {
    this.membersInjector = membersInjector;
    this.displaySizeSourceProvider = displaySizeSourceProvider;
    this.windowSizeSourceProvider = windowSizeSourceProvider;
    this.orientationSourceProvider = orientationSourceProvider;
  }

  @Override
  public ScaleManager get() {
    ScaleManager instance =
        new ScaleManager(
            displaySizeSourceProvider.get(),
            windowSizeSourceProvider.get(),
            orientationSourceProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static a<ScaleManager> create(
      m.a<ScaleManager> membersInjector,
      r.a.a<DisplaySizeSource> displaySizeSourceProvider,
      r.a.a<WindowSizeSource> windowSizeSourceProvider,
      r.a.a<OrientationSource> orientationSourceProvider) {
    return new ScaleManager_Factory(
        membersInjector,
        displaySizeSourceProvider,
        windowSizeSourceProvider,
        orientationSourceProvider);
  }
}
