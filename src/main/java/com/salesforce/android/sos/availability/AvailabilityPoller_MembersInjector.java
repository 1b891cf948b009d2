/*
 * Fills the injectable fields of an existing AvailabilityPoller from four providers.
 * DaggerAvailabilityComponent supplies the providers, and AvailabilityPoller_Factory calls
 * injectMembers on each poller it constructs. Whether two pollers share an object depends on the
 * provider: the component wraps the HTTP client and job-queue providers in DoubleCheck, but not
 * the Gson and Handler ones.
 */
package com.salesforce.android.sos.availability;

import android.os.Handler;

import com.google.gson.Gson;

import e.l.a.a.a.e.h.d;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AvailabilityPoller_MembersInjector implements MembersInjector<AvailabilityPoller> {
  public final Provider<Gson> mGsonProvider;

  public final Provider<e.l.a.a.a.a.a> mHttpClientProvider;

  public final Provider<Handler> mHandlerProvider;

  public final Provider<d> mJobQueueProvider;

  public AvailabilityPoller_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<e.l.a.a.a.a.a> mHttpClientProvider, Provider<Handler> mHandlerProvider,
      Provider<d> mJobQueueProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mHttpClientProvider = mHttpClientProvider;
    this.mHandlerProvider = mHandlerProvider;
    this.mJobQueueProvider = mJobQueueProvider;
  }

  @Override
  public void injectMembers(AvailabilityPoller instance) {
    // A null instance is rejected up front, so none of the fields is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked once per injection. A poller therefore gets a fresh Gson and Handler,
    // but the same HTTP client and job queue as any other poller from the same component.
    instance.mGson = mGsonProvider.get();
    instance.mHttpClient = mHttpClientProvider.get();
    instance.mHandler = mHandlerProvider.get();
    instance.mJobQueue = mJobQueueProvider.get();
  }

  public static MembersInjector<AvailabilityPoller> create(Provider<Gson> mGsonProvider,
      Provider<e.l.a.a.a.a.a> mHttpClientProvider, Provider<Handler> mHandlerProvider,
      Provider<d> mJobQueueProvider) {
    return new AvailabilityPoller_MembersInjector(mGsonProvider, mHttpClientProvider, mHandlerProvider, mJobQueueProvider);
  }
}
