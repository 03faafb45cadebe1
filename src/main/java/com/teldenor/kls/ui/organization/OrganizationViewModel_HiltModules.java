/*
 * Connects OrganizationViewModel to Hilt's ViewModel creation. BindsModule, in ViewModelComponent,
 * exposes the concrete class as a ViewModel map entry, and KeyModule, in
 * ActivityRetainedComponent, adds its class key with value true to the key set.
 */
package com.teldenor.kls.ui.organization;

import androidx.lifecycle.ViewModel;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * The class holds only nested modules, so the private constructor keeps it from being
 * instantiated.
 */
public final class OrganizationViewModel_HiltModules {
  private OrganizationViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OrganizationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OrganizationViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OrganizationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
