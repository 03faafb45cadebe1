/*
 * Delegates to OrganizationViewModel_HiltModules.KeyModule.provide() to give Dagger a
 * Factory<Boolean>, reusing one instance through a lazily initialized holder.
 */
package com.teldenor.kls.ui.organization;

import dagger.internal.Factory;

public final class OrganizationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OrganizationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static entry point that returns the key-set value without going through a factory instance.
   */
  public static boolean provide() {
    return OrganizationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final OrganizationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrganizationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
