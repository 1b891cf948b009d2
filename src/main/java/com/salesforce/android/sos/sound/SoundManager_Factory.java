package com.salesforce.android.sos.sound;

import m.b.a;

public final class SoundManager_Factory implements a<SoundManager> {
  public final m.a<SoundManager> membersInjector;

  public SoundManager_Factory(m.a<SoundManager> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public SoundManager get() {
    SoundManager instance = new SoundManager();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static a<SoundManager> create(m.a<SoundManager> membersInjector) {
    return new SoundManager_Factory(membersInjector);
  }
}
