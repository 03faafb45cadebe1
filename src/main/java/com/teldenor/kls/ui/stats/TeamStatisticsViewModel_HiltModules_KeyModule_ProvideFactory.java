/*
 * Hands TeamStatisticsViewModel's key-set flag to Dagger as a factory. get() boxes the result of
 * KeyModule.provide(), and create() returns one shared instance kept in a holder class.
 */
package com.teldenor.kls.ui.stats;

import dagger.internal.Factory;

public final class TeamStatisticsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TeamStatisticsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TeamStatisticsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The holder class loads, and this single instance is built, only when create() first reads
     * it.
     */
    private static final TeamStatisticsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TeamStatisticsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
