/*
 * Wraps VideoModule.provideAudioLevelView as a Dagger Factory, resolving the Context from its
 * provider each time a view is requested.
 */
package com.salesforce.android.sos.video;

import javax.inject.Provider;

import android.content.Context;

import com.salesforce.android.sos.ui.nonblocking.views.AudioLevelView;

import dagger.internal.Factory;

public final class VideoModule_ProvideAudioLevelViewFactory implements Factory<AudioLevelView> {
  public final VideoModule module;

  public final Provider<Context> contextProvider;

  public VideoModule_ProvideAudioLevelViewFactory(
      VideoModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AudioLevelView get() {
    // Every get builds a new AudioLevelView, since the module method constructs one per call.
    AudioLevelView result = module.provideAudioLevelView(contextProvider.get());
    // A null from the module is turned into an immediate NullPointerException rather than being
    // handed to the caller.
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<AudioLevelView> create(
      VideoModule module, Provider<Context> contextProvider) {
    return new VideoModule_ProvideAudioLevelViewFactory(module, contextProvider);
  }
}
