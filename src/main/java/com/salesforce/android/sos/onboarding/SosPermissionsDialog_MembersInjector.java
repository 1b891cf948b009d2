/*
 * Dagger members injector for SosPermissionsDialog. It runs the AppCompatActivity injector on the
 * instance first, then fills the five dialog fields from their providers. create builds it from
 * one provider per field, and injectMembers pulls a fresh value from each provider on every call.
 */
package com.salesforce.android.sos.onboarding;

import javax.inject.Provider;

import android.graphics.Typeface;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Set;

import dagger.MembersInjector;

public final class SosPermissionsDialog_MembersInjector implements MembersInjector<SosPermissionsDialog> {
  public final MembersInjector<AppCompatActivity> supertypeInjector;

  /**
   * Supplies the object the dialog asks for grant state, denial records and the denied alert.
   */
  public final Provider<Permissions> mPermissionsProvider;

  public final Provider<Typeface> mTypefaceProvider;

  public final Provider<SosPermissionsDialog.Listener> mListenerProvider;

  public final Provider<Integer> mPermissionRequestCodeProvider;

  public final Provider<Set<String>> mInitialPermissionsProvider;

  public SosPermissionsDialog_MembersInjector(
      MembersInjector<AppCompatActivity> supertypeInjector,
      Provider<Permissions> mPermissionsProvider,
      Provider<Typeface> mTypefaceProvider,
      Provider<SosPermissionsDialog.Listener> mListenerProvider,
      Provider<Integer> mPermissionRequestCodeProvider,
      Provider<Set<String>> mInitialPermissionsProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPermissionsProvider = mPermissionsProvider;
    this.mTypefaceProvider = mTypefaceProvider;
    this.mListenerProvider = mListenerProvider;
    this.mPermissionRequestCodeProvider = mPermissionRequestCodeProvider;
    this.mInitialPermissionsProvider = mInitialPermissionsProvider;
  }

  public static MembersInjector<SosPermissionsDialog> create(
      MembersInjector<AppCompatActivity> supertypeInjector,
      Provider<Permissions> mPermissionsProvider,
      Provider<Typeface> mTypefaceProvider,
      Provider<SosPermissionsDialog.Listener> mListenerProvider,
      Provider<Integer> mPermissionRequestCodeProvider,
      Provider<Set<String>> mInitialPermissionsProvider) {
    return new SosPermissionsDialog_MembersInjector(supertypeInjector, mPermissionsProvider, mTypefaceProvider, mListenerProvider, mPermissionRequestCodeProvider, mInitialPermissionsProvider);
  }

  @Override
  public void injectMembers(SosPermissionsDialog instance) {
    // Null targets are rejected before any injection work starts.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members go first; a throw here or from any provider leaves the later fields
    // unset.
    supertypeInjector.injectMembers(instance);
    instance.mPermissions = mPermissionsProvider.get();
    instance.mTypeface = mTypefaceProvider.get();
    instance.mListener = mListenerProvider.get();
    // get returns an Integer that is unboxed into the int field here, so a provider returning null
    // fails with a NullPointerException at this point.
    instance.mPermissionRequestCode = mPermissionRequestCodeProvider.get();
    // The dialog uses this set to decide which buttons to build and which permissions to check on
    // resume, so it must be injected before onCreate runs.
    instance.mInitialPermissions = mInitialPermissionsProvider.get();
  }
}
