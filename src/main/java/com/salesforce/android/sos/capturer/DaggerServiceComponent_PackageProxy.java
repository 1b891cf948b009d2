/*
 * Holds a members injector and a provider for NetworkTestRunnable as public fields. Nothing in
 * this class assigns them.
 */
package com.salesforce.android.sos.capturer;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DaggerServiceComponent_PackageProxy {
  public MembersInjector<NetworkTestRunnable> networkTestRunnableMembersInjector;
  public Provider<NetworkTestRunnable> networkTestRunnableProvider;
}
