/*
 * Copies one value from each of four providers into an OnboardingManager's bus, context, injector
 * and preference fields. The providers are kept and queried again on every injectMembers call, so
 * whether managers share these objects depends on the providers passed to the constructor or
 * create.
 */
package com.salesforce.android.sos.onboarding;

import javax.inject.Provider;

import android.content.Context;
import android.content.SharedPreferences;

import com.salesforce.android.sos.service.Injector;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

public final class OnboardingManager_MembersInjector
    implements MembersInjector<OnboardingManager> {
  public final Provider<EventBus> mBusProvider;

  public final Provider<Context> mContextProvider;

  public final Provider<Injector> mInjectorProvider;

  public final Provider<SharedPreferences> mSharedPreferencesProvider;

  public OnboardingManager_MembersInjector(
      Provider<EventBus> mBusProvider,
      Provider<Context> mContextProvider,
      Provider<Injector> mInjectorProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mBusProvider = mBusProvider;
    this.mContextProvider = mContextProvider;
    this.mInjectorProvider = mInjectorProvider;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  @Override
  public void injectMembers(OnboardingManager instance) {
    // A null target fails at once with a message naming the problem, before any provider is
    // queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is queried once per call; the manager only reads these fields later, in setup
    // and its handlers, so the assignment order does not matter to it.
    instance.mBus = mBusProvider.get();
    instance.mContext = mContextProvider.get();
    instance.mInjector = mInjectorProvider.get();
    instance.mSharedPreferences = mSharedPreferencesProvider.get();
  }

  /**
   * Static entry point equivalent to the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<OnboardingManager> create(
      Provider<EventBus> mBusProvider,
      Provider<Context> mContextProvider,
      Provider<Injector> mInjectorProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new OnboardingManager_MembersInjector(
        mBusProvider, mContextProvider, mInjectorProvider, mSharedPreferencesProvider);
  }
}
