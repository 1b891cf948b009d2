/*
 * Dagger factory that creates a new SoundPlayer on each get call and injects its context,
 * configuration and media player before returning it.
 */
package com.salesforce.android.sos.sound;

import dagger.MembersInjector;

import dagger.internal.Factory;

public final class SoundPlayer_Factory implements Factory<SoundPlayer> {
  public final MembersInjector<SoundPlayer> membersInjector;

  public SoundPlayer_Factory(MembersInjector<SoundPlayer> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public SoundPlayer get() {
    SoundPlayer instance = new SoundPlayer();
    // Injection must come before use, because setup and play dereference mMediaPlayer.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SoundPlayer> create(MembersInjector<SoundPlayer> membersInjector) {
    return new SoundPlayer_Factory(membersInjector);
  }
}
