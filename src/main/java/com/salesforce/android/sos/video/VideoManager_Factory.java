/*
 * Dagger factory for VideoManager: get builds each instance with the no-argument constructor, then
 * runs the members injector on it, so the injected fields are set before the instance is returned.
 */
package com.salesforce.android.sos.video;

import dagger.MembersInjector;

import dagger.internal.Factory;

public final class VideoManager_Factory implements Factory<VideoManager> {
  public final MembersInjector<VideoManager> membersInjector;

  public VideoManager_Factory(MembersInjector<VideoManager> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public VideoManager get() {
    VideoManager instance = new VideoManager();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<VideoManager> create(MembersInjector<VideoManager> membersInjector) {
    return new VideoManager_Factory(membersInjector);
  }
}
