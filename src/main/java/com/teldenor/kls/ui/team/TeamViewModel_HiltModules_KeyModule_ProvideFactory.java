/*
 * Gives Dagger TeamViewModel's key-set flag as a factory. get() boxes the result of
 * KeyModule.provide(), and create() returns one shared instance held in a holder class.
 */
package com.teldenor.kls.ui.team;

import dagger.internal.Factory;

public final class TeamViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TeamViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TeamViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Built lazily: this instance is created only when create() first loads the holder class.
     */
    private static final TeamViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TeamViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
