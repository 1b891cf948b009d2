/*
 * Dagger factory that builds a new SoundManager on each get call and fills its fields through the
 * supplied members injector before returning it.
 */
package com.salesforce.android.sos.sound;

import dagger.MembersInjector;

import dagger.internal.Factory;

public final class SoundManager_Factory implements Factory<SoundManager> {
  public final MembersInjector<SoundManager> membersInjector;

  public SoundManager_Factory(MembersInjector<SoundManager> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public SoundManager get() {
    SoundManager instance = new SoundManager();
    // Fields must be injected before the instance is handed out, because setup reads
    // mConfiguration and then uses mBus and mSoundPlayer.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SoundManager> create(MembersInjector<SoundManager> membersInjector) {
    return new SoundManager_Factory(membersInjector);
  }
}
