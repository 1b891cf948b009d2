/*
 * Dagger members injector for SosOnboardingDialog. It first runs the AppCompatActivity injector on
 * the same instance, then sets the typeface, listener and pager adapter fields from their
 * providers. create builds it from one provider per field, and injectMembers takes fresh values
 * from each provider on every call.
 */
package com.salesforce.android.sos.onboarding;

import javax.inject.Provider;

import android.graphics.Typeface;

import androidx.appcompat.app.AppCompatActivity;

import dagger.MembersInjector;

public final class SosOnboardingDialog_MembersInjector implements MembersInjector<SosOnboardingDialog> {
  public final MembersInjector<AppCompatActivity> supertypeInjector;

  public final Provider<Typeface> mTypefaceProvider;

  public final Provider<SosOnboardingDialog.Listener> mListenerProvider;

  public final Provider<OnboardingPagerAdapter> mOnboardingPagerAdapterProvider;

  public SosOnboardingDialog_MembersInjector(MembersInjector<AppCompatActivity> supertypeInjector,
      Provider<Typeface> mTypefaceProvider,
      Provider<SosOnboardingDialog.Listener> mListenerProvider,
      Provider<OnboardingPagerAdapter> mOnboardingPagerAdapterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mTypefaceProvider = mTypefaceProvider;
    this.mListenerProvider = mListenerProvider;
    this.mOnboardingPagerAdapterProvider = mOnboardingPagerAdapterProvider;
  }

  public static MembersInjector<SosOnboardingDialog> create(
      MembersInjector<AppCompatActivity> supertypeInjector,
      Provider<Typeface> mTypefaceProvider,
      Provider<SosOnboardingDialog.Listener> mListenerProvider,
      Provider<OnboardingPagerAdapter> mOnboardingPagerAdapterProvider) {
    return new SosOnboardingDialog_MembersInjector(supertypeInjector, mTypefaceProvider, mListenerProvider, mOnboardingPagerAdapterProvider);
  }

  @Override
  public void injectMembers(SosOnboardingDialog instance) {
    // A null target fails before the supertype injector or any provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members go first, so the subclass fields are written last; if this call throws,
    // none of the three fields below is set.
    supertypeInjector.injectMembers(instance);
    instance.mTypeface = mTypefaceProvider.get();
    instance.mListener = mListenerProvider.get();
    instance.mOnboardingPagerAdapter = mOnboardingPagerAdapterProvider.get();
  }
}
