package com.salesforce.android.sos.onboarding;

import android.content.Context;
import android.content.SharedPreferences;

import com.salesforce.android.sos.service.Injector;

import m.a;

import n.a.a.c;

public final class OnboardingManager_MembersInjector
    implements a<OnboardingManager> {
  public final r.a.a<c> mBusProvider;

  public final r.a.a<Context> mContextProvider;

  public final r.a.a<Injector> mInjectorProvider;

  public final r.a.a<SharedPreferences> mSharedPreferencesProvider;

  public OnboardingManager_MembersInjector(
      r.a.a<c> mBusProvider,
      r.a.a<Context> mContextProvider,
      r.a.a<Injector> mInjectorProvider,
      r.a.a<SharedPreferences> mSharedPreferencesProvider) {
    this.mBusProvider = mBusProvider;
    this.mContextProvider = mContextProvider;
    this.mInjectorProvider = mInjectorProvider;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  @Override
  public void injectMembers(OnboardingManager instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mBus = mBusProvider.get();
    instance.mContext = mContextProvider.get();
    instance.mInjector = mInjectorProvider.get();
    instance.mSharedPreferences = mSharedPreferencesProvider.get();
  }

  public static a<OnboardingManager> create(
      r.a.a<c> mBusProvider,
      r.a.a<Context> mContextProvider,
      r.a.a<Injector> mInjectorProvider,
      r.a.a<SharedPreferences> mSharedPreferencesProvider) {
    return new OnboardingManager_MembersInjector(
        mBusProvider, mContextProvider, mInjectorProvider, mSharedPreferencesProvider);
  }
}
