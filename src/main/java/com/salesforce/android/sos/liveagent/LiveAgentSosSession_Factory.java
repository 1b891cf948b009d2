/*
 * Builds a LiveAgentSosSession for Dagger from nine injected providers and injectors. Each get
 * call fetches a fresh value from each of the eight providers, passes them to the session
 * constructor in parameter order, then runs member injection on the new instance before returning
 * it. Because injection follows construction, nothing it supplies is available while the
 * constructor runs. create is a static shortcut that forwards its arguments to the constructor.
 */
package com.salesforce.android.sos.liveagent;

import com.salesforce.android.sos.api.SosOptions;
import com.salesforce.android.sos.client.VersionInformation;
import com.salesforce.android.sos.liveagent.request.SosRequestFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;

import e.l.a.a.a.b.d;
import e.l.a.a.a.b.i.b;

import javax.inject.Provider;

import de.greenrobot.event.EventBus;

public final class LiveAgentSosSession_Factory implements Factory<LiveAgentSosSession> {
  /**
   * Applied to each new instance in get(), after its constructor has returned.
   */
  public final MembersInjector<LiveAgentSosSession> membersInjector;

  public final Provider<SosOptions> sosOptionsProvider;

  public final Provider<VersionInformation> versionInformationProvider;

  public final Provider<e.l.a.a.a.b.a.a_2> liveAgentClientBuilderProvider;

  public final Provider<d.a> liveAgentSessionBuilderProvider;

  public final Provider<b.c> liveAgentQueueBuilderProvider;

  public final Provider<e.l.a.a.a.b.j.a> affinityTokenInterceptorProvider;

  public final Provider<SosRequestFactory> sosRequestFactoryProvider;

  public final Provider<EventBus> busProvider;

  /**
   * Only stores the providers; nothing is fetched until get() is called.
   */
  public LiveAgentSosSession_Factory(MembersInjector<LiveAgentSosSession> membersInjector,
      Provider<SosOptions> sosOptionsProvider,
      Provider<VersionInformation> versionInformationProvider,
      Provider<e.l.a.a.a.b.a.a_2> liveAgentClientBuilderProvider,
      Provider<d.a> liveAgentSessionBuilderProvider,
      Provider<b.c> liveAgentQueueBuilderProvider,
      Provider<e.l.a.a.a.b.j.a> affinityTokenInterceptorProvider,
      Provider<SosRequestFactory> sosRequestFactoryProvider,
      Provider<EventBus> busProvider) {
    this.membersInjector = membersInjector;
    this.sosOptionsProvider = sosOptionsProvider;
    this.versionInformationProvider = versionInformationProvider;
    this.liveAgentClientBuilderProvider = liveAgentClientBuilderProvider;
    this.liveAgentSessionBuilderProvider = liveAgentSessionBuilderProvider;
    this.liveAgentQueueBuilderProvider = liveAgentQueueBuilderProvider;
    this.affinityTokenInterceptorProvider = affinityTokenInterceptorProvider;
    this.sosRequestFactoryProvider = sosRequestFactoryProvider;
    this.busProvider = busProvider;
  }

  @Override
  public LiveAgentSosSession get() {
    // Every call builds a separate session from whatever the providers return at that moment; the
    // constructor itself catches builder failures, so a failed connection still yields an
    // instance.
    LiveAgentSosSession instance = new LiveAgentSosSession(sosOptionsProvider.get(), versionInformationProvider.get(), liveAgentClientBuilderProvider.get(), liveAgentSessionBuilderProvider.get(), liveAgentQueueBuilderProvider.get(), affinityTokenInterceptorProvider.get(), sosRequestFactoryProvider.get(), busProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Argument order must match the constructor's, since they are forwarded positionally.
   */
  public static Factory<LiveAgentSosSession> create(
      MembersInjector<LiveAgentSosSession> membersInjector, Provider<SosOptions> sosOptionsProvider,
      Provider<VersionInformation> versionInformationProvider,
      Provider<e.l.a.a.a.b.a.a_2> liveAgentClientBuilderProvider,
      Provider<d.a> liveAgentSessionBuilderProvider,
      Provider<b.c> liveAgentQueueBuilderProvider,
      Provider<e.l.a.a.a.b.j.a> affinityTokenInterceptorProvider,
      Provider<SosRequestFactory> sosRequestFactoryProvider, Provider<EventBus> busProvider) {
    return new LiveAgentSosSession_Factory(membersInjector, sosOptionsProvider, versionInformationProvider, liveAgentClientBuilderProvider, liveAgentSessionBuilderProvider, liveAgentQueueBuilderProvider, affinityTokenInterceptorProvider, sosRequestFactoryProvider, busProvider);
  }
}
