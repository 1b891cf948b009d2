/*
 * Makes an AVAudioLevelListener for Dagger: it builds the listener with no arguments and then has
 * the members injector fill its fields.
 */
package com.salesforce.android.sos.av;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AVAudioLevelListener_Factory implements Factory<AVAudioLevelListener> {
  public final MembersInjector<AVAudioLevelListener> membersInjector;

  public AVAudioLevelListener_Factory(MembersInjector<AVAudioLevelListener> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public AVAudioLevelListener get() {
    AVAudioLevelListener instance = new AVAudioLevelListener();
    // Without this step mBus stays null, and the first audio level update would throw on
    // mBus.post.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AVAudioLevelListener> create(MembersInjector<AVAudioLevelListener> membersInjector) {
    return new AVAudioLevelListener_Factory(membersInjector);
  }
}
