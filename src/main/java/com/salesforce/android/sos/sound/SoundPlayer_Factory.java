package com.salesforce.android.sos.sound;

import m.b.a;

public final class SoundPlayer_Factory implements a<SoundPlayer> {
  public final m.a<SoundPlayer> membersInjector;

  public SoundPlayer_Factory(m.a<SoundPlayer> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public SoundPlayer get() {
    SoundPlayer instance = new SoundPlayer();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static a<SoundPlayer> create(m.a<SoundPlayer> membersInjector) {
    return new SoundPlayer_Factory(membersInjector);
  }
}
