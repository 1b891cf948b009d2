/*
 * Wraps DrawingModule.providesPath as a Factory, calling the module on each get() and throwing
 * instead of returning null, so SosDrawView is never built with a null Path.
 */
package com.salesforce.android.sos.drawing;

import android.graphics.Path;

import dagger.internal.Factory;

public final class DrawingModule_ProvidesPathFactory implements Factory<Path> {
  public final DrawingModule module;

  public DrawingModule_ProvidesPathFactory(DrawingModule module) {
    this.module = module;
  }

  @Override
  public Path get() {
    Path path = module.providesPath();
    if (path == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return path;
  }

  public static Factory<Path> create(DrawingModule module) {
    return new DrawingModule_ProvidesPathFactory(module);
  }
}
