/*
 * Fills a ShareTypeManager's event bus, configuration and camera validator from three providers.
 * Injection must come before the manager's setup, which registers on the bus and reads the
 * configuration and validator to choose the starting share type.
 */
package com.salesforce.android.sos.capturer;

import com.salesforce.android.sos.api.SosConfiguration;
import com.salesforce.android.sos.camera.CameraValidator;

import dagger.MembersInjector;

import javax.inject.Provider;

import de.greenrobot.event.EventBus;

public final class ShareTypeManager_MembersInjector implements MembersInjector<ShareTypeManager> {
  public final Provider<EventBus> mBusProvider;

  public final Provider<SosConfiguration> mConfigurationProvider;

  public final Provider<CameraValidator> mCameraValidatorProvider;

  public ShareTypeManager_MembersInjector(
      Provider<EventBus> busProvider,
      Provider<SosConfiguration> configurationProvider,
      Provider<CameraValidator> cameraValidatorProvider) {
    this.mBusProvider = busProvider;
    this.mConfigurationProvider = configurationProvider;
    this.mCameraValidatorProvider = cameraValidatorProvider;
  }

  public static MembersInjector<ShareTypeManager> create(
      Provider<EventBus> busProvider,
      Provider<SosConfiguration> configurationProvider,
      Provider<CameraValidator> cameraValidatorProvider) {
    return new ShareTypeManager_MembersInjector(
        busProvider, configurationProvider, cameraValidatorProvider);
  }

  @Override
  public void injectMembers(ShareTypeManager instance) {
    // A null target throws before any provider is used. Otherwise each call fetches all three
    // values again, in field order, and overwrites the fields.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mBus = mBusProvider.get();
    instance.mConfiguration = mConfigurationProvider.get();
    instance.mCameraValidator = mCameraValidatorProvider.get();
  }
}
