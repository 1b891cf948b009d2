/*
 * Fills the six injectable fields of an existing PermissionsManager from Dagger providers. create
 * builds the injector from one Provider per field, and injectMembers then asks each provider for a
 * value with get on every call. Whether two managers share the same objects therefore depends on
 * how those providers are scoped. The fields are written directly, so they must stay reachable
 * from this package.
 */
package com.salesforce.android.sos.onboarding;

import javax.inject.Provider;

import android.content.Context;
import android.content.SharedPreferences;

import com.salesforce.android.sos.service.Injector;
import com.salesforce.android.sos.tracker.ActivitySource;

import java.util.Set;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

public final class PermissionsManager_MembersInjector implements MembersInjector<PermissionsManager> {
  public final Provider<EventBus> mBusProvider;

  public final Provider<Context> mContextProvider;

  public final Provider<Injector> mInjectorProvider;

  public final Provider<ActivitySource> mActivitySourceProvider;

  public final Provider<SharedPreferences> mSharedPreferencesProvider;

  public final Provider<Set<String>> mInitialPermissionsProvider;

  public PermissionsManager_MembersInjector(Provider<EventBus> mBusProvider,
      Provider<Context> mContextProvider,
      Provider<Injector> mInjectorProvider,
      Provider<ActivitySource> mActivitySourceProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<Set<String>> mInitialPermissionsProvider) {
    this.mBusProvider = mBusProvider;
    this.mContextProvider = mContextProvider;
    this.mInjectorProvider = mInjectorProvider;
    this.mActivitySourceProvider = mActivitySourceProvider;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.mInitialPermissionsProvider = mInitialPermissionsProvider;
  }

  /**
   * Static factory equivalent to the constructor; its parameters come in the same order as the
   * fields they fill.
   */
  public static MembersInjector<PermissionsManager> create(
      Provider<EventBus> mBusProvider,
      Provider<Context> mContextProvider,
      Provider<Injector> mInjectorProvider,
      Provider<ActivitySource> mActivitySourceProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<Set<String>> mInitialPermissionsProvider) {
    return new PermissionsManager_MembersInjector(mBusProvider, mContextProvider, mInjectorProvider, mActivitySourceProvider, mSharedPreferencesProvider, mInitialPermissionsProvider);
  }

  @Override
  public void injectMembers(PermissionsManager instance) {
    // A null target is rejected with a NullPointerException before any provider is asked, so no
    // provider runs for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers run one at a time in field order; if one throws, the fields before it are already
    // set and the ones after it are left untouched.
    instance.mBus = mBusProvider.get();
    instance.mContext = mContextProvider.get();
    instance.mInjector = mInjectorProvider.get();
    instance.mActivitySource = mActivitySourceProvider.get();
    instance.mSharedPreferences = mSharedPreferencesProvider.get();
    instance.mInitialPermissions = mInitialPermissionsProvider.get();
  }
}
