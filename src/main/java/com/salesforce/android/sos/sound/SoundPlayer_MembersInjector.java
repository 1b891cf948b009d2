/*
 * Fills a SoundPlayer's context, configuration and MediaPlayer fields from three Dagger providers.
 * create only wraps the providers. Each injectMembers call draws one value from every provider.
 * With a provider that builds a new MediaPlayer per call, each injected SoundPlayer therefore gets
 * its own player.
 */
package com.salesforce.android.sos.sound;

import javax.inject.Provider;

import android.content.Context;
import android.media.MediaPlayer;

import com.salesforce.android.sos.api.SosConfiguration;

import dagger.MembersInjector;

public final class SoundPlayer_MembersInjector implements MembersInjector<SoundPlayer> {
   
  public final Provider<Context> mContextProvider;
  public final Provider<SosConfiguration> mConfigurationProvider;
  public final Provider<MediaPlayer> mMediaPlayerProvider;

  public SoundPlayer_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<SosConfiguration> mConfigurationProvider,
      Provider<MediaPlayer> mMediaPlayerProvider) {

    this.mContextProvider = mContextProvider;
    this.mConfigurationProvider = mConfigurationProvider;
    this.mMediaPlayerProvider = mMediaPlayerProvider;
  }

  public static MembersInjector<SoundPlayer> create(
      Provider<Context> mContextProvider,
      Provider<SosConfiguration> mConfigurationProvider,
      Provider<MediaPlayer> mMediaPlayerProvider) {
    return new SoundPlayer_MembersInjector(
        mContextProvider, mConfigurationProvider, mMediaPlayerProvider);
  }

  @Override
  public void injectMembers(SoundPlayer instance) {
    // Rejects a null target with a NullPointerException before touching any provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mContext = mContextProvider.get();
    instance.mConfiguration = mConfigurationProvider.get();
    // The MediaPlayer is injected last. SoundPlayer reads none of these fields until setup,
    // isPlaying or play is called.
    instance.mMediaPlayer = mMediaPlayerProvider.get();
  }
}
