package com.salesforce.android.sos.sound;

import android.content.Context;
import android.media.MediaPlayer;

import com.salesforce.android.sos.api.SosConfiguration;

import m.a;

public final class SoundPlayer_MembersInjector implements a<SoundPlayer> {
   
  public final r.a.a<Context> mContextProvider;
  public final r.a.a<SosConfiguration> mConfigurationProvider;
  public final r.a.a<MediaPlayer> mMediaPlayerProvider;

  public SoundPlayer_MembersInjector(
      r.a.a<Context> mContextProvider,
      r.a.a<SosConfiguration> mConfigurationProvider,
      r.a.a<MediaPlayer> mMediaPlayerProvider) {

    this.mContextProvider = mContextProvider;
    this.mConfigurationProvider = mConfigurationProvider;
    this.mMediaPlayerProvider = mMediaPlayerProvider;
  }

  public static a<SoundPlayer> create(
      r.a.a<Context> mContextProvider,
      r.a.a<SosConfiguration> mConfigurationProvider,
      r.a.a<MediaPlayer> mMediaPlayerProvider) {
    return new SoundPlayer_MembersInjector(
        mContextProvider, mConfigurationProvider, mMediaPlayerProvider);
  }

  @Override
  public void injectMembers(SoundPlayer instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mContext = mContextProvider.get();
    instance.mConfiguration = mConfigurationProvider.get();
    instance.mMediaPlayer = mMediaPlayerProvider.get();
  }
}
