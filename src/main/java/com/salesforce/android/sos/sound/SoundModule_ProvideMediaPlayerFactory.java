/*
 * Dagger factory that delegates to the module for each MediaPlayer, so every get returns a newly
 * constructed player.
 */
package com.salesforce.android.sos.sound;

import android.media.MediaPlayer;

import dagger.internal.Factory;

public final class SoundModule_ProvideMediaPlayerFactory implements Factory<MediaPlayer> {
  public final SoundModule module;

  public SoundModule_ProvideMediaPlayerFactory(SoundModule module) {
    this.module = module;
  }

  @Override
  public MediaPlayer get() {
    MediaPlayer result = module.provideMediaPlayer();
    // A null from the module is rejected with a NullPointerException, because this provider is not
    // declared nullable.
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<MediaPlayer> create(SoundModule module) {
    return new SoundModule_ProvideMediaPlayerFactory(module);
  }
}
