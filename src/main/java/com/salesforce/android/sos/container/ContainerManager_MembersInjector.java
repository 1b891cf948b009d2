/*
 * Fills a ContainerManager's public fields from eight providers, with one get per field on every
 * injectMembers call. The providers are kept from construction, and create is a static wrapper
 * that passes them to the constructor in the same order. When the container comes from
 * ContainerModule it is null if field services are enabled. ContainerManager.setup then skips bus
 * registration under the same flag, so its handlers that use mContainer without a check are not
 * reached through the bus.
 */
package com.salesforce.android.sos.container;

import javax.inject.Provider;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

public final class ContainerManager_MembersInjector implements MembersInjector<ContainerManager> {
  public final Provider<android.content.Context> mContextProvider;
  public final Provider<EventBus> mBusProvider;
  public final Provider<com.salesforce.android.sos.api.SosConfiguration> mConfigurationProvider;
  /**
   * Its get may return null; see ContainerModule.provideBaseContainer.
   */
  public final Provider<com.salesforce.android.sos.container.Container> mContainerProvider;
  public final Provider<com.salesforce.android.sos.capturer.ShareType> mShareTypeProvider;
  public final Provider<com.salesforce.android.sos.screen.ScaleManager> mScaleManagerProvider;
  public final Provider<com.salesforce.android.sos.client.SessionInfoSource>
      mSessionInfoSourceProvider;
  public final Provider<com.salesforce.android.sos.lifecycle.Lifecycle> mLifecycleProvider;

  public ContainerManager_MembersInjector(
      Provider<android.content.Context> mContextProvider,
      Provider<EventBus> mBusProvider,
      Provider<com.salesforce.android.sos.api.SosConfiguration> mConfigurationProvider,
      Provider<com.salesforce.android.sos.container.Container> mContainerProvider,
      Provider<com.salesforce.android.sos.capturer.ShareType> mShareTypeProvider,
      Provider<com.salesforce.android.sos.screen.ScaleManager> mScaleManagerProvider,
      Provider<com.salesforce.android.sos.client.SessionInfoSource> mSessionInfoSourceProvider,
      Provider<com.salesforce.android.sos.lifecycle.Lifecycle> mLifecycleProvider) {
    this.mContextProvider = mContextProvider;
    this.mBusProvider = mBusProvider;
    this.mConfigurationProvider = mConfigurationProvider;
    this.mContainerProvider = mContainerProvider;
    this.mShareTypeProvider = mShareTypeProvider;
    this.mScaleManagerProvider = mScaleManagerProvider;
    this.mSessionInfoSourceProvider = mSessionInfoSourceProvider;
    this.mLifecycleProvider = mLifecycleProvider;
  }

  public static MembersInjector<ContainerManager> create(
      Provider<android.content.Context> mContextProvider,
      Provider<EventBus> mBusProvider,
      Provider<com.salesforce.android.sos.api.SosConfiguration> mConfigurationProvider,
      Provider<com.salesforce.android.sos.container.Container> mContainerProvider,
      Provider<com.salesforce.android.sos.capturer.ShareType> mShareTypeProvider,
      Provider<com.salesforce.android.sos.screen.ScaleManager> mScaleManagerProvider,
      Provider<com.salesforce.android.sos.client.SessionInfoSource> mSessionInfoSourceProvider,
      Provider<com.salesforce.android.sos.lifecycle.Lifecycle> mLifecycleProvider) {
    return new ContainerManager_MembersInjector(mContextProvider, mBusProvider, mConfigurationProvider, mContainerProvider, mShareTypeProvider, mScaleManagerProvider, mSessionInfoSourceProvider, mLifecycleProvider);
  }

  @Override
  public void injectMembers(ContainerManager instance) {
    // Fails fast with a message naming the cause instead of failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get runs anew per injection, so whether instances are shared depends on each provider's
    // scoping, not on this class.
    instance.mContext = mContextProvider.get();
    instance.mBus = mBusProvider.get();
    instance.mConfiguration = mConfigurationProvider.get();
    // May assign null; ContainerManager null-checks mContainer only in its orientation,
    // camera-toggle and camera-swap handlers.
    instance.mContainer = mContainerProvider.get();
    instance.mShareType = mShareTypeProvider.get();
    instance.mScaleManager = mScaleManagerProvider.get();
    instance.mSessionInfoSource = mSessionInfoSourceProvider.get();
    // The manager reads mLifecycle only in the camera-toggle handler, to check for the CONNECTED
    // state before setting the context message.
    instance.mLifecycle = mLifecycleProvider.get();
  }
}
