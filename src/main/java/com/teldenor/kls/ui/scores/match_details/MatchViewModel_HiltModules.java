/*
 * Registers MatchViewModel for Hilt's view-model lookup through two modules. BindsModule, in the
 * view-model component, maps the MatchViewModel class key to the built instance as a ViewModel.
 * KeyModule, in the activity-retained component, adds the same class key to a key set.
 */
package com.teldenor.kls.ui.scores.match_details;

import androidx.lifecycle.ViewModel;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MatchViewModel_HiltModules {
  private MatchViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MatchViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MatchViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MatchViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the map key counts; true is just a placeholder value in the key set.
      return true;
    }
  }
}
