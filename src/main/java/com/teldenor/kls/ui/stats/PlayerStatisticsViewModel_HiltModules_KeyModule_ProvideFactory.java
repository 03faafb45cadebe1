/*
 * Exposes PlayerStatisticsViewModel's key-set flag to Dagger. get() boxes the result of
 * KeyModule.provide(), and create() returns a single shared factory held in a nested holder class.
 */
package com.teldenor.kls.ui.stats;

import dagger.internal.Factory;

public final class PlayerStatisticsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PlayerStatisticsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PlayerStatisticsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Built lazily: the holder class loads, and this instance is created, only when create() first
     * reads it.
     */
    private static final PlayerStatisticsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlayerStatisticsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
