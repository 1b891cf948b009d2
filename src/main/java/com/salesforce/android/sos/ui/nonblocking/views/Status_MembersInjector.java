/*
 * Fills a Status's injected fields after construction. It first runs the FrameLayout supertype
 * injector, then sets mUxBus and mHandler from their providers. A fresh value is fetched from each
 * provider on every injectMembers call, and the Status_Factory path calls this right after it
 * constructs the view.
 */
package com.salesforce.android.sos.ui.nonblocking.views;

import javax.inject.Provider;

import android.os.Handler;
import android.widget.FrameLayout;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

public final class Status_MembersInjector implements MembersInjector<Status> {
  public final MembersInjector<FrameLayout> supertypeInjector;

  public final Provider<EventBus> mUxBusProvider;

  public final Provider<Handler> mHandlerProvider;

  public Status_MembersInjector(
      MembersInjector<FrameLayout> supertypeInjector,
      Provider<EventBus> mUxBusProvider,
      Provider<Handler> mHandlerProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mUxBusProvider = mUxBusProvider;
    this.mHandlerProvider = mHandlerProvider;
  }

  @Override
  public void injectMembers(Status instance) {
    // A null instance fails fast with a clear message before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype runs first, so any FrameLayout-level injection is in place before the Status
    // fields are set.
    supertypeInjector.injectMembers(instance);
    instance.mUxBus = mUxBusProvider.get();
    instance.mHandler = mHandlerProvider.get();
  }

  public static MembersInjector<Status> create(
      MembersInjector<FrameLayout> supertypeInjector,
      Provider<EventBus> mUxBusProvider,
      Provider<Handler> mHandlerProvider) {
    return new Status_MembersInjector(supertypeInjector, mUxBusProvider, mHandlerProvider);
  }
}
