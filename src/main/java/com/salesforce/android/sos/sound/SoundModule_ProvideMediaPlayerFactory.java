package com.salesforce.android.sos.sound;

import android.media.MediaPlayer;

import m.b.a;

public final class SoundModule_ProvideMediaPlayerFactory implements a<MediaPlayer> {
  public final SoundModule module;

  public SoundModule_ProvideMediaPlayerFactory(SoundModule module) {
    this.module = module;
  }

  @Override
  public MediaPlayer get() {
    MediaPlayer result = module.provideMediaPlayer();
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static a<MediaPlayer> create(SoundModule module) {
    return new SoundModule_ProvideMediaPlayerFactory(module);
  }
}
