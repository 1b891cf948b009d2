package com.salesforce.android.sos.onboarding;

import android.graphics.Typeface;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Set;

import m.a;

public final class SosPermissionsDialog_MembersInjector implements a<SosPermissionsDialog> {
  public final a<AppCompatActivity> supertypeInjector;

  public final r.a.a<Permissions> mPermissionsProvider;

  public final r.a.a<Typeface> mTypefaceProvider;

  public final r.a.a<SosPermissionsDialog.Listener> mListenerProvider;

  public final r.a.a<Integer> mPermissionRequestCodeProvider;

  public final r.a.a<Set<String>> mInitialPermissionsProvider;

  public SosPermissionsDialog_MembersInjector(
      a<AppCompatActivity> supertypeInjector,
      r.a.a<Permissions> mPermissionsProvider,
      r.a.a<Typeface> mTypefaceProvider,
      r.a.a<SosPermissionsDialog.Listener> mListenerProvider,
      r.a.a<Integer> mPermissionRequestCodeProvider,
      r.a.a<Set<String>> mInitialPermissionsProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPermissionsProvider = mPermissionsProvider;
    this.mTypefaceProvider = mTypefaceProvider;
    this.mListenerProvider = mListenerProvider;
    this.mPermissionRequestCodeProvider = mPermissionRequestCodeProvider;
    this.mInitialPermissionsProvider = mInitialPermissionsProvider;
  }

  public static a<SosPermissionsDialog> create(
      a<AppCompatActivity> supertypeInjector,
      r.a.a<Permissions> mPermissionsProvider,
      r.a.a<Typeface> mTypefaceProvider,
      r.a.a<SosPermissionsDialog.Listener> mListenerProvider,
      r.a.a<Integer> mPermissionRequestCodeProvider,
      r.a.a<Set<String>> mInitialPermissionsProvider) {
    return new SosPermissionsDialog_MembersInjector(supertypeInjector, mPermissionsProvider, mTypefaceProvider, mListenerProvider, mPermissionRequestCodeProvider, mInitialPermissionsProvider);
  }

  @Override
  public void injectMembers(SosPermissionsDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPermissions = mPermissionsProvider.get();
    instance.mTypeface = mTypefaceProvider.get();
    instance.mListener = mListenerProvider.get();
    instance.mPermissionRequestCode = mPermissionRequestCodeProvider.get();
    instance.mInitialPermissions = mInitialPermissionsProvider.get();
  }
}
