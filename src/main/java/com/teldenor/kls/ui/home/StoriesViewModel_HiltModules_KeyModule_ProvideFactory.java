/*
 * Wraps KeyModule.provide() as a Factory<Boolean> so that StoriesViewModel's key-set entry can be
 * supplied through the Provider interface; create() returns one shared instance.
 */
package com.teldenor.kls.ui.home;

import dagger.internal.Factory;

/**
 * A {@link Factory} for the {@code boolean} provided by {@link StoriesViewModel_HiltModules.KeyModule}.
 */
public final class StoriesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StoriesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StoriesViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This holder lets the JVM build INSTANCE once, when create() first uses it, so every caller
   * gets the same factory, which has no fields.
   */
  private static final class InstanceHolder {
    private static final StoriesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StoriesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
