/*
 * Exposes VerifyViewModel_HiltModules.KeyModule.provide() as a Dagger factory of Boolean. create()
 * returns one shared instance from a nested holder class, which Java initializes only on first
 * access.
 */
package com.teldenor.kls.ui.register;

import dagger.internal.Factory;

public final class VerifyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VerifyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VerifyViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final VerifyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VerifyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
