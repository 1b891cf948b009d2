package com.salesforce.android.sos.video;

import m.b.a;

public final class VideoManager_Factory implements a<VideoManager> {
  public final m.a<VideoManager> membersInjector;

  public VideoManager_Factory(m.a<VideoManager> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public VideoManager get() {
    VideoManager instance = new VideoManager();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static a<VideoManager> create(m.a<VideoManager> membersInjector) {
    return new VideoManager_Factory(membersInjector);
  }
}
