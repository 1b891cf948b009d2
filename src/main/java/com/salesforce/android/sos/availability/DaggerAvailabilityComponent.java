/*
 * Wires up AvailabilityPoller construction for Dagger. The builder supplies the two modules, and
 * initialize turns them into providers once. getPoller then asks the poller provider, which
 * constructs and injects a new poller on each call. AvailabilityPoller.getInstance keeps the first
 * result in a static field, so the single shared poller comes from that cache rather than from
 * this component.
 */
package com.salesforce.android.sos.availability;

import dagger.internal.DoubleCheck;

import android.os.Handler;

import com.google.gson.Gson;
import com.salesforce.android.sos.http.HttpModule;
import com.salesforce.android.sos.http.HttpModule_ProvideHttpClientFactory;
import com.salesforce.android.sos.http.HttpModule_ProvideJobQueueFactory;

import e.l.a.a.a.e.h.d;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAvailabilityComponent implements AvailabilityComponent {
  public Provider<Gson> provideGsonProvider;

  public Provider<e.l.a.a.a.a.a> provideHttpClientProvider;

  public Provider<Handler> provideHandlerProvider;

  public Provider<d> provideJobQueueProvider;

  public MembersInjector<AvailabilityPoller> availabilityPollerMembersInjector;

  public Provider<AvailabilityPoller> availabilityPollerProvider;

  private DaggerAvailabilityComponent(Builder builder) {  initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static AvailabilityComponent create() {
    return new Builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideGsonProvider = AvailabilityModule_ProvideGsonFactory.create(builder.availabilityModule);
    // DoubleCheck memoizes the HTTP client, and likewise the job queue below, per component
    // instance, so every poller from this component shares them. Gson and Handler are left
    // unwrapped and are rebuilt on each injection.
    this.provideHttpClientProvider = DoubleCheck.provider(HttpModule_ProvideHttpClientFactory.create(builder.httpModule));
    this.provideHandlerProvider = AvailabilityModule_ProvideHandlerFactory.create(builder.availabilityModule);
    this.provideJobQueueProvider = DoubleCheck.provider(HttpModule_ProvideJobQueueFactory.create(builder.httpModule));
    // The order of assignments matters. The injector captures the four providers assigned above,
    // and the poller factory captures the injector.
    this.availabilityPollerMembersInjector = AvailabilityPoller_MembersInjector.create(provideGsonProvider, provideHttpClientProvider, provideHandlerProvider, provideJobQueueProvider);
    this.availabilityPollerProvider = AvailabilityPoller_Factory.create(availabilityPollerMembersInjector);
  }

  @Override
  public AvailabilityPoller getPoller() {
    // Returns a new poller on each call, because availabilityPollerProvider is not wrapped in
    // DoubleCheck.
    return availabilityPollerProvider.get();
  }

  public static final class Builder {
    public AvailabilityModule availabilityModule;

    public HttpModule httpModule;

    private Builder() {
    }

    public AvailabilityComponent build() {
      // Unset modules default to fresh instances, so build works even if no setter was called, as
      // in create.
      if (availabilityModule == null) {
        this.availabilityModule = new AvailabilityModule();
      }
      if (httpModule == null) {
        this.httpModule = new HttpModule();
      }
      return new DaggerAvailabilityComponent(this);
    }

    public Builder availabilityModule(AvailabilityModule availabilityModule) {
      // An explicit null is an error here, rather than being quietly replaced by the default
      // module in build.
      if (availabilityModule == null) {
        throw new NullPointerException("availabilityModule");
      }
      this.availabilityModule = availabilityModule;
      return this;
    }

    public Builder httpModule(HttpModule httpModule) {
      if (httpModule == null) {
        throw new NullPointerException("httpModule");
      }
      this.httpModule = httpModule;
      return this;
    }
  }
}
