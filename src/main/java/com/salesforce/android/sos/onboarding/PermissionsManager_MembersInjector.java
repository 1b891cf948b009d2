package com.salesforce.android.sos.onboarding;

import android.content.Context;
import android.content.SharedPreferences;

import com.salesforce.android.sos.service.Injector;
import com.salesforce.android.sos.tracker.ActivitySource;

import java.util.Set;

import m.a;

import n.a.a.c;

public final class PermissionsManager_MembersInjector implements a<PermissionsManager> {
  public final r.a.a<c> mBusProvider;

  public final r.a.a<Context> mContextProvider;

  public final r.a.a<Injector> mInjectorProvider;

  public final r.a.a<ActivitySource> mActivitySourceProvider;

  public final r.a.a<SharedPreferences> mSharedPreferencesProvider;

  public final r.a.a<Set<String>> mInitialPermissionsProvider;

  public PermissionsManager_MembersInjector(r.a.a<c> mBusProvider,
      r.a.a<Context> mContextProvider,
      r.a.a<Injector> mInjectorProvider,
      r.a.a<ActivitySource> mActivitySourceProvider,
      r.a.a<SharedPreferences> mSharedPreferencesProvider,
      r.a.a<Set<String>> mInitialPermissionsProvider) {
    this.mBusProvider = mBusProvider;
    this.mContextProvider = mContextProvider;
    this.mInjectorProvider = mInjectorProvider;
    this.mActivitySourceProvider = mActivitySourceProvider;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.mInitialPermissionsProvider = mInitialPermissionsProvider;
  }

  public static a<PermissionsManager> create(
      r.a.a<c> mBusProvider,
      r.a.a<Context> mContextProvider,
      r.a.a<Injector> mInjectorProvider,
      r.a.a<ActivitySource> mActivitySourceProvider,
      r.a.a<SharedPreferences> mSharedPreferencesProvider,
      r.a.a<Set<String>> mInitialPermissionsProvider) {
    return new PermissionsManager_MembersInjector(mBusProvider, mContextProvider, mInjectorProvider, mActivitySourceProvider, mSharedPreferencesProvider, mInitialPermissionsProvider);
  }

  @Override
  public void injectMembers(PermissionsManager instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mBus = mBusProvider.get();
    instance.mContext = mContextProvider.get();
    instance.mInjector = mInjectorProvider.get();
    instance.mActivitySource = mActivitySourceProvider.get();
    instance.mSharedPreferences = mSharedPreferencesProvider.get();
    instance.mInitialPermissions = mInitialPermissionsProvider.get();
  }
}
