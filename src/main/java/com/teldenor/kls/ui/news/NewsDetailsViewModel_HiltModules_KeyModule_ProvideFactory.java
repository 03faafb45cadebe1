/*
 * Wraps KeyModule.provide() for NewsDetailsViewModel as a Dagger Factory<Boolean>. create()
 * returns one shared instance because the factory holds no state.
 */
package com.teldenor.kls.ui.news;

import dagger.internal.Factory;

public final class NewsDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result of provide() to satisfy Factory<Boolean>.
    return provide();
  }

  public static NewsDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NewsDetailsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final NewsDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewsDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
