/*
 * Fills a SoundManager's bus, sound player and configuration fields from three Dagger providers.
 * The static create method only wraps the providers. Each injectMembers call asks every provider
 * for a value, so whether instances are shared depends on how those providers are bound.
 */
package com.salesforce.android.sos.sound;

import javax.inject.Provider;

import com.salesforce.android.sos.api.SosConfiguration;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

public final class SoundManager_MembersInjector implements MembersInjector<SoundManager> {
 
  public final Provider<EventBus> mBusProvider;
  public final Provider<SoundPlayer> mSoundPlayerProvider;
  public final Provider<SosConfiguration> mConfigurationProvider;

  public SoundManager_MembersInjector(
      Provider<EventBus> mBusProvider,
      Provider<SoundPlayer> mSoundPlayerProvider,
      Provider<SosConfiguration> mConfigurationProvider) {

    this.mBusProvider = mBusProvider;
    this.mSoundPlayerProvider = mSoundPlayerProvider;
    this.mConfigurationProvider = mConfigurationProvider;
  }

  public static MembersInjector<SoundManager> create(
      Provider<EventBus> mBusProvider,
      Provider<SoundPlayer> mSoundPlayerProvider,
      Provider<SosConfiguration> mConfigurationProvider) {
    return new SoundManager_MembersInjector(
        mBusProvider, mSoundPlayerProvider, mConfigurationProvider);
  }

  @Override
  public void injectMembers(SoundManager instance) {
    // A null target fails fast with a NullPointerException instead of injecting nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigns the bus, the player and then the configuration. All three must be set before setup,
    // which reads the configuration first and then uses the bus and player.
    instance.mBus = mBusProvider.get();
    instance.mSoundPlayer = mSoundPlayerProvider.get();
    instance.mConfiguration = mConfigurationProvider.get();
  }
}
