/*
 * Supplies MatchViewModel's key-set flag to Dagger as a factory. get() boxes the result of
 * KeyModule.provide(), and create() returns one shared instance kept in a holder class.
 */
package com.teldenor.kls.ui.scores.match_details;

import dagger.internal.Factory;

public final class MatchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MatchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MatchViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The holder class is loaded, and this instance built, only when create() first reads it.
     */
    private static final MatchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MatchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
