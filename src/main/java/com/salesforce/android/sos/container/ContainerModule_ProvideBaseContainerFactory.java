/*
 * Adapts ContainerModule.provideBaseContainer to a Dagger Factory: each get pulls a value from
 * each of the four providers and passes them, in the module method's parameter order, to the held
 * module instance. No result is cached here, so every get call runs the module method again,
 * including its AgentController.attach call when field services are off. A null result is passed
 * straight through, which is why get carries @Nullable.
 */
package com.salesforce.android.sos.container;

import javax.inject.Provider;

import androidx.annotation.Nullable;

import dagger.internal.Factory;

public final class ContainerModule_ProvideBaseContainerFactory implements Factory<Container> {
  public final ContainerModule module;
  public final Provider<android.content.Context> contextProvider;
  public final Provider<com.salesforce.android.sos.screen.ScaleManager> scaleManagerProvider;
  public final Provider<com.salesforce.android.sos.api.SosConfiguration> configurationProvider;
  public final Provider<com.salesforce.android.sos.camera.CameraValidator> cameraValidatorProvider;

  public ContainerModule_ProvideBaseContainerFactory(
      ContainerModule module,
      Provider<android.content.Context> contextProvider,
      Provider<com.salesforce.android.sos.screen.ScaleManager> scaleManagerProvider,
      Provider<com.salesforce.android.sos.api.SosConfiguration> configurationProvider,
      Provider<com.salesforce.android.sos.camera.CameraValidator> cameraValidatorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.scaleManagerProvider = scaleManagerProvider;
    this.configurationProvider = configurationProvider;
    this.cameraValidatorProvider = cameraValidatorProvider;
  }

  @Override
  @Nullable
  public Container get() {
    // Argument order must match provideBaseContainer; all four types differ, so a swapped pair
    // would not compile.
    return module.provideBaseContainer(
        contextProvider.get(),
        scaleManagerProvider.get(),
        configurationProvider.get(),
        cameraValidatorProvider.get());
  }

  public static Factory<Container> create(
      ContainerModule module,
      Provider<android.content.Context> contextProvider,
      Provider<com.salesforce.android.sos.screen.ScaleManager> scaleManagerProvider,
      Provider<com.salesforce.android.sos.api.SosConfiguration> configurationProvider,
      Provider<com.salesforce.android.sos.camera.CameraValidator> cameraValidatorProvider) {
    return new ContainerModule_ProvideBaseContainerFactory(module, contextProvider, scaleManagerProvider, configurationProvider, cameraValidatorProvider);
  }
}
