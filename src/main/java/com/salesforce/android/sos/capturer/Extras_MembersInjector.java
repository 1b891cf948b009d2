/*
 * Fills Extras.mHandler from mHandlerProvider. Extras_Factory calls this right after construction,
 * so the handler is in place before any add posts to it.
 */
package com.salesforce.android.sos.capturer;

import javax.inject.Provider;

import android.os.Handler;

import dagger.MembersInjector;

public final class Extras_MembersInjector implements MembersInjector<Extras> {
  public final Provider<Handler> mHandlerProvider;

  public Extras_MembersInjector(Provider<Handler> mHandlerProvider) {
    this.mHandlerProvider = mHandlerProvider;
  }

  @Override
  public void injectMembers(Extras instance) {
    // A null target is rejected up front instead of failing on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mHandler = mHandlerProvider.get();
  }

  public static MembersInjector<Extras> create(Provider<Handler> mHandlerProvider) {
    return new Extras_MembersInjector(mHandlerProvider);
  }
}
