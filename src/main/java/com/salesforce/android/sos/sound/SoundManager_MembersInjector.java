package com.salesforce.android.sos.sound;

import com.salesforce.android.sos.api.SosConfiguration;

import m.a;

import n.a.a.c;

public final class SoundManager_MembersInjector implements a<SoundManager> {
 
  public final r.a.a<c> mBusProvider;
  public final r.a.a<SoundPlayer> mSoundPlayerProvider;
  public final r.a.a<SosConfiguration> mConfigurationProvider;

  public SoundManager_MembersInjector(
      r.a.a<c> mBusProvider,
      r.a.a<SoundPlayer> mSoundPlayerProvider,
      r.a.a<SosConfiguration> mConfigurationProvider) {

    this.mBusProvider = mBusProvider;
    this.mSoundPlayerProvider = mSoundPlayerProvider;
    this.mConfigurationProvider = mConfigurationProvider;
  }

  public static a<SoundManager> create(
      r.a.a<c> mBusProvider,
      r.a.a<SoundPlayer> mSoundPlayerProvider,
      r.a.a<SosConfiguration> mConfigurationProvider) {
    return new SoundManager_MembersInjector(
        mBusProvider, mSoundPlayerProvider, mConfigurationProvider);
  }

  @Override
  public void injectMembers(SoundManager instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mBus = mBusProvider.get();
    instance.mSoundPlayer = mSoundPlayerProvider.get();
    instance.mConfiguration = mConfigurationProvider.get();
  }
}
