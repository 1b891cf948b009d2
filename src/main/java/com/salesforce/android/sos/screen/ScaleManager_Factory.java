/*
 * Dagger factory for ScaleManager. get() pulls the display size, window size and orientation
 * sources and constructs a new manager, which computes its scale factors immediately. It then
 * injects the EventBus. Because injection follows construction, the constructor can use only the
 * three sources, not mBus.
 */
package com.salesforce.android.sos.screen;

import dagger.MembersInjector;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ScaleManager_Factory implements Factory<ScaleManager> {
  public final MembersInjector<ScaleManager> membersInjector;

  public final Provider<DisplaySizeSource> displaySizeSourceProvider;

  public final Provider<WindowSizeSource> windowSizeSourceProvider;

  public final Provider<OrientationSource> orientationSourceProvider;

  public ScaleManager_Factory(
      MembersInjector<ScaleManager> membersInjector,
      Provider<DisplaySizeSource> displaySizeSourceProvider,
      Provider<WindowSizeSource> windowSizeSourceProvider,
      Provider<OrientationSource> orientationSourceProvider) {
    this.membersInjector = membersInjector;
    this.displaySizeSourceProvider = displaySizeSourceProvider;
    this.windowSizeSourceProvider = windowSizeSourceProvider;
    this.orientationSourceProvider = orientationSourceProvider;
  }

  @Override
  public ScaleManager get() {
    // Each get() yields a fresh ScaleManager whose scale reflects the sources at that moment.
    ScaleManager instance =
        new ScaleManager(
            displaySizeSourceProvider.get(),
            windowSizeSourceProvider.get(),
            orientationSourceProvider.get());
    // Must run before setup, which registers on mBus.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ScaleManager> create(
      MembersInjector<ScaleManager> membersInjector,
      Provider<DisplaySizeSource> displaySizeSourceProvider,
      Provider<WindowSizeSource> windowSizeSourceProvider,
      Provider<OrientationSource> orientationSourceProvider) {
    return new ScaleManager_Factory(
        membersInjector,
        displaySizeSourceProvider,
        windowSizeSourceProvider,
        orientationSourceProvider);
  }
}
