/*
 * Fills a Client's dependency fields after construction. It holds one Provider per field, and
 * injectMembers copies each provider's current value into the matching public field of the given
 * Client. Client dereferences these fields in setup, teardown, buildInitialMeta and its event
 * handlers. Injection must therefore finish before setup registers the client on the bus.
 */
package com.salesforce.android.sos.client;

import javax.inject.Provider;

import com.salesforce.android.sos.api.SosConfiguration;
import com.salesforce.android.sos.camera.BaseCamera;
import com.salesforce.android.sos.capturer.ShareType;
import com.salesforce.android.sos.screen.OrientationSource;
import com.salesforce.android.sos.screen.ScaleManager;
import com.salesforce.android.sos.service.SosService;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

public final class Client_MembersInjector implements MembersInjector<Client> {
  public final Provider<EventBus> mBusProvider;

  public final Provider<SosConfiguration> mConfigurationProvider;

  public final Provider<SosService> mServiceProvider;

  public final Provider<ShareType> mShareTypeProvider;

  public final Provider<ScaleManager> mScaleManagerProvider;

  public final Provider<OrientationSource> mOrientationProvider;

  public final Provider<BaseCamera> mCameraProvider;

  public Client_MembersInjector(
      Provider<EventBus> mBusProvider,
      Provider<SosConfiguration> mConfigurationProvider,
      Provider<SosService> mServiceProvider,
      Provider<ShareType> mShareTypeProvider,
      Provider<ScaleManager> mScaleManagerProvider,
      Provider<OrientationSource> mOrientationProvider,
      Provider<BaseCamera> mCameraProvider) {
    this.mBusProvider = mBusProvider;
    this.mConfigurationProvider = mConfigurationProvider;
    this.mServiceProvider = mServiceProvider;
    this.mShareTypeProvider = mShareTypeProvider;
    this.mScaleManagerProvider = mScaleManagerProvider;
    this.mOrientationProvider = mOrientationProvider;
    this.mCameraProvider = mCameraProvider;
  }

  @Override
  public void injectMembers(Client instance) {
    // A null instance is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field takes the value that get() returns at the time of injection. Calling
    // injectMembers again on the same instance reassigns every field.
    instance.mBus = mBusProvider.get();
    instance.mConfiguration = mConfigurationProvider.get();
    // mService supplies the resources, the background tracker and the agent dimensions that Client
    // reads when it builds meta patches.
    instance.mService = mServiceProvider.get();
    instance.mShareType = mShareTypeProvider.get();
    instance.mScaleManager = mScaleManagerProvider.get();
    instance.mOrientation = mOrientationProvider.get();
    instance.mCamera = mCameraProvider.get();
  }

  /**
   * Static helper that does the same as calling the constructor. Its parameter order must match
   * the constructor's.
   */
  public static MembersInjector<Client> create(
      Provider<EventBus> mBusProvider,
      Provider<SosConfiguration> mConfigurationProvider,
      Provider<SosService> mServiceProvider,
      Provider<ShareType> mShareTypeProvider,
      Provider<ScaleManager> mScaleManagerProvider,
      Provider<OrientationSource> mOrientationProvider,
      Provider<BaseCamera> mCameraProvider) {
    return new Client_MembersInjector(
        mBusProvider,
        mConfigurationProvider,
        mServiceProvider,
        mShareTypeProvider,
        mScaleManagerProvider,
        mOrientationProvider,
        mCameraProvider);
  }
}
