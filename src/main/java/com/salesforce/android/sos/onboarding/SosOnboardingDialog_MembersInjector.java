package com.salesforce.android.sos.onboarding;

import android.graphics.Typeface;

import androidx.appcompat.app.AppCompatActivity;

import m.a;

public final class SosOnboardingDialog_MembersInjector implements a<SosOnboardingDialog> {
  public final a<AppCompatActivity> supertypeInjector;

  public final r.a.a<Typeface> mTypefaceProvider;

  public final r.a.a<SosOnboardingDialog.Listener> mListenerProvider;

  public final r.a.a<OnboardingPagerAdapter> mOnboardingPagerAdapterProvider;

  public SosOnboardingDialog_MembersInjector(a<AppCompatActivity> supertypeInjector,
      r.a.a<Typeface> mTypefaceProvider,
      r.a.a<SosOnboardingDialog.Listener> mListenerProvider,
      r.a.a<OnboardingPagerAdapter> mOnboardingPagerAdapterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mTypefaceProvider = mTypefaceProvider;
    this.mListenerProvider = mListenerProvider;
    this.mOnboardingPagerAdapterProvider = mOnboardingPagerAdapterProvider;
  }

  public static a<SosOnboardingDialog> create(
      a<AppCompatActivity> supertypeInjector,
      r.a.a<Typeface> mTypefaceProvider,
      r.a.a<SosOnboardingDialog.Listener> mListenerProvider,
      r.a.a<OnboardingPagerAdapter> mOnboardingPagerAdapterProvider) {
    return new SosOnboardingDialog_MembersInjector(supertypeInjector, mTypefaceProvider, mListenerProvider, mOnboardingPagerAdapterProvider);
  }

  @Override
  public void injectMembers(SosOnboardingDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mTypeface = mTypefaceProvider.get();
    instance.mListener = mListenerProvider.get();
    instance.mOnboardingPagerAdapter = mOnboardingPagerAdapterProvider.get();
  }
}
