/*
 * Gives an AVAudioLevelListener its event bus from a provider; the factory calls this right after
 * construction.
 */
package com.salesforce.android.sos.av;

import dagger.MembersInjector;
import de.greenrobot.event.EventBus;
import javax.inject.Provider;

public final class AVAudioLevelListener_MembersInjector implements MembersInjector<AVAudioLevelListener> {
  public final Provider<EventBus> mBusProvider;

  public AVAudioLevelListener_MembersInjector(Provider<EventBus> mBusProvider) {
    this.mBusProvider = mBusProvider;
  }

  @Override
  public void injectMembers(AVAudioLevelListener instance) {
    // A null target is refused with a clear message rather than failing at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so whether listeners share one bus depends on how
    // that provider is bound.
    instance.mBus = mBusProvider.get();
  }

  public static MembersInjector<AVAudioLevelListener> create(Provider<EventBus> mBusProvider) {
    return new AVAudioLevelListener_MembersInjector(mBusProvider);
  }
}
